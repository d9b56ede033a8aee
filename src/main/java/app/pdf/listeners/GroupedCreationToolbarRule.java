/*
 * Grouping rule for the annotation creation toolbar that folds tools into groups. Ink pen,
 * highlighter and eraser form a drawing group, and six measurement tools form a measurement group.
 * Signature, note and picker stay on their own. areGeneratedGroupItemsSelectable is not overridden
 * here, so the base class decides it.
 */
package app.pdf.listeners;

import android.content.Context;

import com.pspdfkit.R;
import com.pspdfkit.ui.toolbar.grouping.presets.MenuItem;
import com.pspdfkit.ui.toolbar.grouping.presets.PresetMenuItemGroupingRule;

import java.util.List;

import java.util.Arrays;

public final class GroupedCreationToolbarRule extends PresetMenuItemGroupingRule {

    public GroupedCreationToolbarRule(Context context) {
        super(context);
    }

    @Override
    public final List getGroupPreset(int position, int maxItems) {
        // A new mutable list is built on each call, with five top-level entries in this order;
        // position and maxItems are not consulted.
        return kotlin.collections.ArraysKt.toMutableList(new MenuItem[]{
                new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[]{
                        R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
                        R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                        R.id.pspdf__annotation_creation_toolbar_item_eraser
                }),
                new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_signature),
                new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_note),

                new MenuItem(R.id.pspdf__annotation_creation_toolbar_group_measurement, new int[]{
                        R.id.pspdf__annotation_creation_toolbar_item_measurement_distance,
                        R.id.pspdf__annotation_creation_toolbar_item_measurement_perimeter,
                        R.id.pspdf__annotation_creation_toolbar_item_measurement_area_rect,
                        R.id.pspdf__annotation_creation_toolbar_item_measurement_area_ellipse,
                        R.id.pspdf__annotation_creation_toolbar_item_measurement_area_polygon,
                        R.id.pspdf__annotation_creation_toolbar_item_measurement_scale_calibration
                }),

                new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker)
        });
    }
}
