/*
 * Holds a minimal id, name and code row for the matched-jobs list.
 */
package app.geofence

data class JobItemDataRow(
    val id: Int,
    val name: String,
    val code: String,
)
