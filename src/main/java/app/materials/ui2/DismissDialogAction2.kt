/*
 * Click action that dismisses the given dialog, or does nothing when the dialog is null.
 */
package app.materials.ui2

class DismissDialogAction2(
    private val dialog: CreateMaterialTypeDialog?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
    }
}
