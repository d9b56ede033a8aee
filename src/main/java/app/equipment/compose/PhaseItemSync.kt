/*
 * Holds the state of a quantity editor for one item in one phase and writes it to Realm. variant 1
 * works with materials and a Double quantity; any other variant works with equipment and an Int
 * quantity. The UI updates selectedItem and quantity through their flows, saveToRealm persists
 * quantity for the schedule selected in AppState, and destroy resets both flows afterwards.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import kotlinx.coroutines.flow.MutableStateFlow
import app.sync.ModelInstanceTracker
import app.featureflags.AppState
import app.materials.ui2.MaterialIdProperty
import app.materials.ui2.ScheduleIdProperty
import app.materials.ui2.PhaseIdProperty
import app.materials.ui2.QuantityProperty
import app.util2.findFirstOrNull
import app.realm.equalTo

class PhaseItemSync(itemId: Int, phaseId: Int, val variant: Int) {
    val selectedItem = MutableStateFlow<Any?>(null)
    /**
     * The initial type matches what saveToRealm reads for the variant: 0.0 for materials, 0 for
     * equipment.
     */
    val quantity: MutableStateFlow<Number> = if (variant == 1) MutableStateFlow(0.0) else MutableStateFlow(0)
    /**
     * The trackers hold the ids of the item and the phase; saveToRealm reads only their modelId.
     */
    internal val itemRef = if (variant == 1) ModelInstanceTracker(Material::class, itemId) else ModelInstanceTracker(Equipment::class, itemId)
    internal val phaseRef = if (variant == 1) ModelInstanceTracker(Phase::class, phaseId) else ModelInstanceTracker(Phase::class, phaseId)

    /** Clears the loaded item and quantity so a dismissed dialog's state is not reused. */
    fun destroy() {
        selectedItem.value = null
        quantity.value = if (variant == 1) 0.0 else 0
    }

    // Writes the quantity of the item for the selected schedule and phase to Realm;
    // a new row is inserted when no row matched or the update returned nothing
    fun saveToRealm() {
        when (variant) {
            0 -> {
                // With no selected schedule nothing is written, and the early return comes before
                // any Realm instance is opened.
                val scheduleId = AppState.selectedSchedule?.id ?: return
                val phaseModelId = phaseRef.modelId
                val formId = scheduleId
                val itemModelId = itemRef.modelId
                // toInt truncates, so a quantity of 2.9 is saved as 2.
                val valueInt = quantity.value.toInt()
                val realm = Realm.getDefaultInstance()
                realm.beginTransaction()
                val existing = realm.where(EquipmentPhase::class.java)
                        .equalTo(EquipmentPhasePhaseIdProperty.instance, phaseModelId)
                        .equalTo(EquipmentPhaseScheduleIdProperty.instance, formId)
                        .equalTo(EquipmentPhaseEquipmentIdProperty.instance, itemModelId).findFirstOrNull()
                // The update is attempted only for a matching row; for example, with no row for
                // phase 5, schedule 9 and item 3, a new EquipmentPhase(3, 5, 9, value) is
                // inserted.
                if (existing == null || existing.update(realm, EquipmentPhase::seconds, valueInt) == null) {
                    EquipmentPhase(itemModelId, phaseModelId, formId, valueInt).insert(realm)
                }
                // The query, the update or insert, and the commit all run inside one transaction
                // on the default Realm.
                realm.commitTransaction()
                realm.close()
            }
            else -> {
                val scheduleId = AppState.selectedSchedule?.id ?: return
                val phaseModelId = phaseRef.modelId
                val formId = scheduleId
                val itemModelId = itemRef.modelId
                // Material quantities are stored as text, so 3 becomes "3.0".
                val valueDouble = quantity.value.toDouble().toString()
                val realm = Realm.getDefaultInstance()

                realm.beginTransaction()
                    val existing = realm.where(MaterialsPhase::class.java)
                            .equalTo(MaterialsPhase::material_id, itemModelId)
                            .equalTo(MaterialsPhase::schedule_id, formId)
                            .equalTo(MaterialsPhase::phase_id, phaseModelId).findFirstOrNull()
                    if (existing == null || existing.update(realm, MaterialsPhase::quantity, valueDouble) == null) {
                        MaterialsPhase(itemModelId, phaseModelId, formId, valueDouble).insert(realm)
                    }
                    realm.commitTransaction()
                    realm.close()
            }
        }
    }

    fun setQuantity(value: Int) { quantity.value = value }

}
