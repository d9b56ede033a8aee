/*
 * Carries a job's display fields, optional coordinates and its items; details simply returns the
 * code, so the line under the name shows the code.
 */
package app.schedule.ui

import com.alritor.crewtracksandroid.models.unsynced.Coordinates

data class JobDisplayData(
    val code: String,
    val name: String,
    val status: String?,
    val address: String?,
    val coordinates: Coordinates?,
    val description: String?,
    val items: List<JobItemDisplayData>,
) {
    /** The line under the job's name. */
    val details: String get() = code
}
