/*
 * Runs one of four fragment actions as a no-argument callback, picked by the integer kind fixed at
 * construction: 0 deletes the selected equipment rows from the schedule, 1 opens the equipment
 * picker, 2 hands off to the fragment's removeEquipment, and any other value opens the job phase
 * picker.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment
import app.picker.EquipmentMultiselectDialog
import app.picker.JobPhaseMultiselectDialog
import app.documents.DocumentCache
import kotlin.jvm.functions.Function0

class EquipmentFragmentAction(private val fragment: EquipmentFragment, private val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                for (row in fragment.model.selectedItems()) {
                    val model = fragment.model
                    // Drops the id from the multiselect map so the deleted equipment no longer
                    // counts as selected.
                    model.multiselectSelections.remove(row.equipment.id)

                    // Each row gets its own transaction, so its cached documents and its schedule
                    // entry are committed together.
                    model.realm.beginTransaction()
                    DocumentCache.deleteDocumentsForModel(
                        model.realm,
                        "Equipment",
                        row.equipment.id,
                        row.equipmentSchedule.schedule_id
                    )
                    row.equipmentSchedule.delete(
                        model.realm
                    )
                    model.realm.commitTransaction()
                }
                // Reload once after the loop so the list reflects every deleted row.
                fragment.model.refreshData()
            }
            1 -> {
                EquipmentMultiselectDialog(fragment.ctActivity).show(fragment.ctActivity)
            }
            2 -> fragment.removeEquipment()
            else -> {
                JobPhaseMultiselectDialog(fragment.ctActivity).show(
                    fragment.ctActivity
                )
            }
        }
    }
}
