/*
 * Click handler that dismisses the dialog state when present and then calls the callback; every
 * kind value takes the same two steps in the same order.
 */
package app.schedule.ui

internal class DismissThenRunAction(private val dialogState: UnfinishedScheduleListDialog?, private val onDismiss: () -> kotlin.Unit, private val kind: Int) : () -> kotlin.Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                dialogState?.dismiss()
                onDismiss()
            }
            else -> {
                dialogState?.dismiss()
                onDismiss()
            }
        }
    }
}
