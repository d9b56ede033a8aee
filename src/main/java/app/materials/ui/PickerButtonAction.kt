package app.materials.ui

/**
 * A picker's back/close button: reports that nothing was picked ([code] tells the compiled
 * callers' buttons apart).
 */
internal class PickerButtonAction(private val code: Int, private val content: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = content(null)
}
