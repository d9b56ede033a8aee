/*
 * Routes a two-argument callback to one of several screens, dialogs or containers, chosen by the
 * integer kind fixed at construction. Each call to invoke casts target and both arguments to the
 * types that kind expects, so a mismatch throws ClassCastException. Most branches call a method on
 * target and return Unit. The two photo-edit branches instead return a FileRecord or null.
 */
package app.materials.ui

import android.net.Uri
import app.featureflags.AppState
import app.ui.SharedState
import app.geofence.BaseDialog
import app.geofence.GeofenceTimelogData
import app.production.support.EmployeeProductionData
import adapters.PhotoAdapter
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.production.ProductionFragment
import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment
import org.json.JSONObject

/**
 * Implements the Kotlin two-parameter function type, so an instance can be passed wherever such a
 * lambda is expected; target is the receiver that each branch acts on.
 */
class ActionDispatcher(
    private val target: Any,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * Covers the casts to a function type and to generic maps in kinds 2, 7 and 8, whose type
     * arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = first as JobItemSelectionData
                val flag = second as Boolean
                val dialog = target as JobItemPicker
                // Dismisses before forwarding the chosen job and job item, so the picker is
                // already closed when onSelection runs.
                dialog.dismiss()
                dialog.onSelection(data.job, data.jobItem)
                Unit
            }
            1 -> {
                val equipmentId = first as Int
                val phaseId = second as Int
                val fragment = target as EquipmentFragment
                fragment.openEquipmentForPhase(equipmentId, phaseId)
                Unit
            }
            2 -> {
                val data = first as GeofenceTimelogData
                val onDone = second as () -> Unit
                val dialog = target as BaseDialog
                // Same order as kind 0: the dialog is dismissed before the clock process continues
                // with the supplied completion callback.
                dialog.dismiss()
                dialog.continueClockProcess(data, onDone)
                Unit
            }
            3 -> {
                val materialId = first as Int
                val phaseId = second as Int
                val fragment = target as MaterialsFragment
                // The material id arrives first, but the dialog takes the phase id first, so the
                // arguments are swapped here; for example, invoke(12, 3) opens it with phaseId 3
                // and materialId 12.
                fragment.openMaterialAllocationDialog(phaseId, materialId)
                Unit
            }
            4 -> {
                val uri = first as Uri
                val index = second as Int?
                val page = target as NotesPage
                val model = page.model
                var record: FileRecord? = null
                val schedule = model.schedule
                // Without a selected schedule or without an index nothing is replaced and the
                // branch returns null; otherwise it returns the record from
                // replaceJobsitePhotoWithEdit.
                if (schedule != null) {
                    val scheduleId = schedule.id
                    if (index != null) {
                        record = FileRecord.replaceJobsitePhotoWithEdit(uri, index, scheduleId, model.realm)
                    }
                }
                record
            }
            5 -> {
                val employee = first as EmployeeProductionData
                val amount = second as Double?
                val fragment = target as ProductionFragment
                // Only the employee's id is passed on, and a null amount is forwarded unchanged.
                fragment.onEmployeeProductionChanged(employee.employee.id, amount)
                Unit
            }
            6 -> {
                val jobItem = first as Phase
                val value = second as Int
                val fragment = target as MassTimeAssignmentFragment
                // put overwrites any earlier value for the same phase id, so the latest seconds
                // win.
                fragment.model.phaseSeconds.put(jobItem.id, value)
                Unit
            }
            7 -> {
                // The first argument is only type-checked and otherwise ignored.
                first as Int
                val values = second as HashMap<Any?, Any?>
                val outMap = target as HashMap<Any?, Any?>
                // Entries from values replace existing entries in target that have equal keys.
                outMap.putAll(values)
                Unit
            }
            8 -> {
                val key = first as Int
                val value = second as Map<Any?, Any?>
                val json = target as JSONObject
                val entries = JSONObject()
                for ((entryKey, entryValue) in value) {
                    // Every key and value must be a String or null, or the cast throws.
                    entries.put(entryKey as String?, entryValue as String?)
                }
                // Nests the entries under the decimal string of key; for example, key 5 with
                // entries a to b stores "5" mapped to an object holding a:"b", replacing any
                // earlier "5".
                json.put(key.toString(), entries)
                Unit
            }
            else -> {
                // Any kind other than 0 to 8 lands here.
                val uri = first as Uri
                val index = second as Int?
                val adapter = target as PhotoAdapter
                val note = adapter.note
                if (note?.id != null && index != null) {
                    // Remember the edited image for this note instead of replacing the stored photo
                    val store = SharedState.sentinel
                    val noteId = note.id
                    val images = store.items
                    // images maps a note id to a map from photo index to edited Uri; the inner map
                    // is created on the first edit for a note.
                    if (!images.containsKey(noteId)) {
                        images[noteId] = HashMap()
                    }
                    // A repeated edit at the same index replaces the earlier Uri.
                    images[noteId]?.put(index, uri)
                    // Rebinds every row after the change.
                    adapter.notifyDataSetChanged()
                    null
                } else if (index != null) {
                    FileRecord.replaceJobsitePhotoWithEdit(
                        uri,
                        index,
                        AppState.selectedScheduleId,
                        adapter.activity.realm
                    )
                } else {
                    // A null index leaves everything untouched.
                    null
                }
            }
        }
    }
}
