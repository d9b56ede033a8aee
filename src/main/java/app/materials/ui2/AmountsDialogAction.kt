package app.materials.ui2

/**
 * The amounts dialog's buttons: selector 3 confirms (the entered quantity is saved as the
 * MaterialsPhase of the material, job item and schedule), any other selector closes without saving.
 */
class AmountsDialogAction(
    private val dialog: MaterialAmountsDialog?,
    private val selector: Int,
) : () -> Unit {
    override fun invoke() {
        val dialog = dialog ?: return
        if (selector == 3) {
            dialog.phaseItemSync.saveToRealm()
        } else {
            dialog.phaseItemSync.destroy()
        }
        dialog.dismiss()
    }
}
