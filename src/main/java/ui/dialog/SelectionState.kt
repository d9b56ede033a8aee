package ui.dialog

/** What a [DialogExtensions] dialog attaches to: the activity that shows it. */
interface SelectionState {
    fun addDialog(dialog: DialogExtensions)
}
