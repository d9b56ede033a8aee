/*
 * A row in the job list, built by refreshData from each job.
 */
package app.report

data class JobListItem(
    val id: Int,
    val name: String,
    val code: String
)
