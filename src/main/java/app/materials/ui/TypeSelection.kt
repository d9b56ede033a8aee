package app.materials.ui

import app.selection.SelectionItem

/**
 * The open sub-list of a two-level picker: the chosen type, its options and its sub-types.
 */
data class TypeSelection(
    val selected: SelectionItem<*>,
    val options: List<SelectionItem<*>>,
    val types: List<SelectionItem<*>>,
)
