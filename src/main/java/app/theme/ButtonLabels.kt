package app.theme

/** The title and text of the message a disabled button shows when tapped. */
data class ButtonLabels(val title: String, val text: String)

/** Where the screen that is showing registers how a disabled button's message is shown. */
object DisabledHelpRegistry {
    var showCallback: ((ButtonLabels) -> Unit)? = null
}

/** Shows this message through the registered callback; none registered is a programming error. */
fun ButtonLabels.onDisabledClick() {
    (DisabledHelpRegistry.showCallback
        ?: throw IllegalStateException("showDisabledHelpMessageCallback not registered")).invoke(this)
}
