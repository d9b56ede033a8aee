/*
 * Wraps a CreateMaterialTypeDialog as a plain function so each input reaches its saveMaterialType.
 */
package app.materials.ui2

class EventForwarder(
    val owner: CreateMaterialTypeDialog,
    val kind: Int
) : (CreateMaterialTypeInput) -> Unit {

    override fun invoke(input: CreateMaterialTypeInput) {
        when (kind) {
            0 -> owner.saveMaterialType(input)
            else -> owner.saveMaterialType(input)
        }
    }
}
