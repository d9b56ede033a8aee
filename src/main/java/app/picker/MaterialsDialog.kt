package app.picker

import android.content.Context
import app.materials.ui2.CreateMaterialDialog
import app.materials.ui2.CreateMaterialTypeDialog
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.MaterialType

/** Adds materials to the selected schedule: material types first, then their materials. */
class MaterialsDialog(context: Context) : BaseItemMultiselectDialog(context) {
    override fun getTag(): String = "MaterialsMultiselectDialog"
    override val stateHolder: SelectionStateHolder = SelectableItemSource(SelectableItemSource.MATERIAL)
    override val titleResId: Int = R.string.materials_report_title
    override val confirmResId: Int = R.string.assets_multiselect_dialog_button___positive
    override val cancelResId: Int = R.string.assets_multiselect_dialog_button___negative
    override val messageResId: Int = R.string.assets_multiselect_dialog_message___no_results

    /** New materials and material types are made here: a type among the types, a material of the opened type. */
    override fun createResId(level: Int): Int = if (level == 0) R.string.create_material else R.string.create_material_type2

    /** The new material comes back picked. */
    override fun create() {
        val owner = lifecycleOwner ?: return
        val type = stateHolder.history.lastOrNull() as? MaterialType
        if (type == null) CreateMaterialTypeDialog().show(owner) else CreateMaterialDialog(type) { selectModel(it) }.show(owner)
    }
}
