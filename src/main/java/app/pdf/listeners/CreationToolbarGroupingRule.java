/*
 * Grouping rule for the annotation creation toolbar that returns the same flat preset of six
 * single items, none grouped, and lets generated group items be selected.
 */
package app.pdf.listeners;

import android.content.Context;

import com.pspdfkit.R;
import com.pspdfkit.ui.toolbar.grouping.presets.MenuItem;
import com.pspdfkit.ui.toolbar.grouping.presets.PresetMenuItemGroupingRule;

import java.util.List;

import java.util.Arrays;

public final class CreationToolbarGroupingRule extends PresetMenuItemGroupingRule {

    public CreationToolbarGroupingRule(Context context) {
        super(context);
    }

    @Override
    public final boolean areGeneratedGroupItemsSelectable() {
        return true;
    }

    @Override
    public final List getGroupPreset(int position, int maxItems) {
        // The list holds free text, eraser, ink pen, picker, undo and redo in this order; position
        // and maxItems are ignored, so every toolbar size gets the same list.
        return Arrays.asList(new MenuItem[]{

                new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_freetext),
                new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_eraser),

                new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_ink_pen),

                new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker),

                new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_undo),
                new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_redo)
        });
    }
}
