/*
 * Declares the equipment version of the multiselect dialog: it plugs an equipment-backed
 * SelectableItemSource and equipment or shared asset string resources into
 * BaseItemMultiselectDialog, which does the rest.
 */
package app.picker

import android.content.Context
import com.alritor.crewtracksandroid.R

class EquipmentMultiselectDialog(context: Context): BaseItemMultiselectDialog(context) {
    override fun getTag(): String = "EquipmentMultiselectDialog"
    /**
     * Builds a state holder for the equipment kind, so rows are equipment types first and the
     * equipment within a type once one is opened.
     */
    override val stateHolder: SelectionStateHolder = SelectableItemSource(SelectableItemSource.EQUIPMENT)
    override val titleResId: Int = R.string.equipment_title___equipment_multiselect_dialog
    override val confirmResId: Int = R.string.assets_multiselect_dialog_button___positive
    override val cancelResId: Int = R.string.assets_multiselect_dialog_button___negative
    override val messageResId: Int = R.string.assets_multiselect_dialog_message___no_results
    override fun hintResId(level: Int): Int? = R.string.equipment_hint___multiselect_dialog
    val labelResId: Int = R.string.item_section___equipment

    /**
     * Returns the same id for every level; level is not read.
     */
    override fun levelTitleResId(level: Int): Int? = 2131952347

    override fun levelDescriptionResId(level: Int): Int? = 2131951696
}
