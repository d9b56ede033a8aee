/*
 * Maps an action id to one of four actions on the fragment: 0 deletes every selected schedule row,
 * 1 opens the materials dialog, 2 removes a material through the fragment, and any other id opens
 * the job phase multiselect dialog.
 */
package app.materials.ui2

import app.documents.DocumentCache
import app.picker.JobPhaseMultiselectDialog
import app.picker.MaterialsDialog
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment

class MaterialsMenuAction(
    private val fragment: MaterialsFragment,
    private val actionId: Int,
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                val arr = fragment.model.selectedItems()
                for (item in arr) {
                    val viewModel = fragment.model
                    viewModel.multiselectSelections.remove(item.material.id)
                    // Each item gets its own transaction, so if a later item throws, earlier
                    // deletions stay committed.
                    viewModel.realm.beginTransaction()
                    val realm = viewModel.realm
                    val materialsSchedule = item.materialsSchedule
                    // Documents are deleted first, while materialsSchedule can still be read for
                    // its schedule_id; a deleted Realm object can no longer be read.
                    DocumentCache.deleteDocumentsForModel(realm, "Material", item.material.id, materialsSchedule.schedule_id)
                    materialsSchedule.delete(viewModel.realm)
                    viewModel.realm.commitTransaction()
                }
                fragment.model.refreshData()
            }
            1 -> {
                MaterialsDialog(fragment.ctActivity).show(fragment.ctActivity)
            }
            2 -> {
                fragment.removeMaterial()
            }
            else -> {
                JobPhaseMultiselectDialog(fragment.ctActivity).show(fragment.ctActivity)
            }
        }
    }
}
