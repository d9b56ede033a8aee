/*
 * Keeps a flat list of tree items for a RecyclerView that stores only the visible rows. Collapsing
 * a group cuts its visible descendants out of the list and parks them in groups, keyed by the
 * group item; expanding splices them back in right after it. Each edit sends the matching
 * RecyclerView notification unless notifyOnChange is false. saveGroups and restoreGroups turn the
 * collapse state into positions and back, muting notifications during the batch and sending one
 * notifyDataSetChanged at the end.
 */
package com.pspdfkit.internal.views.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class MultilevelExpandableIndentableListAdapter
extends RecyclerView.Adapter {
    /**
     * Visible rows in display order; adapter positions index straight into this list.
     */
    private final List<ExpandableItem> expandableItems = new ArrayList<ExpandableItem>();
    /**
     * Hidden descendants of each collapsed group, kept in display order so expandGroup can
     * reinsert them as one block.
     */
    private final HashMap<ExpandableItem, List<? extends ExpandableItem>> groups = new HashMap();
    /**
     * When false, edits change the list without notifying and the caller must refresh the view;
     * the batch methods rely on this.
     */
    private boolean notifyOnChange = true;

    /**
     * The index is not advanced past the inserted children, so they are visited too, and any
     * nested collapsed group among them is expanded as well.
     */
    private void expandAllGroups() {
        for (int i = 0; i < this.expandableItems.size(); ++i) {
            if (!this.expandableItems.get(i).isGroupCollapsed()) continue;
            this.expandGroup(i);
        }
    }

    public void add(ExpandableItem expandableItem) {
        // A null item is ignored without a notification.
        if (expandableItem != null) {
            this.expandableItems.add(expandableItem);
            if (this.notifyOnChange) {
                this.notifyItemInserted(this.expandableItems.size() - 1);
            }
        }
    }

    public void addAll(int position, Collection<? extends ExpandableItem> collection) {
        // A null or empty collection changes nothing and sends nothing; expandGroup relies on this
        // when no block is stored for the group.
        if (collection != null && collection.size() > 0) {
            this.expandableItems.addAll(position, collection);
            if (this.notifyOnChange) {
                this.notifyItemRangeInserted(position, collection.size());
            }
        }
    }

    public void addAllCollapsedGroups(HashMap<ExpandableItem, List<? extends ExpandableItem>> hashMap) {
        // Only the hidden-children map is merged; expandGroup reinserts a block only for a key
        // whose item reports itself collapsed.
        this.groups.putAll(hashMap);
    }

    public void addCollapsedList(Collection<? extends ExpandableItem> collection, HashMap<ExpandableItem, List<? extends ExpandableItem>> hashMap) {
        this.addAll(collection);
        this.addAllCollapsedGroups(hashMap);
    }

    public void clear() {
        // An empty adapter sends nothing; otherwise hidden blocks are dropped along with the rows.
        if (this.expandableItems.size() > 0) {
            int size = this.expandableItems.size();
            this.expandableItems.clear();
            this.groups.clear();
            if (this.notifyOnChange) {
                this.notifyItemRangeRemoved(0, size);
            }
        }
    }

    public void collapseGroup(int position) {
        // The row is refreshed before the range check and regardless of notifyOnChange, so even an
        // out-of-range position sends a change notification.
        this.notifyItemChanged(position);
        if (!this.exists(position)) {
            return;
        }
        ExpandableItem expandableItem = this.expandableItems.get(position);
        // A leaf has nothing to hide, so nothing is stored in groups and its group size stays as
        // it was.
        if (expandableItem.getChildren() != null && !expandableItem.getChildren().isEmpty()) {
            ArrayList<ExpandableItem> object = new ArrayList<ExpandableItem>();
            // Depth-first walk over visible descendants; children are pushed in reverse to keep list order.
            ArrayList<ExpandableItem> arrayList = new ArrayList<ExpandableItem>();
            for (int i = expandableItem.getChildren().size() - 1; i >= 0; --i) {
                arrayList.add((ExpandableItem)expandableItem.getChildren().get(i));
            }
            int removedCount = 0;
            // Example: group G at 0 with children A and B, where A is expanded with child A1. Pops
            // yield A, A1, B, so the block is [A, A1, B], three rows are removed and rows 1 to 3
            // are notified. A collapsed child is taken, but its own hidden children stay in groups
            // under its key.
            while (!arrayList.isEmpty()) {
                ExpandableItem expandableItem2 = arrayList.remove(arrayList.size() - 1);
                object.add(expandableItem2);
                ++removedCount;
                if (expandableItem2.getChildren() != null && !expandableItem2.getChildren().isEmpty() && !expandableItem2.isGroupCollapsed()) {
                    for (int j = expandableItem2.getChildren().size() - 1; j >= 0; --j) {
                        arrayList.add((ExpandableItem)expandableItem2.getChildren().get(j));
                    }
                }
                // remove(Object) drops the first equal element in the list.
                this.expandableItems.remove(expandableItem2);
            }
            this.groups.put(expandableItem, object);
            // Records how many rows were hidden; expandGroup resets it to 0.
            expandableItem.setGroupSize(removedCount);
            // This notification follows the notifyOnChange setting like the other changes.
            if (this.notifyOnChange) {
                this.notifyItemRangeRemoved(position + 1, removedCount);
            }
        }
    }

    public boolean exists(int position) {
        // True only when 0 <= position < size.
        boolean inRange;
        boolean result = inRange = false;
        if (position >= 0) {
            if (position >= this.expandableItems.size()) {
                result = inRange;
            } else {
                result = true;
            }
        }
        return result;
    }

    public void expandGroup(int position) {
        // Unlike toggleGroup, this makes no range check, so an invalid position throws
        // IndexOutOfBoundsException.
        ExpandableItem expandableItem = this.expandableItems.get(position);
        if (!expandableItem.isGroupCollapsed()) {
            return;
        }
        // Removing the block means a later collapse rebuilds it from the current tree.
        List<? extends ExpandableItem> list = this.groups.remove(expandableItem);
        expandableItem.setGroupSize(0);
        this.addAll(position + 1, list);
    }

    public ExpandableItem getItemAt(int position) {
        return this.expandableItems.get(position);
    }

    @Override
    public int getItemCount() {
        return this.expandableItems.size();
    }

    public void insert(int position, ExpandableItem expandableItem) {
        // Unlike add, a null item is inserted as given.
        this.expandableItems.add(position, expandableItem);
        if (this.notifyOnChange) {
            this.notifyItemInserted(position);
        }
    }

    public boolean remove(ExpandableItem object) {
        // Removes without expanding first, so any hidden children are discarded with the item.
        return this.remove(object, false);
    }

    public void restoreGroups(List<Integer> list) {
        // Expands everything first, so the positions must refer to the fully expanded list, as the
        // ones saveGroups returns do.
        this.restoreGroups(list, true);
    }

    public ArrayList<Integer> saveGroups() {
        return this.saveGroups(false);
    }

    public void toggleGroup(int position) {
        // Positions outside the list are ignored.
        if (position >= 0) {
            if (position >= this.expandableItems.size()) {
                return;
            }
            ExpandableItem expandableItem = this.getItemAt(position);
            if (expandableItem.isGroupCollapsed()) {
                this.expandGroup(position);
            } else {
                this.collapseGroup(position);
            }
        }
    }

    public boolean remove(ExpandableItem expandableItem, boolean expandFirst) {
        boolean removed = false;
        boolean result;
        if (expandableItem != null) {
            int position = this.expandableItems.indexOf(expandableItem);
            result = removed;
            // An item not in the list returns false and changes nothing.
            if (position == -1) return result;
            if (expandFirst && this.groups.containsKey(expandableItem)) {
                // The item is still in the list here, so its hidden children are inserted
                // starting at position+1 right after it.
                this.expandGroup(position);
            }
            removed = this.expandableItems.remove(expandableItem);
            if (removed) {
                // Any remaining hidden block is dropped, so the item's children leave the adapter
                // with it.
                if (this.groups.containsKey(expandableItem)) {
                    this.groups.remove(expandableItem);
                }
                if (this.notifyOnChange) {
                    // The position found earlier is still the item's index, because expansion
                    // inserts only after it.
                    this.notifyItemRemoved(position);
                }
            }
            result = removed;
        } else {
            result = removed;
        }
        return result;
    }

    public void restoreGroups(List<Integer> list, boolean expandAll) {
        // A null list does nothing and sends no notification.
        if (list == null) {
            return;
        }
        boolean notifyOnChange = this.notifyOnChange;
        this.notifyOnChange = false;
        if (expandAll) {
            this.expandAllGroups();
        }
        // Collapsing from last to first keeps earlier indexes valid, because a collapse removes
        // rows only after its own position. Example: with saved positions [1, 4], where row 1
        // hides two rows, collapsing 4 first hits the right row, while collapsing 1 first would
        // shift it to 2.
        for (int i = list.size() - 1; i >= 0; --i) {
            this.collapseGroup((int)list.get(i));
        }
        this.notifyOnChange = notifyOnChange;
        if (notifyOnChange) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Every collapsed group is expanded so that the saved indexes refer to the fully expanded
     * list; the view is notified once after the batch.
     */
    public ArrayList<Integer> saveGroups(boolean collapseAgain) {
        boolean notifyOnChange = this.notifyOnChange;
        this.notifyOnChange = false;
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        // Rows inserted by an expansion are reached later in this loop, so nested groups are also
        // expanded and recorded. Example: row 0 is collapsed over [A, B] with B collapsed;
        // expanding 0 puts B at 2, so the result is [0, 2].
        for (int i = 0; i < this.expandableItems.size(); ++i) {
            if (!this.expandableItems.get(i).isGroupCollapsed()) continue;
            this.expandGroup(i);
            arrayList.add(i);
        }
        if (collapseAgain) {
            // Collapsing in reverse, as restoreGroups does, returns the list to its previous
            // collapse state.
            for (int j = arrayList.size() - 1; j >= 0; --j) {
                this.collapseGroup(arrayList.get(j));
            }
        }
        // As in restoreGroups, one data-set-changed notification is sent after the flag is
        // restored.
        this.notifyOnChange = notifyOnChange;
        if (notifyOnChange) {
            this.notifyDataSetChanged();
        }
        return arrayList;
    }

    public void addAll(Collection<? extends ExpandableItem> collection) {
        // Appends at the end, so the notified range starts at the old size.
        this.addAll(this.expandableItems.size(), collection);
    }

    /**
     * collapseGroup reads getChildren, and a null or empty list marks a leaf; setGroupSize
     * receives the hidden row count, or 0 on expand.
     */
    public static interface ExpandableItem {
        public List<? extends ExpandableItem> getChildren();

        public int getGroupSize();

        public int getIndentation();

        public boolean isGroupCollapsed();

        public void setGroupSize(int groupSize);

        public void setIndentation(int indentation);
    }
}
