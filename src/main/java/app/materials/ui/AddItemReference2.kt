/*
 * Adapts the dialog's addItem call into a no-argument function value.
 */
package app.materials.ui

class AddItemReference2(val receiver: EmployeeSelectionDialog) : () -> Unit {

    override fun invoke() {
        receiver.addItem()
    }
}
