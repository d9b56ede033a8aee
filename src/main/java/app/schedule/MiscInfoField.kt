package app.schedule

/**
 * One editable row; the three widths and total size the row, and a null focusIndex leaves it
 * outside keyboard focus order.
 */
data class MiscInfoField(
    val propertyId: Int,
    val label: String,
    val value: String?,
    val unit: String?,
    val type: FieldType,
    val labelWidth: Int,
    val fieldWidth: Int,
    val spacingWidth: Int,
    val totalWidth: Int,
    val focusIndex: Int?
) {
    /** The field's share of its row in the flow layout: its total width in grid columns. */
    val weight: Int get() = totalWidth
}
