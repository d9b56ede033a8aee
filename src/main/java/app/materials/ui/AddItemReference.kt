/*
 * Wraps a dialog so that invoking it with no arguments calls the dialog's addItem.
 */
package app.materials.ui

class AddItemReference(
    private val receiver: MaterialSelectionDialog
) : Function0<Unit> {

    override fun invoke() {
        receiver.addItem()
    }
}
