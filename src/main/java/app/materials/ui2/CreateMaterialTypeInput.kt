/*
 * Carries the code and name entered for a new material type to onConfirm.
 */
package app.materials.ui2

data class CreateMaterialTypeInput(
    val code: String,
    val name: String
)
