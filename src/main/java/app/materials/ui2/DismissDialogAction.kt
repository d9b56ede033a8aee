/*
 * Dismiss handler for the material amounts dialog, chosen by an action code; a null dialog makes
 * every action do nothing.
 */
package app.materials.ui2

class DismissDialogAction(
    private val dialog: MaterialAmountsDialog?,
    private val action: Int
    ) : () -> Unit{
    override fun invoke(){
        // Codes 0 and 1 only close the dialog; any other code saves first.
        when (action) {
            0 -> dialog?.dismiss()
            1 -> dialog?.dismiss()
            else -> {
                dialog?.phaseItemSync?.saveToRealm()
                dialog?.dismiss()
            }
        }
    }
}
