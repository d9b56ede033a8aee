/*
 * Answers permission and feature queries through the application context: grants via
 * ContextCompat, features via the package manager, manifest declarations by scanning the app's
 * requested permissions.
 */
package com.pspdfkit.internal.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.pspdfkit.utils.getSupportPackageInfo

internal class PermissionProviderImpl(context: Context) : PermissionProvider {
    /**
     * Keeping the application context avoids holding a shorter-lived context such as an activity.
     */
    private val context = context.applicationContext

    override fun hasFeature(feature: String): Boolean {
        return context.packageManager.hasSystemFeature(feature)
    }

    override fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun hasPermissionInManifest(requiredPermission: String): Boolean {
        try {
            val pi = context.packageManager
                .getSupportPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)

            // A null requested list, a failed package lookup or no exact match all end in false.
            for (permission in pi.requestedPermissions ?: return false) {
                if (permission == requiredPermission) {
                    return true
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        return false
    }
}
