/*
 * Shows a modal alert whose message is the text returned by NativeLicense.rawJsonString(), but
 * only while an activity context is available. The dialog is built and shown in a coroutine on the
 * main dispatcher.
 */
package com.pspdfkit.internal.ui.dialog

import android.app.AlertDialog
import com.pspdfkit.R
import com.pspdfkit.internal.jni.NativeLicense
import com.pspdfkit.internal.utilities.ActivityContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object PSPDFKitInfoDialog {
    @JvmStatic
    fun showPSPDFInfoDialog(): Boolean {
        ActivityContextProvider.activityContext?.let { activity ->
            CoroutineScope(Dispatchers.Main).launch {
                val alertDialog: AlertDialog? = AlertDialog.Builder(activity)
                    .setTitle("PSPDFKit for Android 2024.4.0")
                    .setMessage(NativeLicense.rawJsonString())
                    .setPositiveButton(activity.getText(R.string.pspdf__ok), null)
                    .create()
                alertDialog?.show()
            }
            // True means the dialog launch was queued, not that the dialog is on screen yet. False
            // means no activity context existed and nothing was scheduled.
            return true
        }
        return false
    }
}
