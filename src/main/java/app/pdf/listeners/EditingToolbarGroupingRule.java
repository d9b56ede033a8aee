/*
 * Grouping rule for the annotation editing toolbar: a fixed preset of picker, undo and redo, each
 * ungrouped, with generated group items marked selectable.
 */
package app.pdf.listeners;

import android.content.Context;

import com.pspdfkit.R;
import com.pspdfkit.ui.toolbar.grouping.presets.MenuItem;
import com.pspdfkit.ui.toolbar.grouping.presets.PresetMenuItemGroupingRule;

import java.util.List;

import java.util.Arrays;

public final class EditingToolbarGroupingRule extends PresetMenuItemGroupingRule {

    public EditingToolbarGroupingRule(Context context) {
        super(context);
    }

    @Override
    public final boolean areGeneratedGroupItemsSelectable() {
        return true;
    }

    @Override
    public final List getGroupPreset(int position, int maxItems) {
        // The same three items come back for every position and maxItems, in a new list on each
        // call.
        return Arrays.asList(new MenuItem[]{
                new MenuItem(R.id.pspdf__annotation_editing_toolbar_item_picker),
                new MenuItem(R.id.pspdf__annotation_editing_toolbar_item_undo),
                new MenuItem(R.id.pspdf__annotation_editing_toolbar_item_redo)
        });
    }
}
