/*
 * Handles clicks for many unrelated views, choosing the behaviour by kind and casting first and
 * second to whatever that kind needs. Kind 0 asks for confirmation before signing a scheduled
 * shift from a PelviRioDialog. Kind 11 runs an optional callback and then dismisses a
 * DialogExtensions. Kinds 1 to 10, and every value above 11, forward first, second and the clicked
 * view to static methods on PSPDFKit classes, with no logic here beyond the casts.
 */
package app.pelvirio

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import com.pspdfkit.internal.annotations.note.adapter.viewholder.ContentCardItemViewHolder
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard
import com.pspdfkit.internal.annotations.note.ui.NoteEditorStyleBoxDetailsView
import com.pspdfkit.internal.annotations.note.ui.NoteReplyStatusDialogView
import com.pspdfkit.internal.document.processor.DocumentComparisonDialogImpl
import com.pspdfkit.internal.ui.contentediting.ContentEditingFabsCoordinator
import com.pspdfkit.internal.ui.dialog.signatures.SignatureInfoDialogLayout
import com.pspdfkit.internal.ui.inspector.CustomColorPickerView
import com.pspdfkit.internal.ui.popup.PopupToolbarView
import com.pspdfkit.internal.ui.thumbnail.ThumbnailPosition
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem
import ui.dialog.DialogExtensions

/**
 * first and second are untyped. A kind paired with the wrong objects fails with ClassCastException
 * only when the view is clicked.
 */
class ClickHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    /**
     * The suppression covers the unchecked cast to Function1<Any?, Unit> in kind 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val jobDetails = first as PelviRioDialog
                val schedule = second as Schedule
                // An editable dialog gets a confirmation: its positive button passes mode 1 to
                // SignoffSaveListener, and its Cancel runs DialogClickListener kind 0, which
                // clears the shared items and dismisses the job dialog. A non-editable dialog just
                // closes.
                if (jobDetails.isEditable) {
                    val builder = AlertDialog.Builder(jobDetails.ctx)
                    builder.setTitle(R.string.sign_job_confirm_message)
                    builder.setMessage(R.string.sign_off_scheduled_shift_message)
                    builder.setPositiveButton(R.string.sign_job_confirm_message, SignoffSaveListener(jobDetails, schedule, 1))
                    builder.setNegativeButton(R.string.cancel, DialogClickListener(jobDetails, 0))
                    // Tapping outside does not cancel this confirmation, so the user must pick one
                    // of the two buttons.
                    builder.show().setCanceledOnTouchOutside(false)
                } else {
                    jobDetails.dismiss()
                }
            }
            // Kinds 1 to 10 only cast the pair and pass the clicked view through unchanged.
            1 -> ContentCardItemViewHolder.e(first as NoteEditorContract.AdapterCallbacks, second as NoteEditorContentCard, view)
            2 -> NoteEditorStyleBoxDetailsView.a(first as NoteEditorStyleBoxDetailsView, second as String, view)
            3 -> NoteEditorStyleBoxDetailsView.b(first as NoteEditorStyleBoxDetailsView, second as Int?, view)
            4 -> NoteReplyStatusDialogView.ListAdapter.a(
                first as NoteReplyStatusDialogView.ListAdapter,
                second as NoteEditorContract.AdapterView.ReviewState, view
            )
            5 -> DocumentComparisonDialogImpl.j(first as CardView, second as PSPDFKitPreferences, view)
            6 -> ContentEditingFabsCoordinator.a(first as ContentEditingFabsCoordinator, second as Function1<Any?, Unit>, view)
            7 -> SignatureInfoDialogLayout.a(first as SignatureInfoDialogLayout, second as Runnable, view)
            8 -> SignatureInfoDialogLayout.b(
                first as SignatureInfoDialogLayout,
                second as SignatureInfoDialogLayout.OnDismissListener, view
            )
            9 -> CustomColorPickerView.a(first as CustomColorPickerView, second as Context, view)
            10 -> PdfStaticThumbnailBar.a(first as PdfStaticThumbnailBar, second as ThumbnailPosition, view)
            11 -> {
                val dialog = second as DialogExtensions
                // The callback may be null. Either way the dialog is dismissed, and only after the
                // callback has run.
                val callback = first as Function0<*>?
                callback?.invoke()
                dialog.dismiss()
            }
            else -> PopupToolbarView.a(first as PopupToolbarView, second as PopupToolbarMenuItem, view)
        }
    }
}
