/*
 * Dismisses the captured dialog when invoked. Every value of which, including unmatched ones,
 * takes this same path, and a null dialog does nothing.
 */
package app.timeclock

import ui.dialog.DialogExtensions

class DismissDialogAction(val dialog: DialogExtensions?, val which: Int) : Function0<Unit> {
    override fun invoke() {
        when (which) {
            0 -> {
                dialog?.dismiss()
            }
            1 -> {
                dialog?.dismiss()
            }
            else -> {
                dialog?.dismiss()
            }
        }
    }
}
