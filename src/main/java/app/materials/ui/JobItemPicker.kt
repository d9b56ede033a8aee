/*
 * Shows a job-and-phase selection dialog whose content follows two state flows filled by
 * JobSelectionLoader. onShown registers a Realm change listener and starts a load, each Realm
 * change starts another, and launchAfter chains every load behind the previous loadJob so results
 * publish in start order. layoutContent collects the flows into JobItemSelectionDialogLayout, and
 * onDismissed removes the listener and closes the Realm opened at construction.
 */
package app.materials.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import app.picker.JobPhaseMultiselectDialog
import androidx.compose.ui.unit.dp
import app.picker.launchAfter
import app.selection.SelectionItem
import io.realm.Realm
import io.realm.RealmChangeListener
import kotlinx.coroutines.flow.MutableStateFlow
import ui.dialog.DialogExtensions

internal class JobItemPicker(
    private val activity: AppCompatActivity,
    val onCloseWithoutSelection: () -> Unit,
    val onSelection: (Job, Phase) -> Unit,
    private val enableAdd: Boolean = false
) : DialogExtensions() {
    override fun getTag(): String = "JobItemSelectionDialog"
    /**
     * Null until the first load publishes, so the layout first receives null.
     */
    internal val data = MutableStateFlow<Map<SelectionItem<Unit>, ScheduleRow>?>(null)
    /**
     * Set by the mapper to whether the selected schedule has dynamicJobsEnabled.
     */
    internal val addEnabled = MutableStateFlow(false)
    private val realm: Realm = Realm.getDefaultInstance()

    /**
     * The most recently started load; each new load waits for it to end before running.
     */
    private var loadJob: kotlinx.coroutines.Job? = null

    // Reloads the items whenever the Realm changes while the dialog is shown.
    private val realmListener = RealmChangeListener<Realm> {
        // Every change starts a new load after the previous one has ended, so the newest publishes last.
        loadJob = scope.launchAfter(loadJob) {
            JobSelectionLoader().load(this@JobItemPicker)
        }
    }

    @Composable
    override fun layoutContent(width: Float, height: Float) {
        // Each value the loader publishes recomposes the layout with the new map.
        val jobs by data.collectAsState()
        val isAddEnabled by addEnabled.collectAsState()
        JobItemSelectionDialogLayout(
            width.dp,
            jobs,
            enableAdd,
            { onCloseWithoutSelection() },
            { job, phase -> onSelection(job, phase) },
            isAddEnabled,
            ::addItem
        )
    }

    private fun addItem() {
        val dialog: DialogExtensions = JobPhaseMultiselectDialog(activity)
        // With no lifecycleOwner the add dialog is not shown and nothing else happens.
        lifecycleOwner?.let { dialog.show(it) }
    }

    override fun onDismissed() {
        // Removing the listener first stops further reloads once the dialog is gone.
        realm.removeChangeListener(realmListener)
        realm.close()
    }

    override fun onShown() {
        realm.addChangeListener(realmListener)
        loadJob = scope.launchAfter(loadJob) {
            JobSelectionLoader().load(this@JobItemPicker)
        }
    }

    override fun getPaddingFor(value: Int): Int = SelectionPickers.shrink(value)

    override fun getContentAngle(value: Int): Int = 0
}
