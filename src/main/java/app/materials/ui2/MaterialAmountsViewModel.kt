/*
 * Loads the selected schedule's job items and material rows from Realm for a list/detail screen
 * and publishes them through LiveData and a StateFlow. Each refreshData call reads schedule flags,
 * builds JobItemData for phases that have material budgets, then builds one
 * MaterialsScheduleDataRow per scheduled material with its total and per-phase quantities.
 * Selection is rebuilt on each refresh from lastSelectedIndex or the previously selected row, and
 * lastSelectedIndex is cleared afterwards.
 */
package app.materials.ui2

import app.realm.ensureValid
import app.util2.findFirstOrNull
import app.realm.findAllAsList
import app.realm.equalTo
import androidx.lifecycle.MutableLiveData
import app.featureflags.AppState
import app.ui.compose2.ListDetailViewModel
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.MaterialsSchedule
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import app.lookup.ModelManager
import app.lookup.attachLookup
import app.sync.CallbackDispatcher
import io.realm.kotlin.oneOf
import kotlinx.coroutines.flow.MutableStateFlow

class MaterialAmountsViewModel : ListDetailViewModel<MaterialsScheduleDataRow>() {

    /**
     * Job item rows for the schedule, filled by refreshData.
     */
    val items = MutableLiveData<List<JobItemData>>()
    val selectedItem = MutableStateFlow<MaterialsScheduleDataRow?>(null)

    override fun rowsState(): MutableLiveData<List<MaterialsScheduleDataRow>> = phaseRows

    override fun selectedItemState(): MutableStateFlow<MaterialsScheduleDataRow?> = selectedItem

    /**
     * Material rows; this is the list that rowsState exposes to the base class.
     */
    val phaseRows = MutableLiveData<List<MaterialsScheduleDataRow>>()

    /**
     * These flags mirror the selected schedule and start false until the first refresh.
     */
    val dynamicMaterialsEnabled = MutableLiveData(false)
    val dynamicJobsEnabled = MutableLiveData(false)
    val scheduleLocked = MutableLiveData(false)

    val materialCache = ModelManager(Material::class)

    override fun refreshData() {
        // With no selected schedule nothing is loaded and all published values keep their previous
        // contents.
        val sched = AppState.selectedSchedule ?: return

        dynamicMaterialsEnabled.value = sched.dynamicMaterialsEnabled
        dynamicJobsEnabled.value = sched.dynamicJobsEnabled
        scheduleLocked.value = sched.isScheduleLocked

        val phasesSchedule = realm.where(PhasesSchedule::class.java).equalTo(PhasesSchedule::schedule_id, sched.id).findAllAsList()

        val phasesQuery = realm.where(Phase::class.java)
        // Phase ids linked to the schedule feed the oneOf filter; the final query also requires
        // enable_material_budget to be true.
        val clauses = phasesSchedule.map { it.phase_id }
        phasesQuery.oneOf("id", clauses.toTypedArray())

        val phases = (phasesQuery.equalTo(Phase::enable_material_budget, true)).findAllAsList()

        val jobsQuery = realm.where(Job::class.java)
        val jobsClauses = phases.map { it.job_id }
        jobsQuery.oneOf("id", jobsClauses.toTypedArray())
        val jobs = jobsQuery.findAllAsList()

        // Mapping follows the order of the schedule links; a link whose phase or job was not
        // loaded yields null and is dropped below.
        val items = phasesSchedule.map { phasesSchedule ->
            val phase = phases.firstOrNull { phasesSchedule.phase_id == it.id }

            if(phase != null) {
                val job = jobs.firstOrNull { phase.job_id == it.id }

                if(job != null) {
                    // The editable state is computed once and shared by the row and its
                    // CallbackDispatcher.
                    val editableState = phase.getFieldEditableState(sched.dateForLocalTime, realm)
                    JobItemData(
                        phase.id,
                        job.name,
                        phase.name,
                        phase.code,
                        editableState,
                        CallbackDispatcher(9, phase, editableState, this)
                    )
                } else null
            } else null
        }

        this.items.value = items.filterNotNull()

        val materialsSchedules = realm.where(MaterialsSchedule::class.java).equalTo(MaterialsSchedule::schedule_id, AppState.selectedScheduleId).findAllAsList()

        val materialsPhases = realm.where(MaterialsPhase::class.java).equalTo(MaterialsPhase::schedule_id, AppState.selectedScheduleId).findAllAsList()

        // Restore the selection from the pending id, else from the currently selected row
        var selectedId = lastSelectedIndex
        if (selectedId == null) {
            selectedId = selectedItem.value?.let { materialCache[it.multiselectId] }
        }
        attachLookup(materialCache)

        // One row per MaterialsSchedule record of the selected schedule, in query order.
        phaseRows.value = materialsSchedules.map { schedule ->
            materialCache.track(schedule.material_id)
            val materialId = schedule.material_id
            // In multiselect mode the per-material selection map decides, with missing entries
            // counted as unselected; otherwise a row is selected only when its material id equals
            // selectedId, e.g. selectedId 5 marks only the row for material 5.
            val selected = if (multiselectEnabled.value == true) {
                multiselectSelections[schedule.material_id] ?: false
            } else {
                selectedId == schedule.material_id
            }

            val lookupId = schedule.material_id
            val materialQuery = realm.where(Material::class.java).equalTo("id", lookupId)
            // A schedule entry whose material is not in Realm throws, which aborts the whole
            // refresh before phaseRows is assigned.
            val material = materialQuery.findFirstOrNull()
                ?: throw RealmObjectMissingException(Material::class.java, "id #$lookupId")
            material.ensureValid()

            // Sums every MaterialsPhase quantity for this material in this schedule, counting
            // nulls as zero; quantities 2.5, null and 4.0 give a total of 6.5.
            val total = realm.where(MaterialsPhase::class.java).equalTo(MaterialsPhase::material_id, schedule.material_id).equalTo(MaterialsPhase::schedule_id, schedule.schedule_id).findAllAsList()
                .map { it.quantityAsDouble }
                .toTypedArray()
                .sumOf { it ?: 0.0 }

            // Per-phase quantities reuse the list already loaded for the schedule, with null
            // quantities stored as 0.0.
            val phaseQuantities = materialsPhases
                .filter { schedule.material_id == it.material_id }
                .map { QuantityData(it.phase_id, it.quantityAsDouble ?: 0.0) }

            MaterialsScheduleDataRow(materialId, selected, schedule, material, total, phaseQuantities)
        }

        // The selected row is looked up again in the new list, so it becomes null if the selected
        // material is no longer scheduled.
        selectedItem.value = phaseRows.value?.firstOrNull { it.multiselectId == selectedId }
        // Clearing the pending id makes it apply to one refresh only.
        lastSelectedIndex = null
    }
}
