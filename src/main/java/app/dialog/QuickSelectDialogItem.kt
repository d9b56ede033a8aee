package app.dialog

/**
 * One row of a quick-select list: [id] is handed back when the row is picked, [label] is shown and
 * matched by the search, and a row that is not [isSelectable] is shown but cannot be picked.
 */
data class QuickSelectDialogItem(
    @JvmField val id: Int?,
    val label: String,
    val isSelectable: Boolean = true,
)
