/*
 * Zero-argument callback that closes the given dialog. Some cases also run its onDismiss hook
 * first, and a null dialog makes the call do nothing.
 */
package app.schedule2

import ui.dialog.DialogExtensions

class DialogDismissAction(
    private val dialog: DialogCallbacks?,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                dialog?.let { d -> d.dismiss() }
            }
            1 -> {
                dialog?.let { d -> d.dismiss() }
            }
            // From case 2 upward, and for any unmatched value, onDismiss runs before dismiss(). It
            // is skipped when the hook is null.
            2 -> {
                dialog?.onDismiss?.invoke()
                dialog?.let { d -> d.dismiss() }
            }
            else -> {
                dialog?.onDismiss?.invoke()
                dialog?.let { d -> d.dismiss() }
            }
        }
    }
}
