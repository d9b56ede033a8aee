package app.materials.ui2

class SaveOnTapAction(
    private val dialog: MaterialAmountsViewModel?,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // Does nothing outside multiselect mode or when the view model is null.
        if (dialog?.multiselectEnabled?.value == true) {
            dialog?.toggleSelection(position)
        }
    }
}
