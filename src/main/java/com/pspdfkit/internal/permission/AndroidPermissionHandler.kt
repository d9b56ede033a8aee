package com.pspdfkit.internal.permission

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentManager
import com.pspdfkit.R

/** Interface for a type that implements the process of requesting android permissions. */
internal interface AndroidPermissionHandler {
    /** Returns true if the provided permission should be handled by this handler. */
    fun handlesPermission(permission: String): Boolean

    /** Utilize this provider to request permissions. */
    fun requestPermissions(
        context: Context,
        fragmentManager: FragmentManager,
        permissionProvider: PermissionProvider,
        callback: (Boolean) -> Unit
    )

    companion object {
        /** Returns a handler that manages the external storage permissions. */
        fun getExternalStoragePermissionHandler(): AndroidPermissionHandler {
            // From Q on, only read access is requested; below Q, both read and write are
            // requested.
            val requiredPermissions =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                else arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            // Holding only storage permissions, this handler also decides in PermissionFragment
            // whether any single grant is enough.
            return AndroidPermissionDialogHandler(requiredPermissions, R.string.pspdf__permission_rationale_local_access_denied_permanently)
        }

        /** Returns a handler that manages the recording audio permissions. */
        fun getRecordAudioPermissionHandler(): AndroidPermissionHandler {
            return AndroidPermissionDialogHandler(
                arrayOf(Manifest.permission.RECORD_AUDIO),
                R.string.pspdf__permission_rationale_record_audio_denied_permanently
            )
        }
    }
}
