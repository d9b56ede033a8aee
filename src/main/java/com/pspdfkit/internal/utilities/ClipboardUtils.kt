package com.pspdfkit.internal.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Looper
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.getSystemService

import com.pspdfkit.utils.PdfLog

/**
 * Helper singleton providing methods used for simplification of overusable clipboard operations.
 */
internal object ClipboardUtils {

    private const val LOG_TAG = "PSPDF.ClipboardUtils"

    /**
     * Copy data from an existing [ClipData] object to the primary clipboard data.
     *
     * @param data Clipboard data to copy.
     * @param context Context from which we'll get the clipboard service.
     * @param successToast If greater than [Resources.ID_NULL], a Toast with this text will be displayed as a result of successful operation.
     * @param failToast If greater than [Resources.ID_NULL], a Toast with this text will be displayed as a result of unsuccessful operation.
     * @param toastDuration Duration of the displayed Toast.
     * @return true on success, false otherwise.
     */
    @JvmStatic
    @JvmOverloads
    fun setClipboardData(
        data: ClipData,
        context: Context? = null,
        @StringRes successToast: Int = Resources.ID_NULL,
        @StringRes failToast: Int = Resources.ID_NULL,
        toastDuration: Int = Resources.ID_NULL
    ): Boolean {
        // Without a caller context the application context is used, which needs
        // ApplicationContextProvider to have been set.
        val applicationContext = context ?: ApplicationContextProvider.applicationContext
        // A missing clipboard service counts as failure, and no toast is shown in that case.
        val manager = applicationContext.let { it.getSystemService<ClipboardManager>() } ?: return false
        // Any exception from setPrimaryClip is logged and turned into false instead of
        // propagating.
        val success = runCatching {
            manager.setPrimaryClip(data)
            true
        }
            .onFailure { error -> PdfLog.w(LOG_TAG, error, "Error on setPrimaryClip") }
            .getOrDefault(false)
        // Toasts need a caller context and the main looper; from a background thread the result is
        // returned silently.
        if (context != null && Looper.myLooper() == Looper.getMainLooper()) {
            val msg: String? = when {
                // A resource id of 0 (Resources.ID_NULL) disables the matching toast.
                success && successToast > 0 -> context.getString(successToast)
                !success && failToast > 0 -> context.getString(failToast)
                else -> null
            }
            // With the default toastDuration of ID_NULL (0), the duration equals
            // Toast.LENGTH_SHORT.
            if (msg != null) Toast.makeText(context, msg, toastDuration).show()
        }
        return success
    }

    /**
     * Copy [text] to the primary clipboard data.
     *
     * @param text Text to copy to the clipboard.
     * @param label User-visible label for the clip data.
     * @param context Context from which we'll get the clipboard service.
     * @param successToast If greater than [Resources.ID_NULL], a Toast with this text will be displayed as a result of successful operation.
     * @param failToast If greater than [Resources.ID_NULL], a Toast with this text will be displayed as a result of unsuccessful operation.
     * @param toastDuration Duration of the displayed Toast.
     * @return true on success, false otherwise.
     */
    @JvmStatic
    @JvmOverloads
    fun setClipboardText(
        text: CharSequence?,
        label: CharSequence? = "",
        context: Context? = null,
        @StringRes successToast: Int = Resources.ID_NULL,
        @StringRes failToast: Int = Resources.ID_NULL,
        toastDuration: Int = Resources.ID_NULL
    ): Boolean {
        // Null or empty text is never copied and returns false without touching the clipboard.
        val nonEmptyText = text.takeUnless { it.isNullOrEmpty() }
        return nonEmptyText
            ?.let { ClipData.newPlainText(label, it) }
            ?.let { setClipboardData(it, context, successToast, failToast, toastDuration) }
            ?: false
    }
}
