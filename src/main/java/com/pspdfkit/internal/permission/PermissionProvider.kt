package com.pspdfkit.internal.permission

import android.content.Context

/**
 * Interface for a type that has the ability to check if a given feature or permission is available.
 */
internal interface PermissionProvider {
    /**
     * Returns `true` if we explicitly declared the support for that permission in the manifest, it
     * does not indicate whether or not the permission is granted to the app.
     */
    fun hasPermissionInManifest(requiredPermission: String): Boolean

    /**
     * Returns `true` if the specified permission is granted to the app, returns `false` otherwise.
     */
    fun hasPermission(permission: String): Boolean

    /**
     * Returns `true` if the specified feature is supported by the device, returns `false` otherwise.
     */
    fun hasFeature(feature: String): Boolean

    companion object {
        /** Creates and returns a new instance of a default permission provider. */
        @JvmStatic
        fun implementation(context: Context): PermissionProvider = PermissionProviderImpl(context)
    }
}
