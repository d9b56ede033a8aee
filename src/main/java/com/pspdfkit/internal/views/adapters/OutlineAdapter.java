/*
 * Shows a document outline as an indented, collapsible RecyclerView list. The constructor wraps
 * the OutlineElement tree in OutlineView nodes on a background thread. It flattens them in
 * preorder into shallowList and the row list and folds each element not marked expanded. Then, on
 * the main thread, it either installs that list or, for a non-empty query, starts a filter.
 * Filtering runs on an IO thread over shallowList and replaces the rows with matches plus their
 * ancestors, setting filterMode, which disables the expand toggles until exitFilterMode refills
 * the rows. Expand clicks are serialized by isAnimationInProgress, and row taps go to the click
 * listener.
 */
package com.pspdfkit.internal.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.Pair;

import com.pspdfkit.R;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionType;
import com.pspdfkit.annotations.actions.GoToAction;
import com.pspdfkit.document.OutlineElement;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.internal.utilities.ViewUtils;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OutlineAdapter extends MultilevelExpandableIndentableListAdapter {
    /**
     * Duration of the indicator's rotation between 0 and 180 degrees when a group is toggled.
     */
    private static final long GROUP_INDICATOR_ANIMATION_MS = 150;
    private static final int HIERARCHY_INSET_DP = 16;
    /**
     * View type 0 marks rows that have children or are collapsed and show a rotatable indicator; 1
     * marks leaf rows, whose indicator is hidden.
     */
    private static final int VIEW_TYPE_GROUP = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Used for title and page label when an element's color is black; read at bind time, so it
     * affects rows bound after it is set.
     */
    private int defaultTextColor;
    /**
     * Pending filter work; disposed before each new filter and in exitFilterMode so results of an
     * older query never overwrite a newer one.
     */
    private Disposable filterSubscription;
    private final LayoutInflater inflater;
    /**
     * Set while a toggle's indicator animation runs; further expand clicks are ignored until the
     * animation's end action clears it.
     */
    private final AtomicBoolean isAnimationInProgress;
    private final OnMultilevelItemClickListener onMultilevelItemClickListener;
    private final OnLoadingOutlineListCompleted onLoadingOutlineListCompleted;
    private final OnNoMatchesFoundListener onNoMatchesFoundListener;
    private boolean showPageLabels;
    /**
     * Every OutlineView of the tree in preorder, filled once by buildGroup during the background
     * build; filtering searches it and exitFilterMode refills the rows from it.
     */
    private final ArrayList<OutlineView> shallowList;
    /**
     * Left inset per indentation level in pixels, from 16 dp.
     */
    private final int insetPx;
    private final RecyclerView recyclerView;
    /**
     * Tint for the expand indicator; 0 leaves the drawable untinted.
     */
    private int groupIndicatorIconColor = 0;
    /**
     * True while the rows show filter results; group indicators then stop reacting to clicks.
     */
    private boolean filterMode = false;

    /**
     * Called on the main thread once the initial build has been applied.
     */
    public interface OnLoadingOutlineListCompleted {
        void onLoadingOutlineListCompleted();
    }

    /**
     * Receives the element of a tapped row.
     */
    public interface OnMultilevelItemClickListener {
        void onOutlineElementContainerClick(OutlineElement outlineElement);
    }

    /**
     * Told true when a filter finds no match, false when the query is empty or filter mode ends.
     */
    public interface OnNoMatchesFoundListener {
        void showEmptyMessage(boolean show);
    }

    /**
     * Holds the views of one row; group and leaf rows use the same layout.
     */
    public static class OutlineElementViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView outlineText;
        TextView pageLabel;
        LinearLayout container;
        ImageView expandGroup;

        public OutlineElementViewHolder(View view, int iconColor) {
            super(view);
            this.view = view;
            outlineText = view.findViewById(R.id.pspdf__outline_text);
            pageLabel = view.findViewById(R.id.pspdf__outline_page_number);
            container = view.findViewById(R.id.pspdf__outline_bookmark_item_container);
            expandGroup = view.findViewById(R.id.pspdf__outline_expand_group);
            // Color 0 gives the indicator a transparent background.
            expandGroup.setBackgroundColor(0);
            // A color of 0 keeps the indicator's original drawable.
            if (iconColor != 0) {
                expandGroup.setImageDrawable(ViewUtils.tintDrawable(expandGroup.getDrawable(), iconColor));
            }
        }

        /**
         * Only the left padding is meant to vary; top, right and bottom are reset to 0.
         */
        public void setPaddingLeft(int paddingLeft) {
            view.setPadding(paddingLeft, 0, 0, 0);
        }
    }

    /**
     * Tree node wrapping an OutlineElement with its depth, parent and children; a positive
     * collapsedGroupSize marks it collapsed.
     */
    public static class OutlineView implements MultilevelExpandableIndentableListAdapter.ExpandableItem {
        final OutlineElement outlineElement;
        /**
         * Depth in the tree, 0 for a top-level element; each level adds one inset step.
         */
        int indentation;
        private final List<OutlineView> children;
        private final OutlineView parent;
        private int collapsedGroupSize;

        /**
         * Builds the whole subtree at once, with this node at depth 0 and no parent.
         */
        public OutlineView(OutlineElement outlineElement) {
            this(outlineElement, 0, null);
        }

        // Copy that shares the children of the original but starts expanded.
        private OutlineView(OutlineView other) {
            outlineElement = other.outlineElement;
            indentation = other.indentation;
            children = other.getChildren();
            parent = other.parent;
            collapsedGroupSize = 0;
        }

        /**
         * Children get their parent's depth plus 1, so a root's grandchild gets 2.
         */
        private OutlineView(OutlineElement outlineElement, int indentation, OutlineView parent) {
            this.outlineElement = outlineElement;
            this.indentation = indentation;
            children = new ArrayList<>(outlineElement.getChildren().size());
            this.parent = parent;
            initChildren();
        }

        private void initChildren() {
            for (OutlineElement element : outlineElement.getChildren()) {
                children.add(new OutlineView(element, indentation + 1, this));
            }
        }

        /**
         * Nodes are equal when they hold equal elements at the same depth under equal parent
         * chains, so a copy from the copy constructor equals its source; filtering relies on this
         * to find ancestors already added.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OutlineView)) {
                return false;
            }
            OutlineView other = (OutlineView) o;
            if (indentation == other.indentation && outlineElement.equals(other.outlineElement)) {
                return parent != null ? parent.equals(other.parent) : other.parent == null;
            }
            return false;
        }

        @Override
        public List<OutlineView> getChildren() {
            return children;
        }

        @Override
        public int getGroupSize() {
            return collapsedGroupSize;
        }

        @Override
        public int getIndentation() {
            return indentation;
        }

        /**
         * Combines the same fields as equals; e.g. indentation 1, element hash 5 and no parent
         * give (31 + 5) * 31 = 1116.
         */
        @Override
        public int hashCode() {
            int result = (indentation * 31 + outlineElement.hashCode()) * 31;
            return result + (parent != null ? parent.hashCode() : 0);
        }

        @Override
        public boolean isGroupCollapsed() {
            return collapsedGroupSize > 0;
        }

        @Override
        public void setGroupSize(int collapsedGroupSize) {
            this.collapsedGroupSize = collapsedGroupSize;
        }

        @Override
        public void setIndentation(int indentation) {
            this.indentation = indentation;
        }
    }

    /**
     * Binds title, color and typeface style from the element; the page label appears only for GOTO
     * actions, and the row is indented by insetPx per level, e.g. depth 2 with a 32 px inset gives
     * 64 px.
     */
    private OutlineElementViewHolder getOutlineElementViewHolder(RecyclerView.ViewHolder holder, OutlineView outlineView) {
        OutlineElementViewHolder outlineElementViewHolder = (OutlineElementViewHolder) holder;
        outlineElementViewHolder.outlineText.setText(outlineView.outlineElement.getTitle());
        outlineElementViewHolder.pageLabel.setText(outlineView.outlineElement.getPageLabel());
        outlineElementViewHolder.outlineText.setTextColor(getColor(outlineView));
        outlineElementViewHolder.outlineText.setTypeface(null, outlineView.outlineElement.getStyle());
        Action action = outlineView.outlineElement.getAction();
        if (action != null && action.getType() == ActionType.GOTO) {
            // 0 is View.VISIBLE; 8 below is View.GONE, so entries without a GOTO action take no
            // label space.
            outlineElementViewHolder.pageLabel.setVisibility(0);
            outlineElementViewHolder.pageLabel.setText(getPageLabelOrPageNumber(outlineView.outlineElement));
            outlineElementViewHolder.pageLabel.setTextColor(getColor(outlineView));
        } else {
            outlineElementViewHolder.pageLabel.setVisibility(8);
        }
        if (outlineView.getIndentation() == 0) {
            outlineElementViewHolder.setPaddingLeft(0);
        } else {
            outlineElementViewHolder.setPaddingLeft(insetPx * outlineView.getIndentation());
        }
        return outlineElementViewHolder;
    }

    /**
     * Case-insensitive substring test; null text never matches and an empty query always does.
     * Start positions run from the last one where the query still fits down to 0, so a query
     * longer than the text yields false; both cases of the first character are checked before the
     * full regionMatches.
     */
    private static boolean containsIgnoreCase(String text, String query) {
        if (text == null) {
            return false;
        }
        int length = query.length();
        if (length == 0) {
            return true;
        }
        char firstLower = Character.toLowerCase(query.charAt(0));
        char firstUpper = Character.toUpperCase(query.charAt(0));
        for (int i = text.length() - length; i >= 0; i--) {
            char charAt = text.charAt(i);
            if ((charAt == firstLower || charAt == firstUpper) && text.regionMatches(true, i, query, 0, length)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the IO scheduler. For each match in preorder, its ancestors go in first, root
     * downwards, as expanded copies, then a collapsed copy of the match. Since ancestors precede
     * descendants in shallowList, a match later met as an ancestor of another match is reopened
     * rather than added twice.
     */
    private ArrayList<OutlineView> doFilterOutlines(String query) throws Exception {
        ArrayList<OutlineView> arrayList = new ArrayList<>();
        for (OutlineView outlineView : shallowList) {
            if (containsIgnoreCase(outlineView.outlineElement.getTitle(), query)) {
                addParents(outlineView.parent, arrayList);
                arrayList.add(collapseSearched(new OutlineView(outlineView)));
            }
        }
        return arrayList;
    }

    /**
     * Returns the page label only when labels are enabled and the element has one, else the page
     * index plus 1 (index 0 shows "1"); null for actions other than GOTO.
     */
    private String getPageLabelOrPageNumber(OutlineElement outlineElement) {
        Action action = outlineElement.getAction();
        if (action != null && action.getType() == ActionType.GOTO) {
            return outlineElement.getPageLabel() != null && showPageLabels ? outlineElement.getPageLabel()
                    : String.valueOf(((GoToAction) action).getPageIndex() + 1);
        }
        return null;
    }

    /**
     * Removes every visible descendant of a node from the flat list and records them in the map
     * under that node. Children are pushed in reverse so they pop in document order, and
     * descendants of already collapsed children are not walked. Example: child A with two expanded
     * children plus child B give group size 4; with A collapsed, 2.
     */
    private void collapseElement(OutlineView outlineView, ArrayList<OutlineView> arrayList, HashMap<MultilevelExpandableIndentableListAdapter.ExpandableItem, List<? extends MultilevelExpandableIndentableListAdapter.ExpandableItem>> hashMap) {
        if (outlineView.getChildren() != null && !outlineView.getChildren().isEmpty()) {
            ArrayList<OutlineView> collapsedItems = new ArrayList<>();
            ArrayList<OutlineView> pending = new ArrayList<>();
            for (int i = outlineView.getChildren().size() - 1; i >= 0; i--) {
                pending.add(outlineView.getChildren().get(i));
            }
            // Depth-first walk over the visible descendants, taking them out of the flat list.
            int groupSize = 0;
            while (!pending.isEmpty()) {
                OutlineView child = pending.remove(pending.size() - 1);
                collapsedItems.add(child);
                groupSize++;
                if (child.getChildren() != null && !child.getChildren().isEmpty() && !child.isGroupCollapsed()) {
                    for (int i = child.getChildren().size() - 1; i >= 0; i--) {
                        pending.add(child.getChildren().get(i));
                    }
                }
                arrayList.remove(child);
            }
            hashMap.put(outlineView, collapsedItems);
            outlineView.setGroupSize(groupSize);
        }
    }

    /**
     * Reopens a copy already in the filter results so an earlier match that is an ancestor of a
     * later match shows its children.
     */
    private OutlineView expandSearched(OutlineView outlineView) {
        outlineView.collapsedGroupSize = 0;
        return outlineView;
    }

    /**
     * Recurses to the root before adding, so ancestors land top-down; indexOf uses
     * OutlineView.equals, so an ancestor shared by several matches is added once.
     */
    private void addParents(OutlineView outlineView, ArrayList<OutlineView> arrayList) {
        if (outlineView == null) {
            return;
        }
        addParents(outlineView.parent, arrayList);
        int index = arrayList.indexOf(outlineView);
        if (index == -1) {
            arrayList.add(new OutlineView(outlineView));
        } else {
            expandSearched(arrayList.get(index));
        }
    }

    /**
     * Marks a match with children as collapsed by setting its group size to its direct child
     * count, e.g. 3 children give 3; a leaf stays expanded.
     */
    private OutlineView collapseSearched(OutlineView outlineView) {
        if (outlineView.children != null && !outlineView.children.isEmpty()) {
            outlineView.collapsedGroupSize = outlineView.children.size();
        }
        return outlineView;
    }

    private int getColor(OutlineView outlineView) {
        // Black is treated as unset and falls back to the default text color.
        return outlineView.outlineElement.getColor() != -16777216 ? outlineView.outlineElement.getColor() : defaultTextColor;
    }

    /**
     * Only starts the asynchronous build; rows appear once doFinishBuildingList runs on the main
     * thread. An empty query shows the full tree, any other filters at once.
     */
    public OutlineAdapter(Context context, List<OutlineElement> list, RecyclerView recyclerView, OnMultilevelItemClickListener onMultilevelItemClickListener, OnNoMatchesFoundListener onNoMatchesFoundListener, OnLoadingOutlineListCompleted onLoadingOutlineListCompleted, String query) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.insetPx = ViewUtils.dpToPx(context, 16);
        this.recyclerView = recyclerView;
        this.onMultilevelItemClickListener = onMultilevelItemClickListener;
        this.onNoMatchesFoundListener = onNoMatchesFoundListener;
        this.onLoadingOutlineListCompleted = onLoadingOutlineListCompleted;
        this.isAnimationInProgress = new AtomicBoolean(false);
        this.shallowList = new ArrayList<>();
        buildExpandableList(list, query);
    }

    /**
     * Computes the flat list and collapse map on the background scheduler and applies them on the
     * main thread; errors go to RxJava's default handling.
     */
    private void buildExpandableList(List<OutlineElement> list, final String query) {
        Single.fromCallable(() -> doComputeExpandableList(list))
                .subscribeOn(Modules.getThreading().getBackgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectPair -> doFinishBuildingList(query, objectPair), Functions.ON_ERROR_MISSING);
    }

    /**
     * Runs off the main thread and fills shallowList as a side effect of buildGroup. Returns the
     * flat list without folded rows and, per collapsed node, the descendants it hid.
     */
    private Pair<ArrayList<OutlineView>, HashMap<MultilevelExpandableIndentableListAdapter.ExpandableItem, List<? extends MultilevelExpandableIndentableListAdapter.ExpandableItem>>> doComputeExpandableList(List<OutlineElement> list) throws Exception {
        ArrayList<OutlineView> arrayList = new ArrayList<>();
        HashMap<MultilevelExpandableIndentableListAdapter.ExpandableItem, List<? extends MultilevelExpandableIndentableListAdapter.ExpandableItem>> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            buildGroup(new OutlineView(list.get(i)), arrayList);
        }
        // Collapse from the deepest entries upwards so nested collapsed groups are already folded.
        for (int size = this.shallowList.size() - 1; size >= 0; size--) {
            OutlineView outlineView = this.shallowList.get(size);
            if (!outlineView.outlineElement.isExpanded()) {
                collapseElement(outlineView, arrayList, map);
            }
        }
        return new Pair<>(arrayList, map);
    }

    /**
     * With a non-empty query the full list is never installed; filter only starts its background
     * work, so the completion callback below fires before the filtered rows arrive.
     */
    private void doFinishBuildingList(String query, Pair<ArrayList<OutlineView>, HashMap<MultilevelExpandableIndentableListAdapter.ExpandableItem, List<? extends MultilevelExpandableIndentableListAdapter.ExpandableItem>>> objectPair) throws Throwable {
        if (query.isEmpty()) {
            addCollapsedList(objectPair.first, objectPair.second);
        }
        filter(query);
        this.onLoadingOutlineListCompleted.onLoadingOutlineListCompleted();
    }

    /**
     * Adds the node, then its subtree depth-first, giving preorder in both shallowList and the
     * flat list.
     */
    private void buildGroup(OutlineView outlineView, ArrayList<OutlineView> arrayList) {
        this.shallowList.add(outlineView);
        arrayList.add(outlineView);
        for (OutlineView child : outlineView.getChildren()) {
            buildGroup(child, arrayList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType != 0 && viewType != 1) {
            throw new IllegalStateException("unknown viewType");
        }
        View viewInflate = this.inflater.inflate(R.layout.pspdf__outline_pager_outline_list_item, viewGroup, false);
        OutlineElementViewHolder outlineElementViewHolder = new OutlineElementViewHolder(viewInflate, this.groupIndicatorIconColor);
        viewInflate.findViewById(R.id.pspdf__outline_expand_group).setOnClickListener(clicked -> handleExpandClick(viewInflate, clicked));
        viewInflate.setOnClickListener(clicked -> handleItemClick(viewInflate, clicked));
        return outlineElementViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                OutlineElementViewHolder outlineElementViewHolder = getOutlineElementViewHolder(holder, (OutlineView) getItemAt(position));
                // 4 is View.INVISIBLE: leaves keep the indicator's space so their text lines up
                // with groups at the same depth.
                outlineElementViewHolder.expandGroup.setVisibility(4);
                return;
            }
            throw new IllegalStateException("unknown viewType");
        }
        OutlineView outlineView = (OutlineView) getItemAt(position);
        OutlineElementViewHolder groupViewHolder = getOutlineElementViewHolder(holder, outlineView);
        // Matches the early return in handleExpandClick while filtering.
        groupViewHolder.expandGroup.setClickable(!this.filterMode);
        // 180 degrees marks a collapsed group and 0 an expanded one; handleExpandClick animates
        // between these.
        if (outlineView.isGroupCollapsed()) {
            groupViewHolder.expandGroup.setRotation(180.0f);
        } else {
            groupViewHolder.expandGroup.setRotation(0.0f);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Filter copies share their source's children, so matches that have children also show an
        // indicator.
        return (((OutlineView) getItemAt(position)).isGroupCollapsed() || getItemAt(position).getChildren().size() != 0) ? 0 : 1;
    }

    /**
     * Cancels a pending filter, hides the empty message and refills the rows with every node of
     * shallowList before handing the given list to restoreGroups.
     */
    public void exitFilterMode(List<Integer> list) {
        RxJavaUtils.safelyDispose(this.filterSubscription);
        this.filterMode = false;
        this.onNoMatchesFoundListener.showEmptyMessage(false);
        clear();
        addAll(this.shallowList);
        restoreGroups(list, false);
    }

    private void handleItemClick(View itemView, View clickedView) {
        int childLayoutPosition = this.recyclerView.getChildLayoutPosition(itemView);
        // -1 is RecyclerView.NO_POSITION, for a view not currently laid out.
        if (childLayoutPosition == -1 || !exists(childLayoutPosition)) {
            return;
        }
        OutlineView outlineView = (OutlineView) getItemAt(childLayoutPosition);
        this.onMultilevelItemClickListener.onOutlineElementContainerClick(outlineView.outlineElement);
    }

    private void handleExpandClick(View itemView, View indicator) {
        if (this.filterMode) {
            return;
        }
        // Only one toggle runs until the end action clears the flag; the indicator turns from 180
        // to 0 degrees, or from any other angle to 180.
        if (this.isAnimationInProgress.compareAndSet(false, true)) {
            toggleGroup(this.recyclerView.getChildLayoutPosition(itemView));
            ViewPropertyAnimatorCompat indicatorAnimator = ViewCompat.animate(indicator);
            indicatorAnimator.setDuration(GROUP_INDICATOR_ANIMATION_MS);
            float rotation = indicator.getRotation();
            float f = 180.0f;
            if (rotation == 180.0f) {
                f = 0.0f;
            }
            indicatorAnimator.rotation(f);
            indicatorAnimator.withEndAction(() -> doUpdateExpandRotation(itemView, indicator));
        }
    }

    /**
     * An empty query only hides the empty message and leaves the rows and filterMode unchanged;
     * otherwise doApplyFilterResults installs the matches on the main thread.
     */
    public void filter(final String query) {
        RxJavaUtils.safelyDispose(this.filterSubscription);
        if (query.isEmpty()) {
            this.onNoMatchesFoundListener.showEmptyMessage(false);
            return;
        }
        this.filterSubscription = Single.fromCallable(() -> doFilterOutlines(query))
                .subscribeOn(Modules.getThreading().getIoScheduler(10))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::doApplyFilterResults, Functions.ON_ERROR_MISSING);
    }

    /**
     * Enters filter mode and replaces all rows; an empty result shows the no-matches message.
     */
    private void doApplyFilterResults(ArrayList<OutlineView> arrayList) throws Throwable {
        this.filterMode = true;
        clear();
        addAll(arrayList);
        this.onNoMatchesFoundListener.showEmptyMessage(arrayList.isEmpty());
    }

    private void doUpdateExpandRotation(View itemView, View indicator) {
        int childLayoutPosition = this.recyclerView.getChildLayoutPosition(itemView);
        // Only a row still within range has its indicator corrected after its animation ends.
        // The flag is reset whether or not the row is still within range.
        if (childLayoutPosition >= 0 && childLayoutPosition < getItemCount()) {
            // Sets the angle from the row's current state rather than the animated target.
            indicator.setRotation(getItemAt(childLayoutPosition).isGroupCollapsed() ? 180.0f : 0.0f);
        }
        this.isAnimationInProgress.set(false);
    }

    /**
     * getColor reads it at bind time, so rows bound later use the new value.
     */
    public void setDefaultTextColor(int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
    }

    /**
     * Read when a holder is created; holders made earlier keep their tint.
     */
    public void setGroupIndicatorIconColor(int groupIndicatorIconColor) {
        this.groupIndicatorIconColor = groupIndicatorIconColor;
    }

    /**
     * Read in getPageLabelOrPageNumber at bind time, choosing between page labels and 1-based page
     * numbers.
     */
    public void setShowPageLabels(boolean showPageLabels) {
        this.showPageLabels = showPageLabels;
    }
}
