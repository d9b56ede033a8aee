/*
 * Reports whether the device has any camera and, if so, asks the given callback for the Uri the
 * capture should write to.
 */
package com.pspdfkit.internal.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

internal class AndroidIntentCreator(private val context: Context) : IntentCreator {

    override fun canCreateCameraIntents(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    override fun createCameraIntent(imageFileCreator: () -> Uri?): CameraIntentResult {
        if (!canCreateCameraIntents()) {
            return CameraIntentResult.NoCamera
        }

        // A null Uri from the callback yields FileCreationFailed instead of Success.
        return imageFileCreator()?.let { uri ->
            CameraIntentResult.Success(67, uri)
        } ?: CameraIntentResult.FileCreationFailed
    }
}
