/*
 * Zero-argument callback that dismisses the allocation dialog fragment; a null dialog does
 * nothing.
 */
package app.schedule2


class DismissAction(
    private val dialog: AllocationDialogFragment?,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        if (caseIndex != 0) {
            dialog?.let { it.dismiss() }
        } else {
            dialog?.let { it.dismiss() }
        }
    }
}
