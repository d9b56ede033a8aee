package app.pelvirio

/**
 * Plain value holder for one job; statusName may be null and is shown as "<?>" when absent.
 */
data class JobData(
    val id: Int,
    val name: String,
    val code: String,
    val statusName: String?,
    val editable: Boolean
)
