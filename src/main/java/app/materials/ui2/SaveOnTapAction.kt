package app.materials.ui2

class SaveOnTapAction(
    private val dialog: MaterialAmountsViewModel?,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // Does nothing while unlocked or when the view model is null.
        if (dialog?.scheduleLocked?.value == true) {
            dialog?.insert(position)
        }
    }
}
