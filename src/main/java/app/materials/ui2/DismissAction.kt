/*
 * Zero-argument callback that dismisses its owner dialog and does nothing when the owner is null.
 */
package app.materials.ui2

class DismissAction(
    private val owner: CreateMaterialDialog?,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        owner?.dismiss()
    }
}
