/*
 * Handles clicks for two unrelated screens, and the kind field picks which one. Kind 0 is the
 * sign-off button of a PelviRioDialog. It first checks that the job is editable and the current
 * schedule is not locked, then validates the name field and, when email is switched on, the email
 * rows. Only after all of that passes does it open a confirmation whose positive button hands the
 * dialog and schedule to SignoffSaveListener. Any other kind closes dialogs on a
 * TimeclockCommonFragment.
 */
package app.pelvirio

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment
import io.realm.RealmObject
import app.featureflags.AppState
import app.timeclock.TimeclockActionCallback

/**
 * The constructor only copies its arguments. onClick casts target and model according to kind, so
 * passing objects of the wrong types for a kind fails with ClassCastException when the button is
 * clicked.
 */
class ActionClickListener(flag: Boolean, target: Any?, model: RealmObject?, kind: Int) : View.OnClickListener {
    @JvmField val kind: Int = kind
    @JvmField val flag: Boolean = flag
    @JvmField val target: Any? = target
    @JvmField val model: RealmObject? = model

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val jobDetails = target as PelviRioDialog
                val schedule = model as Schedule
                // When flag is false, no validation runs and the job's not-editable dialog is
                // shown instead.
                if (!flag) {
                    jobDetails.job.showNotEditableDialog(jobDetails.ctx, jobDetails.realm)
                } else {
                    val currentSchedule = AppState.currentSchedule
                    // A locked current schedule from AppState blocks sign-off. The warning's only
                    // button has no listener, so it simply closes the warning.
                    if (currentSchedule != null && currentSchedule.isScheduleLocked) {
                        val builder = AlertDialog.Builder(jobDetails.ctx)
                        builder.setTitle(R.string.shift_locked_title)
                        builder.setMessage(R.string.shift_locked_try_sign_off_message)
                        builder.setPositiveButton(R.string.continue_edit, null)
                        builder.show()
                    } else {
                        val context = jobDetails.ctx
                        // The name is required. When it is empty, the field shows an error and
                        // takes focus, and the click ends without opening any dialog.
                        if (TextUtils.isEmpty(jobDetails.binding.nameEdit.text.toString())) {
                            jobDetails.binding.nameEdit.error = context.getString(R.string.required_field)
                            jobDetails.binding.nameEdit.requestFocus()
                        } else {
                            // Email rows are validated only while the send-email switch is on.
                            // With it off, the confirmation follows straight after the name check.
                            if (jobDetails.binding.sendEmailSwitch.isChecked) {
                                // Empty rows are skipped; if every row is empty the first one gets an error.
                                var allEmpty = true
                                var valid = true
                                var firstEmpty: EditText? = null
                                var firstInvalid: EditText? = null
                                for (layout in jobDetails.emailLayouts) {
                                    // Every email layout must contain R.id.job_signoff_note_edit,
                                    // or the !! throws NullPointerException.
                                    val emailEdit = layout.findViewById<EditText>(R.id.job_signoff_note_edit)!!
                                    val email = emailEdit.text.toString()
                                    if (TextUtils.isEmpty(email)) {
                                        if (firstEmpty == null) {
                                            firstEmpty = emailEdit
                                        }
                                        continue
                                    }
                                    // Each non-empty row that fails Patterns.EMAIL_ADDRESS gets
                                    // its own error, but only the first such row is kept as the
                                    // focus target.
                                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                        emailEdit.error = context.getString(R.string.invalid_email)
                                        if (firstInvalid == null) {
                                            firstInvalid = emailEdit
                                        }
                                        valid = false
                                    }
                                    // This is reached for every non-empty row, valid or not, so a
                                    // single malformed address is enough to clear allEmpty.
                                    allEmpty = false
                                }
                                val focusTarget: EditText?
                                if (allEmpty && firstEmpty != null) {
                                    firstEmpty.error = context.getString(R.string.invalid_email_addresses)
                                    valid = false
                                    focusTarget = firstEmpty
                                } else {
                                    focusTarget = firstInvalid
                                }
                                // At most one field receives focus, either the first empty row or
                                // the first invalid one.
                                focusTarget?.requestFocus()
                                if (!valid) {
                                    return
                                }
                            }
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle(R.string.job_signoff_confirm_sign_off)
                            builder.setMessage(R.string.job_signoff_send_email)
                            // The actual save happens in SignoffSaveListener, which receives the
                            // dialog, the schedule and 0. Because setCanceledOnTouchOutside(false)
                            // is set, tapping outside the confirmation does not close it.
                            builder.setPositiveButton(R.string.job_signoff_confirm_sign_off, SignoffSaveListener(jobDetails, schedule, 0))
                            builder.setNegativeButton(R.string.dialog_cancel, null)
                            builder.show().setCanceledOnTouchOutside(false)
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 expects target to be a TimeclockCommonFragment.
                val fragment = target as TimeclockCommonFragment
                // The true path closes the page's dialogs and cancels the pending request; the
                // false path only closes the open dialog.
                if (flag) {
                    fragment.dismissDialogs()
                    TimeclockActionCallback(fragment, 2).invoke()
                } else {
                    // If the fragment has no open dialog, the click has no effect.
                    fragment.dialog?.dismiss()
                }
            }
        }
    }
}
