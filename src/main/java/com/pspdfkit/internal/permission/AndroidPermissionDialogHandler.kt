package com.pspdfkit.internal.permission

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager

internal open class AndroidPermissionDialogHandler
/** Create a new permission handler for the given permissions. Once the permissions are requested,
 * the callback will be executed. The rationaleStringRes is a resource that should be used when
 * the user has permanently denied the requested permissions. The user will be able to go to settings.
 */
(
    private val permissions: Array<String>,
    private val rationaleStringRes: Int
) : AndroidPermissionHandler {
    // True only when every permission is granted; an empty array counts as granted.
    private fun hasPermissions(permissionProvider: PermissionProvider): Boolean {
        return permissions.all { permission -> permissionProvider.hasPermission(permission) }
    }

    /** Returns true if the provided permission should be handled by this handler. */
    override fun handlesPermission(permission: String): Boolean = permission in permissions

    @SuppressLint("CommitTransaction")
    override fun requestPermissions(
        context: Context,
        fragmentManager: FragmentManager,
        permissionProvider: PermissionProvider,
        callback: (Boolean) -> Unit
    ) {
        if (hasPermissions(permissionProvider)) {
            // Permission is already available.
            callback(true)
        } else {
            // First try to get an existing fragment if present.
            val fragment = (fragmentManager
                .findFragmentByTag(FRAGMENT_TAG) ?: PermissionFragment(permissions)) as PermissionFragment
            // Setting these replaces any callback and rationale left on a reused fragment, so only
            // the latest caller is notified.
            fragment.onPermissionGrantedCallback = callback
            fragment.permissionsRationale = rationaleStringRes

            // Posting to the main looper runs the add and the request after the current frame;
            // commitAllowingStateLoss lets the add go through after the state is saved.
            Handler(Looper.getMainLooper()).post {
                if (!fragment.isAdded) {
                    fragmentManager.beginTransaction()
                        .add(fragment, FRAGMENT_TAG)
                        .commitAllowingStateLoss()
                }

                if (!fragment.hasPendingRequest) {
                    fragment.requestPermissions()
                }
            }
        }
    }

    companion object {
        /** Tag in the fragment manager to the permission fragment. */
        private const val FRAGMENT_TAG = "com.pspdfkit.internal.permission.AndroidPermissionDialogHandler.FRAGMENT_TAG"
    }
}
