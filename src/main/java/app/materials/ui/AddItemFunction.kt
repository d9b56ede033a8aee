/*
 * Adapts EquipmentPicker.addItem into a Function0 that calls it when invoked.
 */
package app.materials.ui

// Function reference to EquipmentPicker.addItem.
internal class AddItemFunction(private val picker: EquipmentPicker) : Function0<Unit> {
    override fun invoke() {
        picker.addItem()
    }
}
