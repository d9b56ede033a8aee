/*
 * Acts as a zero-argument callback whose action depends on source. With 0 it saves the pending
 * status changes behind a loading dialog. With 1 or 2 it discards them and dismisses the listener.
 * Any other value first collects the jobs and job items that the changes make not editable. If
 * there are any, it shows a LockingJobsDialog whose confirm callback is a new ScheduleCallback
 * with source 0, so the save runs only after confirmation; otherwise it saves at once. The
 * listener's statusState is the shared state that is read here and cleared either here or by the
 * save.
 */
package app.jobs.ui

import app.util2.findFirstAndRegister
import app.util2.register
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback used by the status change dialog; [source] selects the action that runs.
 */
class ScheduleCallback(private val jobStatusListener: JobStatusListener?, val source: Int) : () -> Unit {

    override fun invoke() {
        when (source) {
            0 -> {
                // With source 0 a null listener throws NullPointerException before any coroutine
                // starts.
                val listener = jobStatusListener!!
                // This runs on the main dispatcher because the save first shows a dialog through
                // the activity's fragment manager.
                CoroutineScope(Dispatchers.Main).launch { showLoadingDialogCoroutine(listener) }
            }
            1, 2 -> {
                // Discard the pending status changes and dismiss the dialog
                jobStatusListener?.statusState?.let {
                    it.itemsById.clear()
                    it.itemsByName.clear()
                }
                jobStatusListener?.dismiss()
                return
            }
            else -> {
                // With a null listener this branch does nothing at all.
                if (jobStatusListener != null) {
                    val statusState = jobStatusListener.statusState!!
                    /* Collect the jobs and job items whose new status makes them not editable.
                     * If there are any, ask for confirmation before the changes are saved.
                     */
                    val realm = Realm.getDefaultInstance()

                    // First, collect the job "not editable" status changes.
                    val jobsToLock: MutableList<NotEditableDataRow> = ArrayList()
                    // Keeps only the jobs whose status really changes and whose new status toggles
                    // not-editable.
                    val jobsMap = statusState.itemsById.filterValues { statusChange ->
                        val result =
                            statusChange.prevStatusId != statusChange.newStatusId && statusChange.togglesNotEditable
                        result
                    }
                    for ((key, value) in jobsMap) {
                        // Each selected job must exist in Realm; a missing id throws
                        // RealmObjectMissingException.
                        val job = realm.where(Job::class.java)
                            .equalTo("id", key)
                            .findFirstAndRegister()
                            ?: throw RealmObjectMissingException(
                                Job::class.java,
                                "id #$key"
                            )
                        job.register()
                        // Job-level rows carry no items, only the new status name shown for the
                        // job.
                        jobsToLock.add(NotEditableDataRow(job, emptyList(), value.newStatusName))
                    }

                    val jobsContainingItems: MutableMap<Int, MutableList<NotEditableJobItemDetails>> =
                        HashMap()
                    // A phase is looked up for every entry, even an unchanged one, so a missing
                    // phase id throws regardless of its status.
                    for ((key, value) in statusState.itemsByName) {
                        val item = realm.where(Phase::class.java)
                            .equalTo("id", key)
                            .findFirstAndRegister()
                            ?: throw RealmObjectMissingException(
                                Phase::class.java,
                                "id #$key"
                            )
                        item.register()
                        // Skip items whose job is already in the list
                        val currentJobIdList = jobsToLock.map { it.job.id }
                        if ((value.prevStatusId != value.newStatusId)
                            && value.togglesNotEditable && !currentJobIdList.contains(item.job_id)
                        ) {
                            // Groups items by parent job id. For example, items 7 and 8 of job 3
                            // and item 9 of job 5 give {3: [7, 8], 5: [9]}, which becomes two
                            // rows.
                            val jobItems = jobsContainingItems
                                .getOrPut(item.job_id) { mutableListOf() }

                            jobItems.add(NotEditableJobItemDetails(item, value.newStatusName))
                        }
                    }
                    jobsToLock.addAll(
                        jobsContainingItems.map { entry: Map.Entry<Int, MutableList<NotEditableJobItemDetails>> ->
                            val job = realm.where(Job::class.java).equalTo("id", entry.key)
                                .findFirstAndRegister()
                                ?: throw RealmObjectMissingException(
                                    Job::class.java,
                                    "id #${entry.key}"
                                )
                            job.register()
                            // Item-grouped rows have a null status name, which sets them apart
                            // from job-level rows.
                            NotEditableDataRow(job, entry.value, null)
                        })

                    realm.close()
                    if (jobsToLock.isNotEmpty()) {
                        // Confirming the dialog re-enters this class with source 0, which performs
                        // the save.
                        val callback = ScheduleCallback(jobStatusListener, 0)
                        LockingJobsDialog(jobsToLock, callback).apply {
                            // attach is called only when the listener has a selectionState.
                            jobStatusListener.selectionState?.let { attach(it) }
                        }

                    } else {
                        CoroutineScope(Dispatchers.Main).launch { showLoadingDialogCoroutine(jobStatusListener) }
                    }
                }
            }
        }
    }
}
