/*
 * Runs one of four schedule actions when a dialog button is pressed, chosen by kind: foreman
 * completion, foreman signing, supervisor approval with a signature, or rejection with a typed
 * reason. The signing paths open a SignatureDialog and do their work only in its onComplete
 * callback, which receives the saved signature file path. Every write sits between
 * beginTransaction and commitTransaction on the given realm, and afterwards AppState's selected
 * schedule is set to null.
 */
package app.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Schedule
import app.dialog.SignatureDialog
import app.documents.DocumentCache
import app.featureflags.AppState
import app.featureflags.UserSession
import io.realm.Realm
import java.io.File
import java.util.Date

/**
 * kind picks the action; 0, 1 and 2 are handled explicitly and every other value falls through to
 * the rejection dialog.
 */
class ScheduleDialogClickListener(val kind: Int, val activity: AlritorActivity, val schedule: Schedule, val realm: Realm) : DialogInterface.OnClickListener {
    /**
     * Builds a listener with kind 0, so its clicks always run the completion path.
     */
    constructor(realm: Realm, schedule: Schedule, activity: AlritorActivity) : this(0, activity, schedule, realm)

    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                // The three updates and the carry-over share one transaction, so the commit below
                // writes them together.
                realm.beginTransaction()
                // The model (see its Realm proxy) has no completed/foreman_approved fields: completing is the
                // foreman's submission, and it clears an earlier approval and its signature.
                schedule.update(realm, Schedule::supervisor_approved, false).update(realm,
                    Schedule::supervisor_signature_id, null).update(realm, Schedule::foreman_submitted, true)
                DocumentCache.carryOverToNextSchedules(schedule)
                realm.commitTransaction()
                AppState.setSelectedSchedule(null)
                activity.showMessage(2131952325)
            }
            1 -> {
                // Nothing is written when the button is pressed; the transaction opens only once
                // onComplete receives the signature path.
                val dialog = SignatureDialog(
                    activity = activity,
                    userName = UserSession.user?.display_name ?: "",
                    onComplete = { path ->
                        realm.beginTransaction()
                        val record = FileRecord.createFromFile(File(path), 5, schedule.id, Date(), realm)
                        // The signature record belongs to the schedule through schedule_id and type 5; the
                        // model has no submitted/locked/signature_id fields, and a foreman-submitted
                        // schedule is locked (Schedule.isScheduleLocked).
                        schedule.update(realm, Schedule::foreman_submitted, true)
                        realm.commitTransaction()
                        AppState.setSelectedSchedule(null)
                        activity.showMessage(2131952325)
                    },
                )
                dialog.show(activity)
            }
            // Supervisor approval signs the schedule, also marks it foreman-submitted if it is not
            // yet, then sets the approval fields.
            2 -> {
                SignatureDialog(
                    activity = activity,
                    userName = UserSession.user?.display_name ?: "",
                    onComplete = { path ->
                        this.schedule.let { schedule ->
                            realm.beginTransaction()
                            // The file record is tied to this listener's schedule id, and the
                            // fields below are set on the same schedule.
                            val record = FileRecord.createFromFile(File(path), 5, this.schedule.id, Date(), realm)
                            // Only while foreman_submitted is still false does approval set it and
                            // call carryOverToNextSchedules; an already submitted schedule skips
                            // this block.
                            if (!schedule.foreman_submitted) {
                                schedule.update(realm,
                                    Schedule::foreman_submitted, true)
                                DocumentCache.carryOverToNextSchedules(this.schedule)
                            }
                            // Links the new signature record by id and clears any earlier
                            // rejection, reversing what kind 0 and the rejection dialog set.
                            schedule
                                .update(realm, Schedule::supervisor_signature_id, record.id)
                                .update(realm, Schedule::rejected, false)
                                .update(realm, Schedule::supervisor_approved, true)
                            realm.commitTransaction()
                            AppState.setSelectedSchedule(null)
                            activity.showMessage(2131952325)
                        }
                    },
                ).show(activity)
            }
            else -> {
                // Any kind other than 0, 1 or 2 reaches here, e.g. 3 or -1; the inflated layout
                // supplies the reason field.
                val view = View.inflate(activity, 2131558452, null)
                val reason = view.findViewById<EditText>(R.id.et_disapprove_reason)
                // Nothing is written until the positive button is pressed; the negative button
                // dismisses without changes, and touching outside does not cancel.
                AlertDialog.Builder(activity)
                    .setTitle(2131951731)
                    .setView(view)
                    .setPositiveButton(2131951684) { _, _ ->
                        realm.beginTransaction()
                        // Rejection sets only rejected and the reason text, leaving
                        // supervisor_approved and foreman_submitted as they were; a missing reason
                        // view stores null.
                        schedule.update(realm, Schedule::rejected, true)
                            .update(realm, Schedule::rejected_reason, reason?.text?.toString())
                        realm.commitTransaction()
                        AppState.setSelectedSchedule(null)
                    }
                    .setNegativeButton(2131951657, null)
                    .show()
                    .setCanceledOnTouchOutside(false)
            }
        }
    }
}
