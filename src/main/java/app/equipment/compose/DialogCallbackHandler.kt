package app.equipment.compose

/**
 * The hours dialog's buttons: selector 3 confirms (the dialog saves its hours when dismissed), any
 * other selector clears the loaded state first, so closing saves nothing.
 */
class DialogCallbackHandler(
    private val dialog: EquipmentTimeDialog?,
    private val selector: Int,
) : () -> Unit {
    override fun invoke() {
        val dialog = dialog ?: return
        if (selector != 3) dialog.phaseItemSync.destroy()
        dialog.dismiss()
    }
}
