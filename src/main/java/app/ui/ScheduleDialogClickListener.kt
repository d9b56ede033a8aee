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

/**
 * kind picks the action: 0 completes, 1 submits with a signature, 2 approves with a signature,
 * anything else opens the rejection dialog.
 */
class ScheduleDialogClickListener(val kind: Int, val activity: AlritorActivity, val schedule: Schedule, val realm: Realm) : DialogInterface.OnClickListener {
    /**
     * This constructor always uses kind 0, the completion action.
     */
    constructor(realm: Realm, schedule: Schedule, activity: AlritorActivity) : this(0, activity, schedule, realm)

    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                // All three field updates and the carry-over run inside one transaction, so they
                // commit together.
                realm.beginTransaction()
                schedule.update(realm, ScheduleForemanApprovedProperty, false).update(realm,
                    ScheduleSupervisorSignatureProperty, null).update(realm, ScheduleCompletedProperty, true)
                DocumentCache.carryOverToNextSchedules(schedule)
                realm.commitTransaction()
                // Selection is cleared only after commit, so nothing reads the schedule
                // mid-transaction.
                AppState.setSelectedSchedule(null)
                activity.showMessage(2131952325)
            }
            1 -> {
                // Nothing is written until the signature callback fires; dismissing the dialog
                // leaves the schedule unchanged.
                val dialog = SignatureDialog(
                    context = activity,
                    userName = UserSession.user?.display_name ?: "",
                    callback = { bitmap ->
                        realm.beginTransaction()
                        val record = FileRecord.createFromBitmap(bitmap, 5, schedule.id, realm)
                        schedule.update(realm, ScheduleSupervisorSubmittedProperty, false).update(realm, ScheduleSubmittedProperty, true).update(
                            realm,
                            ScheduleSignatureIdProperty, record.id).update(realm, ScheduleLockedProperty, true)
                        realm.commitTransaction()
                        AppState.setSelectedSchedule(null)
                        activity.showMessage(2131952325)
                    },
                )
                dialog.show(activity)
            }
            2 -> {
                SignatureDialog(
                    context = activity,
                    userName = UserSession.user?.display_name ?: "",
                    callback = { bitmap ->
                        AppState.currentSchedule?.let { schedule ->
                            realm.beginTransaction()
                            // The file record is tied to this listener's schedule id, while the
                            // fields below are set on AppState.currentSchedule.
                            val record = FileRecord.createFromBitmap(bitmap, 5, this.schedule.id, realm)
                            // The foreman-submitted flag and the carry-over happen only the first
                            // time; later approvals skip both.
                            if (!schedule.foreman_submitted) {
                                schedule.update(realm,
                                    ScheduleForemanSubmittedProperty, true)
                                DocumentCache.carryOverToNextSchedules(this.schedule)
                            }
                            // Approval always clears rejected, so a previously rejected schedule
                            // becomes approved.
                            schedule
                                .update(realm, ScheduleSupervisorSignatureIdProperty, record.id)
                                .update(realm, ScheduleRejectedProperty, false)
                                .update(realm, ScheduleSupervisorApprovedProperty, true)
                            realm.commitTransaction()
                            AppState.setSelectedSchedule(null)
                            activity.showMessage(2131952325)
                        }
                    },
                ).show(activity)
            }
            else -> {
                // The reason field is read from the inflated view later, when the positive button
                // is pressed.
                val view = View.inflate(activity, 2131558452, null)
                val reason = view.findViewById<EditText>(R.id.et_disapprove_reason)
                AlertDialog.Builder(activity)
                    .setTitle(2131951731)
                    .setView(view)
                    .setPositiveButton(2131951684, com.pspdfkit.internal.annotations.measurements.b_2(realm, schedule, reason, activity, 1))
                    .setNegativeButton(2131951657, null)
                    .show()
                    .setCanceledOnTouchOutside(false)
            }
        }
    }
}
