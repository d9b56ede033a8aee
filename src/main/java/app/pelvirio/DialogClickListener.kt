/*
 * Handles dialog button clicks, choosing the action by kind. Kinds 2 and 3 forward the dialog and
 * which to PSPDFKit static handlers; the other kinds ignore both. Kind 0 is the Cancel path of a
 * job sign-off, kind 4 opens the app's update page, kind 5 invokes target as a function, and every
 * kind above 5 clears AlritorPdfActivity.lastAction.
 */
package app.pelvirio

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.schedule2.AllocationDialogFragment
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.pspdfkit.internal.annotations.note.NoteEditorView
import com.pspdfkit.ui.AnnotationCreatorInputDialogFragment
import app.ui.SharedState
import app.ui.compose4.ToastUtils

class DialogClickListener(target: Any?, kind: Int) : DialogInterface.OnClickListener {
    @JvmField val kind: Int = kind
    @JvmField val target: Any? = target

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val jobDetails = target as PelviRioDialog
                // The shared SharedState.sentinel items are cleared before the job dialog is
                // dismissed, so nothing collected during the cancelled sign-off remains.
                SharedState.sentinel.items.clear()
                jobDetails.dismiss()
            }
            1 -> (target as AllocationDialogFragment).dismiss()
            2 -> NoteEditorView.c(target as NoteEditorView, dialog, which)
            3 -> AnnotationCreatorInputDialogFragment.j(target as AnnotationCreatorInputDialogFragment, dialog, which)
            4 -> {
                val activity = target as AlritorActivity
                val intent = Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.update_url)))
                // resolveActivity returns null when no installed app can handle the VIEW intent.
                // In that case a toast is shown instead of calling startActivity, which would
                // throw ActivityNotFoundException.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    ToastUtils.showToast(activity, R.string.play_protect_warning)
                }
            }
            5 -> (target as Function0<*>).invoke()
            else -> AlritorPdfActivity.lastAction = null
        }
    }
}
