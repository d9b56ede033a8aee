package app.materials.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import ui.dialog.DialogExtensions
import app.picker.JobPhaseMultiselectDialog
import app.realm.findAllAsList
import app.featureflags.AppState
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dialog listing jobs reachable from the selected schedule through its phases, each paired with
 * its customer, with an add action.
 */
class JobSelectionDialog(
    private val activity: AppCompatActivity,
    val onCloseWithoutSelection: () -> Unit,
    val onSelection: (Any) -> Unit,
    private val multiSelect: Boolean = false
): DialogExtensions() {
    /** The close-without-selection handler, as the shared close action (app.clocking.ItemSelectLambda) calls it. */
    val callback get() = onCloseWithoutSelection
    override fun getTag(): String = "JobSelectionDialog"
    
    // Loaded job selections, null until loading has finished
    val data = MutableStateFlow<List<Any>?>(null)
    
    /**
     * Spacing is taken from SelectionPickers.shrink for every resource id.
     */
    override fun getPaddingFor(resourceId: Int): Int = SelectionPickers.shrink(resourceId)
    
    /**
     * StateFlow for whether the add button is enabled.
     */
    val addEnabled = MutableStateFlow(false)
    
    /**
     * Add job function - shows the JobPhaseMultiselectDialog.
     */
    private fun addJob() {
        // The dialog is shown only when selectionState is non-null; otherwise addJob does nothing.
        val dialog = JobPhaseMultiselectDialog(activity)
        lifecycleOwner?.let { dialog.show(it) }
    }
    
    @Composable
    override fun layoutContent(width: Float, height: Float) {
        // Null until loadData publishes, letting the picker show a loading state distinct from no
        // jobs.
        val items = data.collectAsState().value
        // Starts false until the load has read the selected schedule's dynamic-jobs flag.
        val isAddEnabled = addEnabled.collectAsState().value
        
        MaterialTypePickerSection.showMaterialTypePicker(
            items,
            multiSelect,
            { onCloseWithoutSelection() },
            { selected -> onSelection(selected!!) },
            isAddEnabled,
            { this.addJob() }, currentComposer, 0
        )
    }

    override fun onShown() {
        // Realm work runs on the IO dispatcher with a realm instance confined to this coroutine.
        scope.launch(Dispatchers.IO) {
            // The schedule id is captured once for the whole chain of queries.
            val selectedScheduleId = AppState.selectedScheduleId
            val realm = Realm.getDefaultInstance()

            // Get all PhasesSchedule records for selectedScheduleId
            val phasesScheduleList = realm.where(PhasesSchedule::class.java)
                .equalTo("schedule_id", selectedScheduleId).findAllAsList()
            // Get the phase IDs from phases schedule entries
            val phaseIds = phasesScheduleList.map {
                // Schedule to phases: each PhasesSchedule row contributes one phase id, duplicates
                // allowed.
                it.phase_id
            }.toTypedArray()

            // Get the job IDs for the Phase records with IDs in PhasesSchedule
            val jobIds = realm.where(Phase::class.java)
                .`in`("id", phaseIds).findAllAsList().map {
                    // Phases to jobs: many phases may belong to one job; the "in" query returns
                    // each job once.
                    it.job_id
                }.toTypedArray()

            // Query the Job table for ids matching the job IDs
            val jobs = realm.where(Job::class.java)
                .`in`("id", jobIds)
                .findAllAsList()

            // Get related customers for each job
            val customerIds = jobs.map {
                // Customer ids may repeat when one customer owns several jobs.
                it.customer_id
            }.toTypedArray()

            // Customers are fetched in one query instead of per job.
            val customers = realm.where(Customer::class.java)
                .`in`("id", customerIds)
                .findAllAsList()
            // Results are already copied into lists, so closing here leaves them usable for the
            // mapping below.
            realm.close()

            // Publish the loaded jobs together with their customers
            withContext(Dispatchers.Default) {
                // Linear search per job: a job whose customer_id matches no loaded customer gets a
                // null customer.
                data.value = jobs.map { job ->
                    JobSelectionData(customers.firstOrNull { it.id == job.customer_id }, job)
                }
                // False when no schedule is selected.
                addEnabled.value = AppState.selectedSchedule?.dynamicJobsEnabled == true
            }
        }
    }
}
