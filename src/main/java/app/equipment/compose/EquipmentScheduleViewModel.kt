/*
 * Rebuilds the phase rows and equipment rows for the current schedule from Realm on each refresh
 * and republishes them through LiveData, along with the schedule's dynamic and lock flags. Phases
 * appear only when their equipment budget is enabled and their job is found. Each equipment row
 * carries its total hours and its per-phase allocations. Selection is restored from
 * lastSelectedIndex when set, otherwise from the previously selected row, and the index is then
 * cleared. rowsState and selectedItemState expose the list and the selected row to the list-detail
 * base.
 */
package app.equipment.compose

import androidx.lifecycle.MutableLiveData
import app.lookup.ModelManager
import app.realm.ensureValid
import app.realm.equalTo
import app.sync.CallbackDispatcher
import app.lookup.attachLookup
import app.sync.ModelInstanceTracker
import app.ui.compose2.ListDetailViewModel
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds one JobItemData per phase of the current schedule and one EquipmentItem per equipment on it,
 * and restores the selected equipment across reloads.
 */
class EquipmentScheduleViewModel : ListDetailViewModel<EquipmentItem>() {
    /**
     * Backs rowsState and is replaced whole on every refresh.
     */
    private val rowsLiveData =
        MutableLiveData<List<EquipmentItem>>()
    /**
     * Backs selectedItemState and is read at the start of the next refresh to carry the selection
     * over.
     */
    private val selectedRow =
        MutableStateFlow<EquipmentItem?>(null)
    val phaseRowsLiveData = MutableLiveData<List<JobItemData>>()
    val dynamicEquipmentEnabled = MutableLiveData(false)
    val dynamicJobsEnabled = MutableLiveData(false)
    val dynamicPersonnelEnabled = MutableLiveData(false)
    val scheduleLocked = MutableLiveData(false)
    private val equipmentLookup =
        ModelManager(
            Equipment::class
        )
    override fun refreshData() {
        // With no schedule nothing is refreshed, and the previous values stay published.
        val schedule = schedule ?: return

        dynamicEquipmentEnabled.value = schedule.dynamicEquipmentEnabled
        dynamicJobsEnabled.value = schedule.dynamicJobsEnabled
        dynamicPersonnelEnabled.value = schedule.dynamicCrewEnabled
        scheduleLocked.value = schedule.isScheduleLocked

        val phasesSchedules =
            realm.where(
                PhasesSchedule::class.java
            ).equalTo(
                PhasesSchedule::schedule_id,
                schedule.id
            ).findAll()

        // Only phases with enable_equipment_budget set are found here, so schedule phases without
        // an equipment budget get no row below.
        val phases = realm.where(
            Phase::class.java
        ).`in`(
            "id", phasesSchedules.map { it.phase_id }.toTypedArray()
        ).equalTo(
            Phase::enable_equipment_budget,
            true
        ).findAll()

        val jobs =
            realm.where(Job::class.java)
                .`in`("id", phases.map { it.job_id }.toTypedArray())
                .findAll()

        // A phase link whose phase was filtered out, or whose job is missing, maps to null and is
        // removed by filterNotNull.
        phaseRowsLiveData.value = phasesSchedules.map {
                val phase =
                    phases.firstOrNull { ph ->
                        it.phase_id == ph.id
                    } ?: return@map null
                val job =
                    jobs.firstOrNull { j ->
                        phase.job_id == j.id
                    } ?: return@map null
                val editable = phase.getFieldEditableState(schedule.date, realm)
                JobItemData(
                    phase.id,
                    job.name,
                    phase.name,
                    phase.code,
                    editable,
                    CallbackDispatcher(9, phase, editable, this)
                )
        }.filterNotNull()

        val scheduleEquipment =
            realm.where(
                EquipmentSchedule::class.java
            ).equalTo(
                EquipmentSchedule::schedule_id,
                schedule.id
            ).findAll()

        val equipmentPhases =
            realm.where(
                EquipmentPhase::class.java
            ).equalTo(
                EquipmentPhase::schedule_id,
                schedule.id
            ).findAll()

        // A set lastSelectedIndex takes priority. Otherwise the previously selected row's
        // equipment id is passed through equipmentLookup to find the selection.
        var selected = lastSelectedIndex

        if (selected == null) {
            val previous = selectedRow.value?.equipmentId
            selected = if (previous != null) equipmentLookup[previous] else null
        }

        attachLookup(equipmentLookup)

        val newRows =
            scheduleEquipment.map {
                val eid = it.equipment_id

                // Negative ids get their own reference in the lookup
                if (eid < 0) {
                    equipmentLookup.instances[eid] =
                        ModelInstanceTracker(
                            equipmentLookup.modelClass,
                            eid
                        )
                }

                // In multiselect mode the flag comes from multiselectSelections and is false when
                // the id is absent. Otherwise only the row whose equipment_id equals selected is
                // marked. A missing Equipment record throws RealmObjectMissingException. Total
                // hours sum the seconds of every EquipmentPhase for this equipment and schedule,
                // so 3600 plus 1800 gives 1.5.
                EquipmentItem(
                    eid,
                    if (multiselectEnabled.value == true) multiselectSelections[it.equipment_id] ?: false else selected == it.equipment_id,
                    it,
                    (realm.where(
                        Equipment::class.java
                    ).equalTo(
                        "id",
                        it.equipment_id
                    ).findFirst() ?: throw RealmObjectMissingException(
                        Equipment::class.java,
                        "id #${it.equipment_id}"
                    )).also { equipment -> equipment.ensureValid() }, ((realm.where(
                        EquipmentPhase::class.java
                    ).equalTo(
                        EquipmentPhase::equipment_id,
                        it.equipment_id
                    ).equalTo(
                        EquipmentPhase::schedule_id,
                        it.schedule_id
                    ).sum("seconds")
                        .toDouble()) / 3600),
                    equipmentPhases
                        .filter { p ->
                            it.equipment_id == p.equipment_id
                        }
                        .map { a -> AllocationData( a.phase_id, a.seconds ) }
                )
            }

        rowsLiveData.value = newRows

        val rows =
            rowsLiveData.value
        // selectedRow becomes null when nothing was selected or the selected equipment is no
        // longer on the schedule.
        selectedRow.value =
            rows?.firstOrNull { device ->
                (selected != null) && (device.equipmentId == selected)
            }

        // Clearing the index makes it apply to one refresh only, and later refreshes fall back to
        // selectedRow.
        lastSelectedIndex = null
    }

    override fun rowsState() =
        rowsLiveData

    override fun selectedItemState() =
        selectedRow
}
