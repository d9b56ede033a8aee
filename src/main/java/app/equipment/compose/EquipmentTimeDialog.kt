/*
 * Shows an equipment time allocation dialog fed by phaseItemSync. onShown reads the phase, its
 * job, the equipment, the stored seconds and a ceiling out of Realm, then publishes them into
 * quantity and selectedItem. layoutContent collects both and draws nothing until selectedItem
 * holds data, with a feature flag choosing the header or row layout.
 */
package app.equipment.compose

import app.featureflags.AppState
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.Timelog
import io.realm.Realm
import io.realm.kotlin.where
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import io.realm.kotlin.load
import app.realm.equalTo
import ui.dialog.DialogExtensions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

class EquipmentTimeDialog(
    equipmentId: Int,
    phaseId: Int
) : DialogExtensions() {

    override fun getTag(): String = "EquipmentTimeDialog"

    /**
     * The layout callbacks and the dialog actions use this same object: they write quantity and
     * call destroy on it.
     */
    val phaseItemSync = PhaseItemSync(equipmentId, phaseId, 0)

    @Composable
    override fun layoutContent(width: Float, height: Float) {
        val dataState by phaseItemSync.selectedItem.collectAsState()
        val seconds by phaseItemSync.quantity.collectAsState()

        // This stays null until onShown finds a selected schedule, the phase, the job and the
        // equipment, so if any lookup fails the dialog stays empty.
        dataState?.let { dataNotNull ->
            if (FeatureFlag.newDialogLayout.value) {
                PhaseSections.PhaseHeader(dataNotNull as EquipmentTimeDialogData, seconds.toInt(), this, currentComposer, 0, 0)
            } else {
                PhaseSections.PhaseRow(dataNotNull as EquipmentTimeDialogData, seconds.toInt(), this, currentComposer, 0, 0)
            }
        }
    }

    override fun onShown() {
        val scheduleLocal = AppState.selectedSchedule ?: return
        val realm = Realm.getDefaultInstance()!!

        // Every early return below still passes through finally, so the Realm instance opened
        // above is closed on each path.
        try {
            val phase = realm.where(Phase::class.java)
                .equalTo("id", phaseItemSync.phaseRef.modelId)
                .findFirstOrNull()
                ?.also { it.load() }
                ?: return

            val job = realm.where(Job::class.java)
                .equalTo("id", phase.job_id)
                .findFirstOrNull()
                ?.also { it.load() }
                ?: return

            val equipmentKey = phaseItemSync.itemRef
            val equipment = realm.where(Equipment::class.java)
                .equalTo("id", equipmentKey.modelId)
                .findFirstOrNull()
                ?.also { it.load() }
                ?: return

            // A missing EquipmentPhase row does not stop loading; the dialog then starts at 0
            // seconds.
            val equipmentPhase = realm.where<EquipmentPhase>()
                .equalTo(EquipmentPhase::phase_id, phase.id)
                .equalTo(EquipmentPhase::schedule_id, scheduleLocal.id)
                .equalTo(EquipmentPhase::equipment_id, equipmentKey.modelId)
                .findFirstOrNull()
            val currentSeconds = equipmentPhase?.seconds ?: 0

            // The ceiling is the largest rounded timelog duration in this schedule. For example,
            // timelogs of 3600 and 5400 seconds give 5400, and no timelogs give 0.
            val maximumSeconds = realm.where<Timelog>()
                .equalTo(Timelog::schedule_id, scheduleLocal.id)
                .findAllAsList()
                .maxOfOrNull { timelog ->
                    timelog.getFinalNumRoundedSeconds(scheduleLocal)
                } ?: 0

            // quantity is set before selectedItem, so once the content appears it already shows
            // the stored seconds.
            phaseItemSync.quantity.value = currentSeconds
            // copyFromRealm makes unmanaged copies, so the data stays readable after realm.close()
            // in finally.
            phaseItemSync.selectedItem.value = EquipmentTimeDialogData(
                equipment = realm.copyFromRealm(equipment),
                job = realm.copyFromRealm(job),
                jobItem = realm.copyFromRealm(phase),
                maxSecondsToAllocate = maximumSeconds
            )
        } finally {
            realm.close()
        }
    }

    companion object
}
