package app.jobs.ui

/**
 * Data class to hold status change information
 */
data class StatusChange(
    val prevStatusId: Int,
    val newStatusId: Int,
    val newStatusName: String,
    val togglesNotEditable: Boolean
)
