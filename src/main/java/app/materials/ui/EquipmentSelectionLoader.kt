/*
 * Runs three chained Realm queries, each keyed by ids from the one before: schedule links, then
 * equipment, then equipment types.
 */
package app.materials.ui

import app.realm.findAllAsList
import app.realm.equalTo
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.EquipmentType
import app.featureflags.AppState
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the selected schedule's equipment and its types, then maps them for the picker
// on the default dispatcher.
internal class EquipmentSelectionLoader {
    suspend fun load(dialog: EquipmentPicker) {
        val realm = Realm.getDefaultInstance()
        // Only link rows whose schedule id equals AppState's selected schedule id are read.
        val equipmentSchedules = realm.where<EquipmentSchedule>().equalTo(EquipmentScheduleScheduleIdPropertyKt, AppState.getSelectedScheduleId()).findAllAsList()
        val equipments = realm.where<Equipment>().`in`(
                "id",
                equipmentSchedules.map { EquipmentScheduleEquipmentIdPropertyKt.get(it) }.toTypedArray()
            ).findAllAsList()
        val equipmentTypes = realm.where<EquipmentType>().`in`(
                "id",
                equipments.map { it.equipment_type_id }.toTypedArray()
            ).findAllAsList()
        // The instance is closed before the dispatcher switch and is not touched afterwards.
        realm.close()
        withContext(Dispatchers.Default) {
            // Both lists are copied into new ArrayLists and passed, types first, with null as the
            // last argument.
            EquipmentOptionsLoader(dialog, ArrayList(equipmentTypes), ArrayList(equipments), null).invokeSuspend(Unit)
        }
    }
}
