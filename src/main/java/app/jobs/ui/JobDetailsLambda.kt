/*
 * Kind 0 yields a type-1 ViewModelFactory for the fragment's job_id, or for 0 without arguments;
 * other kinds reload the fragment's model.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

class JobDetailsLambda(val fragment: JobDetailsFragment, val kind: Int) : () -> Any {
    override fun invoke() : Any {
        return when(kind) {
            0 -> ViewModelFactory(fragment.arguments?.getInt("job_id") ?: 0, 1);
            else -> {
                fragment.model.reload();
                Unit
            }
        }
    }
}
