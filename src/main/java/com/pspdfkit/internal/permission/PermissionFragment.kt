package com.pspdfkit.internal.permission

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pspdfkit.R

internal class PermissionFragment(val permissions: Array<String>) : Fragment() {

    var onPermissionGrantedCallback: ((Boolean) -> Unit)? = null

    @StringRes
    var permissionsRationale = 0

    var hasPendingRequest = false
        private set
    private var shouldFinish = false

    private lateinit var permissionsRequestLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var settingsMenuLauncher: ActivityResultLauncher<Intent>

    /**
     * False only when every requested permission is a storage permission; then a single grant is
     * accepted.
     */
    private val requiresAllPermissionsGranted: Boolean
        get() {
            // Check if any of the required permissions are other than external storage permissions.
            for (permission in permissions) {
                if (!AndroidPermissionHandler.getExternalStoragePermissionHandler().handlesPermission(permission)) {
                    return true
                }
            }
            return false
        }

    /**
     * The callback fires before removal, whether or not the fragment can be removed now.
     */
    private fun finish(granted: Boolean) {
        onPermissionGrantedCallback?.invoke(granted)

        // Removal is delayed to onResume when the fragment is not resumed, since committing then
        // could hit a saved state.
        if (isResumed) {
            // It's safe to commit the transaction immediately
            if (isAdded) {
                parentFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commit()
            }
        } else {
            // The fragment is removed once it is resumed.
            shouldFinish = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending flag across recreation so requestPermissions in the handler is not
        // repeated.
        hasPendingRequest = savedInstanceState?.getBoolean(STATE_PENDING_REQUEST, false) ?: false

        // Initialize the permissions request result launcher.
        permissionsRequestLauncher = registerForActivityResult(RequestMultiplePermissions()) { handlePermissionResults(this, it) }

        // Initialize the settings menu result launcher.
        settingsMenuLauncher = registerForActivityResult(StartActivityForResult()) { ignoreActivityResult(it) }
    }

    override fun onResume() {
        super.onResume()

        // If the fragment should be removed on resume, in that case if a fragment transaction
        // commit was attempted before the parent was in the resume state, we do so now.
        if (shouldFinish) {
            shouldFinish = false
            if (isAdded) {
                parentFragmentManager.beginTransaction()
                    .remove(this)
                    .commit()
            }
        }
    }

    /**
     * A null context means the fragment is detached, so no dialog is shown.
     */
    private fun showPermissionSettingsDialog(contextForDialog: Context?) {
        val context = contextForDialog ?: return
        AlertDialog.Builder(context)
            .setMessage(context.getString(permissionsRationale))
            .setNegativeButton(
                context.getString(R.string.pspdf__cancel)
            ) { dialogInterface, _ -> dialogInterface.cancel() }
            .setPositiveButton(context.getString(R.string.pspdf__open_settings)) { dialogInterface, _ ->
                dialogInterface.dismiss()

                // Create an intent to open the settings for our app.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val packageName = context.packageName
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                settingsMenuLauncher.launch(intent)
            }.setOnDismissListener { onSettingsDialogDismissed(this, it) }
            .setCancelable(true)
            .show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_PENDING_REQUEST, hasPendingRequest)
    }

    fun requestPermissions() {
        hasPendingRequest = true
        permissionsRequestLauncher.launch(permissions)
    }

    companion object {
        private const val STATE_PENDING_REQUEST = "hasPendingRequest"

        private const val REQUEST_PERMISSIONS = 9041
        private const val REQUEST_PERMISSION_SETTING = 9042

        private fun ignoreActivityResult(result: ActivityResult) {
            // Nothing to do when the user returns from the settings screen.
        }

        private fun handlePermissionResults(fragment: PermissionFragment, grantResults: Map<String, Boolean>) {
            // The request has been answered, so a later call may request again.
            fragment.hasPendingRequest = false
            // Example: RECORD_AUDIO alone needs its one entry true; the two storage permissions
            // below Q need only one true.
            if (fragment.requiresAllPermissionsGranted) {
                // All requested permissions must be granted.
                if (grantResults.size == fragment.permissions.size) {
                    // An empty result map is treated as success.
                    if (grantResults.isEmpty()) {
                        fragment.finish(true)
                        return
                    }

                    // Check if any permissions were rejected.
                    if (grantResults.all { it.value }) {
                        // All requested permissions were granted.
                        fragment.finish(true)
                        return
                    }
                }
            } else if (grantResults.any { it.value }) {
                // This is essentially an external storage permission request that requires only
                // one of the requested permissions to be granted in order to continue.
                fragment.finish(true)
                return
            }

            // No permissions were granted in case of external storage request, or some permissions
            // were not granted in case of multi-permission request.
            if (!fragment.shouldShowRequestPermissionRationale(fragment.permissions.first())) {
                // If the user decided to permanently reject this permission,
                // show the user a dialog with a link to the Settings Menu.
                fragment.showPermissionSettingsDialog(fragment.context)
                return
            }

            // The permission was not granted.
            fragment.finish(false)
        }

        private fun onSettingsDialogDismissed(fragment: PermissionFragment, dialogInterface: DialogInterface) {
            // The settings dialog was closed.
            fragment.finish(false)
        }
    }
}
