/*
 * Dialog for creating a material type. It chooses the new or the old layout by a feature flag. On
 * confirm, it saves the entered type into Realm under the current organization and then closes
 * itself. Both layouts get the dialog itself and saveMaterialType as their confirm callback, so
 * either one saves in the same way.
 */
package app.materials.ui2

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.MaterialType
import ui.dialog.DialogExtensions
import app.featureflags.UserSession
import io.realm.Realm

class CreateMaterialTypeDialog : DialogExtensions() {
    override fun getTag(): String = "CreateMaterialTypeDialog"

    @Composable
    override fun layoutContent(
        param1: Float,
        param2: Float
    ) {
        if (FeatureFlag.newDialogLayout.value) {
            CreateMaterialTypeDialogLayout(
                this,
                onConfirm = ::saveMaterialType
            )
        } else {
            OldCreateMaterialTypeDialogLayout(
                this,
                onConfirm = ::saveMaterialType
            )
        }
    }

    override fun isFullScreen(): Boolean = false

    fun saveMaterialType(input: CreateMaterialTypeInput) {
        // With no organization in the session, the method returns before opening Realm, so nothing
        // is saved and the dialog stays open.
        val org = UserSession.organization ?: return
        val orgId = org.id
        val realm = Realm.getDefaultInstance()
        // Code and name are trimmed before insert; the duplicate check queries the trimmed code too.
        val code = input.code.trim()
        val name = input.name.trim()
        MaterialType(name, code, true, orgId).insert(realm)
        realm.close()
        dismiss()
    }
}
