/*
 * Carries the three texts a create-material dialog submits on save.
 */
package app.materials.ui2

data class CreateMaterialInput(
    val name: String,
    val code: String,
    val unit: String
)
