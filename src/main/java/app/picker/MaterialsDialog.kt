package app.picker

import android.content.Context
import com.alritor.crewtracksandroid.R

/** Adds materials to the selected schedule (job 39): material types first, then their materials. */
class MaterialsDialog(context: Context) : BaseItemMultiselectDialog(context) {
    override fun getTag(): String = "MaterialsMultiselectDialog"
    override val stateHolder: SelectionStateHolder = SelectableItemSource(SelectableItemSource.MATERIAL)
    override val titleResId: Int = R.string.materials_report_title
    override val confirmResId: Int = R.string.assets_multiselect_dialog_button___positive
    override val cancelResId: Int = R.string.assets_multiselect_dialog_button___negative
    override val messageResId: Int = R.string.assets_multiselect_dialog_message___no_results
}
