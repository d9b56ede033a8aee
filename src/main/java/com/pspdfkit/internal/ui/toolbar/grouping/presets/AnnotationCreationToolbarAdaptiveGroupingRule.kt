/*
 * Builds fixed lists of annotation creation toolbar entries, one list per toolbar capacity, and
 * returns one of them whenever the base grouping rule asks for a preset. The constructor checks
 * the requested rules and fills every list once. After that, getGroupPreset only picks a list by
 * capacity and never changes the lists. Items inside generated groups are always reported as
 * selectable.
 */
package com.pspdfkit.internal.ui.toolbar.grouping.presets

import android.content.Context
import com.pspdfkit.R
import com.pspdfkit.internal.ui.toolbar.grouping.AdaptiveGroupingRule
import com.pspdfkit.ui.toolbar.grouping.presets.AnnotationCreationToolbarItemGroups
import com.pspdfkit.ui.toolbar.grouping.presets.MenuItem
import com.pspdfkit.ui.toolbar.grouping.presets.PresetMenuItemGroupingRule
import java.util.EnumSet

/**
 * `PresetMenuItemGroupingRule` implementation for the annotation creation toolbar. Creates
 * groups of annotation creation toolbar items.
 */
class AnnotationCreationToolbarAdaptiveGroupingRule(
    context: Context,
    groupingRules: EnumSet<AdaptiveGroupingRule>
) : PresetMenuItemGroupingRule(context) {

    /**
     * Each list is filled only in init and returned as-is by getGroupPreset, so every caller
     * asking for a matching capacity gets this same list instance.
     */
    private val fourItemsGrouping: MutableList<MenuItem> = ArrayList(4)
    private val fiveItemsGrouping: MutableList<MenuItem> = ArrayList(5)
    private val sixItemsGrouping: MutableList<MenuItem> = ArrayList(6)
    private val eightItemsGrouping: MutableList<MenuItem> = ArrayList(8)
    private val nineItemsGrouping: MutableList<MenuItem> = ArrayList(9)

    init {
        // An empty set fails here with IllegalArgumentException before any list is filled.
        require(!groupingRules.isEmpty()) { "Grouping rules may not be empty." }
        // The enum has only MEASUREMENT_TOOLS and the set must be non-empty, so this is true for
        // every accepted set and all five lists get filled.
        val showMeasurementTools = groupingRules.contains(AdaptiveGroupingRule.MEASUREMENT_TOOLS)

        val formsAndEditElementsGroup = AnnotationCreationToolbarItemGroups.MARKUP_GROUP_EXTRA

        // Single group holding both the drawing and the measurement tools.
        val drawingAndMeasurementsGroup = AnnotationCreationToolbarItemGroups.DRAWING_GROUP_PLUS_MEASUREMENTS

        // Adds 4 Items Grouping
        if (showMeasurementTools) {
            // With four slots, drawing and measurements share one combined group, giving the order
            // markup extras, drawing plus measurements, picker, undo/redo.
            fourItemsGrouping.add(formsAndEditElementsGroup)
            fourItemsGrouping.add(drawingAndMeasurementsGroup)
            fourItemsGrouping.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            fourItemsGrouping.add(AnnotationCreationToolbarItemGroups.UNDO_REDO_GROUP)
        }

        // Adds 5 Items Grouping
        if (showMeasurementTools) {
            // A fifth slot lets the combined group split into separate drawing and measurement
            // groups.
            fiveItemsGrouping.add(formsAndEditElementsGroup)
            fiveItemsGrouping.add(AnnotationCreationToolbarItemGroups.DRAWING_GROUP)
            fiveItemsGrouping.add(AnnotationCreationToolbarItemGroups.MEASUREMENTS_GROUP)
            fiveItemsGrouping.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            fiveItemsGrouping.add(AnnotationCreationToolbarItemGroups.UNDO_REDO_GROUP)
        }

        // Adds 6 Items Grouping
        if (showMeasurementTools) {
            // With six slots, the markup extras split into a markup group and a writing and
            // multimedia group.
            sixItemsGrouping.add(AnnotationCreationToolbarItemGroups.MARKUP_GROUP)
            sixItemsGrouping.add(AnnotationCreationToolbarItemGroups.WRITING_AND_MULTIMEDIA_GROUP)
            sixItemsGrouping.add(AnnotationCreationToolbarItemGroups.DRAWING_GROUP)
            sixItemsGrouping.add(AnnotationCreationToolbarItemGroups.MEASUREMENTS_GROUP)
            sixItemsGrouping.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            sixItemsGrouping.add(AnnotationCreationToolbarItemGroups.UNDO_REDO_GROUP)
        }

        // Adds 8 Items Grouping
        if (showMeasurementTools) {
            // With eight slots, writing and multimedia become separate groups, and the eraser
            // leaves the drawing group to become its own item.
            eightItemsGrouping.add(AnnotationCreationToolbarItemGroups.MARKUP_GROUP)
            eightItemsGrouping.add(AnnotationCreationToolbarItemGroups.WRITING_GROUP)
            eightItemsGrouping.add(AnnotationCreationToolbarItemGroups.DRAWING_GROUP_NO_ERASER)
            eightItemsGrouping.add(AnnotationCreationToolbarItemGroups.MEASUREMENTS_GROUP)
            eightItemsGrouping.add(AnnotationCreationToolbarItemGroups.MULTIMEDIA_GROUP)
            eightItemsGrouping.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_eraser))
            eightItemsGrouping.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            eightItemsGrouping.add(AnnotationCreationToolbarItemGroups.UNDO_REDO_GROUP)
        }

        // Adds 9 Items Grouping
        if (showMeasurementTools) {
            // Same order as the eight-entry list, except undo and redo are two single items
            // instead of one group, which makes nine entries.
            nineItemsGrouping.add(AnnotationCreationToolbarItemGroups.MARKUP_GROUP)
            nineItemsGrouping.add(AnnotationCreationToolbarItemGroups.WRITING_GROUP)
            nineItemsGrouping.add(AnnotationCreationToolbarItemGroups.DRAWING_GROUP_NO_ERASER)
            nineItemsGrouping.add(AnnotationCreationToolbarItemGroups.MEASUREMENTS_GROUP)
            nineItemsGrouping.add(AnnotationCreationToolbarItemGroups.MULTIMEDIA_GROUP)
            nineItemsGrouping.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_eraser))
            nineItemsGrouping.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_picker))
            nineItemsGrouping.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_undo))
            nineItemsGrouping.add(MenuItem(R.id.pspdf__annotation_creation_toolbar_item_redo))
        }
    }

    /**
     * For example, capacity 7 matches 6..7 and gets the six-entry list. Capacity 3 or 20 matches
     * no earlier branch and gets the nine-entry list. itemsCount only matters for the 9-until
     * range, and that range returns the same list as else.
     */
    override fun getGroupPreset(capacity: Int, itemsCount: Int): List<MenuItem> {
        return when {
            capacity == 4 -> fourItemsGrouping
            capacity == 5 -> fiveItemsGrouping
            capacity in 6..7 -> sixItemsGrouping
            capacity == 8 -> eightItemsGrouping
            capacity in 9 until itemsCount -> nineItemsGrouping
            else -> nineItemsGrouping
        }
    }

    /**
     * Fixed true, whatever the capacity or the rules passed to the constructor.
     */
    override fun areGeneratedGroupItemsSelectable(): Boolean {
        return true
    }
}
