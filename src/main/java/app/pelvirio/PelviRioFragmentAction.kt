/*
 * Runs one of three fragment actions chosen by actionId and returns the result typed as Any, so a
 * caller that needs the factory must cast it. Id 0 builds a ViewModelFactory, id 1 deletes
 * unsigned signoffs, and any other id removes signoffs through the fragment.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment
import app.jobs.ui.ViewModelFactory

class PelviRioFragmentAction(
    private val fragment: PelviRioListFragment,
    private val actionId: Int
) : () -> Any {

    override fun invoke(): Any {
        when (actionId) {
            0 -> {
                // view model factory for the job passed in the fragment arguments
                val jobId = fragment.arguments?.getInt("job_id") ?: 0
                return ViewModelFactory(jobId, 2)
            }
            1 -> {
                // delete every unsigned signoff, then reload the list
                val viewModel = fragment.model
                viewModel.realm.beginTransaction()
                for (row in viewModel.currentRows()) {
                    if (!row.pelviRio.isSigned) {
                        row.pelviRio.delete(viewModel.realm)
                    }
                }
                viewModel.realm.commitTransaction()
                // The reload runs after the commit, so the list is rebuilt from database contents
                // that no longer hold the deleted rows.
                fragment.model.reload()
                return Unit
            }
            else -> {
                fragment.removeSignoffs()
                return Unit
            }
        }
    }
}
