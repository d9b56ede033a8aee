package app.selection

/** One option of a picker: the picked [value], its shown [text] and an optional second line. */
data class SelectionItem<T>(val value: T, val text: String, val description: String?)
