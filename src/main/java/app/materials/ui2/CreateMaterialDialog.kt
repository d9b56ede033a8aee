/*
 * Creates a material of the given type: whichever layout the feature flag picks calls
 * saveMaterial, which writes the trimmed fields to the default Realm, passes the inserted result
 * to onSaveCallback and closes the dialog.
 */
package app.materials.ui2

import androidx.compose.runtime.Composable
import ui.dialog.DialogExtensions
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import io.realm.Realm

class CreateMaterialDialog(
    val materialType: MaterialType,
    val onSaveCallback: (Material) -> Unit,
) : DialogExtensions() {
    private val tag = "CreateMaterialDialog"

    override fun getTag(): String = tag

    /**
     * Back presses and outside taps never close the dialog, so typed input stays until a save or
     * an explicit dismiss.
     */
    override fun shouldDismissOnBackPress() = false
    override fun shouldDismissOnClickOutside() = false

    @Composable
    override fun layoutContent(width: Float, height: Float) {
        if (FeatureFlag.newDialogLayout.value) {
            CreateMaterialDialogLayout(this, MaterialSaveHandler(this, 0))
        } else {
            OldCreateMaterialDialogLayout(this, MaterialSaveHandler(this, 1))
        }
    }

    fun saveMaterial(input: CreateMaterialInput) {
        // Each field is trimmed before storing, so " Bolt " saves as "Bolt"; the Realm is closed
        // before the callback runs.
        val realm = Realm.getDefaultInstance()
        val name = input.name.trim()
        val code = input.code.trim()
        val unit = input.unit.trim()
        val material = Material(
            materialType.id,
            code,
            name,
            unit,
            true
        ).insert(realm)
        realm.close()
        onSaveCallback.invoke(material)
        dismiss()
    }
}
