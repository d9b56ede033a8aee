/*
 * Calls toggleMultiselect and then selects the given job, but only when initialLoad is true and
 * the list is neither refreshing nor failed. Even then it acts only if multiSelectMode is exactly
 * false. When the mode is true or null, nothing happens.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.ui.job.JobsListFragment

internal class JobLoadAction(
    private val initialLoad: Boolean,
    private val refreshing: Boolean,
    private val failed: Boolean,
    private val fragment: JobsListFragment,
    private val selection: JobDataRow,
) : Function0<Unit> {
    override fun invoke() {
        if (!initialLoad || refreshing || failed) {
            return
        }

        fragment.apply {
            if (model.multiSelectMode.value == false) {
                model.toggleMultiselect()

                model.toggleSelection(
                    multiselectId = selection.job.id,
                )
            }
        }
    }
}
