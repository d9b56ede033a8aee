package app.equipment.compose

/**
 * The hours dialog's buttons: selector 3 confirms (the hours are saved before the dialog is
 * dismissed, as the amounts dialog does), any other selector clears the loaded state, so closing
 * saves nothing.
 */
class DialogCallbackHandler(
    private val dialog: EquipmentTimeDialog?,
    private val selector: Int,
) : () -> Unit {
    override fun invoke() {
        val dialog = dialog ?: return
        if (selector == 3) dialog.phaseItemSync.saveToRealm() else dialog.phaseItemSync.destroy()
        dialog.dismiss()
    }
}
