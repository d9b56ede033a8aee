/*
 * Reads two manifest meta-data values and caches them in fields: a YouTube API key and a flag that
 * forces legacy signing. The flag must be loaded with initializeForceLegacySignaturesFlag or set
 * directly first, or getForceLegacySignaturesFlag logs a warning and returns false.
 */
package com.pspdfkit.internal.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.getMetaData

private const val LOG_TAG = "PSPDF.MetaData"

class MetaData {
    private val forceLegacySignaturesFlagName = "pspdfkit_force_use_legacy_signing_feature"
    private val youTubeApiKeyName = "youtube_api_key"

    private var youTubeApiKeyValue: String? = null
    /**
     * Null means not yet loaded; once non-null, initializeForceLegacySignaturesFlag skips the
     * manifest read.
     */
    private var forceLegacySignaturesFlagValue: Boolean? = null

    fun setForceLegacySignaturesFlag(forceLegacy: Boolean) {
        forceLegacySignaturesFlagValue = forceLegacy
    }

    fun getForceLegacySignaturesFlag(): Boolean {
        if (forceLegacySignaturesFlagValue == null) {
            PdfLog.w(LOG_TAG, "Signature feature availability has not been initialized correctly.")
            return false
        }
        return forceLegacySignaturesFlagValue!!
    }

    fun getYouTubeApiKey(context: Context): String? {
        // A missing key is stored as null, so the manifest is read again on every call until a key
        // is found.
        if (youTubeApiKeyValue == null) {
            try {
                val bundle: BaseBundle? = context.packageManager.getMetaData(context.packageName)
                youTubeApiKeyValue = bundle?.getString(youTubeApiKeyName)
            } catch (e: PackageManager.NameNotFoundException) {
                PdfLog.e(LOG_TAG, "YouTube API key not found in AndroidManifest.")
            }
        }
        return youTubeApiKeyValue
    }

    fun initializeForceLegacySignaturesFlag(context: Context) {
        // We need to only read the meta data flag once.
        if (forceLegacySignaturesFlagValue != null) {
            return
        }
        // Legacy signatures are not forced unless the meta data flag says so.
        forceLegacySignaturesFlagValue = false
        // If the package lookup fails, the false set above stays, so later calls still count as
        // initialized.
        try {
            val bundle: BaseBundle? = context.packageManager.getMetaData(context.packageName)
            bundle?.let {
                // getBoolean returns false when the key is absent, so a bundle without the flag
                // leaves legacy signing off.
                forceLegacySignaturesFlagValue = it.getBoolean(forceLegacySignaturesFlagName)
            }
        } catch (ignored: PackageManager.NameNotFoundException) {}
    }
}
