package com.pspdfkit.internal.utilities

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/** What asking for a camera intent gave: the intent's parts, or why there is none. */
sealed class CameraIntentResult {

    /** The camera should write the photo to [tempImageUri]; [requestCode] identifies the result. */
    data class Success(val requestCode: Int, val tempImageUri: Uri) : CameraIntentResult() {
        fun asIntent(): Intent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    object NoCamera : CameraIntentResult()

    object FileCreationFailed : CameraIntentResult()
}
