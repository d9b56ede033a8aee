/*
 * Immutable value holding a job's numeric id, its name and its code.
 */
package app.production.support

data class JobData(
    val id: Int,
    val name: String,
    val code: String,
)
