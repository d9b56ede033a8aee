package com.pspdfkit.internal.utilities

import android.net.Uri

/**
 * Lets callers check whether camera intents are available before asking for one.
 */
interface IntentCreator {
    /**
     * @return true if camera intents can be successfully created.
     */
    fun canCreateCameraIntents(): Boolean

    /**
     * Creates a camera intent.
     *
     * @param imageFileCreator Creates the file for the captured image.
     * @return The result of creating the camera intent.
     */
    fun createCameraIntent(imageFileCreator: () -> Uri?): CameraIntentResult
}
