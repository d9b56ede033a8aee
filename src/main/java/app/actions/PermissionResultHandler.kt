/*
 * Handles a permission launcher result: kind 0 expects a single Boolean, any other kind a map from
 * permission to granted flag. When something is denied it shows a MessageDialogFragment tagged
 * "Permission Denied", built from a string resource and the owner's permissionLabels, then passes
 * one Boolean to owner.callback when that is set.
 */
package app.actions

import androidx.activity.result.ActivityResultCallback
import app.dialog.MessageDialogFragment
import androidx.compose.ui.text.style.TextAlign
import app.theme.ButtonLabels

class PermissionResultHandler(
    val owner: PermissionRequester,
    val kind: Int,
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val resultBool = result as Boolean

                if (!resultBool) {
                    // The single-permission case shows the first label in permissionLabels,
                    // whichever permission was asked for.
                    val deniedPermission = owner.permissionLabels.values.firstOrNull()
                    deniedPermission?.let {
                        MessageDialogFragment(
                            ButtonLabels(owner.context.getString(2131952449), deniedPermission),
                        ).show(owner.fragmentManager, "Permission Denied")
                    }
                }
                // Call users callback function with the result of the callback.
                owner.callback?.invoke(result)
            }

            else -> {
                val resultMap = result as Map<String, Boolean>
                // An empty map counts as all granted, since all over no values is true.
                val allGranted = resultMap.values.all { it }

                if (!allGranted) {
                    val deniedKeys = resultMap.filter {
                        !it.value
                    }.keys
                    // E.g. {CAMERA=true, MIC=false, LOCATION=false} joins the MIC and LOCATION
                    // labels with a blank line between them and, with two denied keys, aligns them
                    // to the start; a single denied key is centred.
                    val deniedPermissions = deniedKeys.map {
                        owner.permissionLabels[it]
                    }.joinToString("\n\n")
                    if (deniedPermissions.isNotBlank()) {
                        MessageDialogFragment(
                            ButtonLabels(
                                owner.context.getString(2131952449),
                                deniedPermissions,
                            ),
                            if (deniedKeys.size > 1) TextAlign.Start else TextAlign.Center
                        ).show(owner.fragmentManager, "Permission Denied")
                    }
                }

                // Call users callback function with the result of the callback.
                owner.callback?.invoke(allGranted)
            }
        }
    }
}
