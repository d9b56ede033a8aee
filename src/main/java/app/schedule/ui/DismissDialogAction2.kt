/*
 * Function object that dismisses the dialog when invoked, or does nothing if it is null; every
 * kind does the same.
 */
package app.schedule.ui

internal class DismissDialogAction2(
    private val dialog: CreateScheduleDialog?,
    private val kind: Int
) : () -> Unit {

    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                dialog?.dismiss()
            }
            else -> {
                dialog?.dismiss()
            }
        }
    }
}
