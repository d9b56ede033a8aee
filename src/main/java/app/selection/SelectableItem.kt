package app.selection

import com.alritor.crewtracksandroid.models.util.AlritorModel

/**
 * One row of a picker: the label (and detail line) of a model, whether it was already chosen
 * before the picker opened (shown checked, not changeable) and whether it is picked now.
 * isSelectable marks a row that matched the search only through its children: opening it keeps
 * the search text for the next level.
 */
data class SelectableItem(
    val label: String,
    val detail: String? = null,
    val isSelectedInitially: Boolean = false,
    val isSelected: Boolean = false,
    val isSelectable: Boolean = false,
    val model: AlritorModel<*>,
)
