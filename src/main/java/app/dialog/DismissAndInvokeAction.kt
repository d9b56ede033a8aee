/*
 * Dismisses a possibly null dialog, then runs its onDismiss callback.
 */
package app.dialog

internal class DismissAndInvokeAction(private val dialog: ValidationErrorsDialog?) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
        dialog?.onDismiss?.invoke()
    }
}
