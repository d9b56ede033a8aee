/*
 * Fills a lazy list with one row per job through renderJobItem, passing the requirement, unit and
 * location flags unchanged. Tapping a row hands that job to the dialog's selectJob.
 */
package app.geofence

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.alritor.crewtracksandroid.models.User

/**
 * All values are fixed per instance, so a new job list or setting needs a new instance.
 */
class JobListLambda(
    private val jobs: List<GeofenceJobData>,
    private val userGeofenceRequirement: User.GeofenceRequirement,
    private val usesKilometers: Boolean,
    private val locationRequired: Boolean,
    private val dialogState: AddJobItemGeofenceDialog?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            // Rows are keyed by position because items gets no key. With a null dialogState, rows
            // still render but taps do nothing.
            0 -> scope.items(jobs) { job ->
                renderJobItem(
                    job,
                    userGeofenceRequirement,
                    usesKilometers,
                    locationRequired,
                    onClick = { dialogState?.selectJob(job) }
                )
            }
            else -> scope.items(jobs) { job ->
                renderJobItem(
                    job,
                    userGeofenceRequirement,
                    usesKilometers,
                    locationRequired,
                    onClick = { dialogState?.selectJob(job) }
                )
            }
        }
    }
}
