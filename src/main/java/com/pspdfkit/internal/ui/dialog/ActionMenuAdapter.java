/*
 * Shows action menu items as grid cells in a RecyclerView and reports taps and long presses back
 * through an optional listener. The adapter keeps its own list, which setItems replaces wholesale.
 * Each view holder looks up its item by adapter position when clicked, so a click maps to the list
 * as it is at that moment. The two colors given at construction style each cell once when its
 * holder is created, not on every bind.
 */
package com.pspdfkit.internal.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.R;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.views.utils.recyclerview.GridListItem;
import com.pspdfkit.ui.actionmenu.ActionMenuItem;

import java.util.ArrayList;
import java.util.List;

public class ActionMenuAdapter extends RecyclerView.Adapter<ActionMenuAdapter.ItemViewHolder> {
    /**
     * Zero means no circular icon background and no extra icon padding (see ItemViewHolder).
     */
    private final int iconBackgroundColor;
    private final int labelTextColor;
    private final ActionMenuAdapterListener listener;
    /**
     * setItems copies the caller's elements in here, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<ActionMenuItem> items = new ArrayList<>();

    public interface ActionMenuAdapterListener {
        void onItemClick(ActionMenuItem actionMenuItem);

        boolean onItemLongClick(ActionMenuItem actionMenuItem);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final GridListItem item;

        public ItemViewHolder(View view) {
            super(view);
            // Relies on onCreateViewHolder always creating a GridListItem as the root view; any
            // other view would throw ClassCastException.
            GridListItem gridListItem = (GridListItem) view;
            this.item = gridListItem;
            gridListItem.setLabelTextColor(ActionMenuAdapter.this.labelTextColor);
            // Styling runs once per holder, so recycled cells keep these colors. A zero color
            // skips the circle background and the 6 dp padding.
            if (ActionMenuAdapter.this.iconBackgroundColor != 0) {
                gridListItem.setIconBackground(ViewUtils.getDrawable(gridListItem.getContext(), R.drawable.pspdf__circle_shape, ActionMenuAdapter.this.iconBackgroundColor));
                gridListItem.setIconPadding(ViewUtils.dpToPx(gridListItem.getContext(), 6));
            }
            view.setOnClickListener(v -> performItemClick(v));
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view2) {
                    boolean performItemLongClick;
                    performItemLongClick = ActionMenuAdapter.ItemViewHolder.this.performItemLongClick(view2);
                    return performItemLongClick;
                }
            });
        }

        private void performItemClick(View view) {
            if (ActionMenuAdapter.this.listener != null) {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
                // detached or a data change is pending. The bounds check drops such clicks instead
                // of throwing.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition >= 0 && adapterPosition < ActionMenuAdapter.this.items.size()) {
                    ActionMenuAdapter.this.listener.onItemClick(ActionMenuAdapter.this.items.get(adapterPosition));
                }
            }
        }

        private boolean performItemLongClick(View view) {
            if (ActionMenuAdapter.this.listener != null) {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition >= 0 && adapterPosition < ActionMenuAdapter.this.items.size()) {
                    return ActionMenuAdapter.this.listener.onItemLongClick(ActionMenuAdapter.this.items.get(adapterPosition));
                }
            }
            // False tells the view the long press was not consumed, which happens when there is no
            // listener or the position is invalid.
            return false;
        }
    }

    /**
     * i is the icon background color (0 for none) and i2 the label text color, both as ARGB ints.
     */
    public ActionMenuAdapter(ActionMenuAdapterListener actionMenuAdapterListener, int i, int i2) {
        this.listener = actionMenuAdapterListener;
        this.iconBackgroundColor = i;
        this.labelTextColor = i2;
    }

    public ActionMenuItem getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setItems(List<ActionMenuItem> list) {
        // Removal is reported with the old size and insertion with the new size, so RecyclerView
        // treats this as a full swap. For example, 4 old and 2 new items give remove(0, 4) then
        // insert(0, 2).
        int size = this.items.size();
        this.items.clear();
        this.items.addAll(list);
        notifyItemRangeRemoved(0, size);
        notifyItemRangeInserted(0, list.size());
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        // Only the label, icon and enabled state vary per item; colors were fixed in the holder
        // constructor.
        ActionMenuItem actionMenuItem = this.items.get(i);
        itemViewHolder.item.setLabel(actionMenuItem.getLabel());
        itemViewHolder.item.setIcon(actionMenuItem.getIcon());
        itemViewHolder.item.setEnabled(actionMenuItem.isEnabled());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(new GridListItem(viewGroup.getContext()));
    }
}
