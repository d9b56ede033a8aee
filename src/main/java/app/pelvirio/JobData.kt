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
) {
    /** The names the signoff list page's header reads these under. */
    val title: String get() = name
    val subtitle: String get() = code
    val detail: String? get() = statusName
    val isEditable: Boolean get() = editable
}
