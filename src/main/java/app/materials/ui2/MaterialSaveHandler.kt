/*
 * Save callback handed to the create-material layouts; for every index, it forwards the entered
 * input to the dialog's saveMaterial.
 */
package app.materials.ui2

class MaterialSaveHandler(
    private val dialog: CreateMaterialDialog,
    private val index: Int,
) : (CreateMaterialInput) -> Unit {
    override fun invoke(input: CreateMaterialInput) {
        when (index) {
            0 -> dialog.saveMaterial(input)
            else -> dialog.saveMaterial(input)
        }
    }
}
