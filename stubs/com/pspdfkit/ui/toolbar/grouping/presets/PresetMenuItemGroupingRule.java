// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.toolbar.grouping.presets.PresetMenuItemGroupingRule:
// groups a toolbar's items by the preset the subclass gives for the available capacity.
package com.pspdfkit.ui.toolbar.grouping.presets;

import android.content.Context;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.grouping.MenuItemGroupingRule;
import java.util.ArrayList;
import java.util.List;

public abstract class PresetMenuItemGroupingRule implements MenuItemGroupingRule {
    protected final Context context;

    public PresetMenuItemGroupingRule(Context context) { this.context = context; }

    public abstract List<MenuItem> getGroupPreset(int capacity, int itemsCount);

    @Override public boolean areGeneratedGroupItemsSelectable() { return false; }

    /** Keeps the items the preset names, in the preset's order; items in a group follow its group. */
    @Override
    public List<ContextualToolbarMenuItem> groupMenuItems(List<ContextualToolbarMenuItem> items, int capacity) {
        List<MenuItem> preset = getGroupPreset(capacity, items.size());
        List<ContextualToolbarMenuItem> result = new ArrayList<>();
        if (preset == null) return result;
        for (MenuItem presetItem : preset) {
            int[] ids = presetItem.subItems == null ? new int[]{presetItem.id} : presetItem.subItems;
            for (int id : ids) {
                for (ContextualToolbarMenuItem item : items) {
                    if (item.getId() == id) result.add(item);
                }
            }
        }
        return result;
    }
}
