/*
 * Runs one of four actions against an activity, chosen by kind; kind 0 runs a NavDrawerTask. Every
 * other kind validates AppState.selectedSchedule against the activity's realm and shows the
 * validation dialog if there are errors. Otherwise it builds a confirmation dialog whose action
 * buttons use ScheduleDialogClickListener, and shows it either directly or through
 * JobStatusListener. Those branches end by calling dismissProgress on the target, even when
 * nothing was shown.
 */
package app.navdrawer

import app.featureflags.AppState
import app.featureflags.UserSession
import app.jobs.ui.JobStatusListener
import app.ui.DialogDisplayTask
import app.ui.ScheduleDialogClickListener
import app.ui.ScheduleValidator
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity

class ForemanDialogAction(
    private val target: ActivityRef?,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Any kind other than 0, 1 or 2 falls into the last branch, so an unexpected value still
        // goes down that dialog path.
        when (kind) {
            0 -> {
                val activity = target as AlritorActivity?
                if (activity != null) {
                    // This is the only branch that does not call dismissProgress afterwards. A
                    // null target means nothing happens.
                    val task = NavDrawerTask()
                    task.run(activity)
                }
                return
            }
            1 -> {
                val activity = target as AlritorActivity?
                if (activity != null) {
                    val user = UserSession.user
                    // If the user is null and the schedule has no assigned_foreman, both sides are
                    // null and the check passes. A mismatch or a closed realm goes straight to
                    // dismissProgress with no feedback.
                    if (user?.id == AppState.selectedSchedule?.assigned_foreman &&
                        activity.isRealmOpen()
                    ) {
                        val realm = activity.realm
                        val schedule = AppState.selectedSchedule
                        if (schedule != null) {
                            // If the error list is non-empty, the validation dialog is shown
                            // instead and the builder below is left unused.
                            val errors = ScheduleValidator.collectValidationErrors(schedule, realm)
                            // Only the builder is created here; no dialog exists until show() is
                            // called. The cancel button has a null listener, so clicking it just
                            // dismisses the dialog.
                            val dialog = android.app.AlertDialog.Builder(activity)
                                .setTitle(R.string.start_button_text)
                                .setMessage(R.string.start_schedule_confirmation)
                                .setPositiveButton(
                                    R.string.start_button_text,
                                    ScheduleDialogClickListener(realm, schedule, activity)
                                )
                                .setNegativeButton(R.string.cancel_button_text, null)
                            if (errors.isNotEmpty()) {
                                ScheduleValidator.showValidationDialog(activity, schedule, errors)
                            } else {
                                // When a job-status prompt is needed, nothing is shown here.
                                // Instead, a DialogDisplayTask wrapping the builder is handed to
                                // JobStatusListener as a callback. Its second argument differs per
                                // branch: 0 here, 2 and 1 below.
                                if (ScheduleValidator.needsJobStatusPrompt(realm)) {
                                    JobStatusListener(
                                        activity,
                                        DialogDisplayTask(dialog, 0)::invoke
                                    ).show(activity)
                                } else {
                                    // show() creates and displays the dialog.
                                    // setCanceledOnTouchOutside(false) stops a tap outside from
                                    // dismissing it, though the back button still can.
                                    dialog.show().setCanceledOnTouchOutside(false)
                                }
                            }
                        }
                    }
                }
                (target as AlritorActivity?)?.dismissProgress()
                return
            }
            2 -> {
                val activity = target as AlritorActivity?
                if (activity != null) {
                    val realm = activity.realm
                    val schedule = AppState.selectedSchedule
                    if (schedule != null) {
                        // Unlike branch 1, no foreman or open-realm check guards this path.
                        val errors = ScheduleValidator.collectValidationErrors(schedule, realm)
                        if (errors.isNotEmpty()) {
                            ScheduleValidator.showValidationDialog(activity, schedule, errors)
                        } else {
                            // With no organization, foremanName is null and format receives null;
                            // a %s placeholder would print it as the text null.
                            val foremanName = UserSession.organization?.foreman_name
                            val message = activity.getString(R.string.activity_process_inspection_message)
                                .format(foremanName)
                            // The positive and negative buttons get listener codes 2 and 3, and
                            // the neutral button cancels.
                            val dialog = android.app.AlertDialog.Builder(activity)
                                .setTitle(R.string.process_inspection_button)
                                .setMessage(message)
                                .setPositiveButton(
                                    R.string.process_inspection_button,
                                    ScheduleDialogClickListener(2, activity, schedule, realm)
                                )
                                .setNegativeButton(
                                    R.string.process_plans_button,
                                    ScheduleDialogClickListener(3, activity, schedule, realm)
                                )
                                .setNeutralButton(R.string.cancel_button_text, null)
                            if (ScheduleValidator.needsJobStatusPrompt(realm)) {
                                JobStatusListener(
                                    activity,
                                    DialogDisplayTask(dialog, 2)::invoke
                                ).show(activity)
                            } else {
                                dialog.show().setCanceledOnTouchOutside(false)
                            }
                        }
                    }
                }
                (target as AlritorActivity?)?.dismissProgress()
                return
            }
            else -> {
                val activity = target as AlritorActivity?
                if (activity != null) {
                    val realm = activity.realm
                    val schedule = AppState.selectedSchedule
                    if (schedule != null) {
                        // This follows the same validate-then-confirm flow as branch 2, but with a
                        // single action button whose listener gets code 1.
                        val errors = ScheduleValidator.collectValidationErrors(schedule, realm)
                        if (errors.isNotEmpty()) {
                            ScheduleValidator.showValidationDialog(activity, schedule, errors)
                        } else {
                            val foremanName = UserSession.organization?.foreman_name
                            val message = activity.getString(R.string.activity_crew_sign_off_message)
                                .format(foremanName)
                            val dialog = android.app.AlertDialog.Builder(activity)
                                .setTitle(R.string.activity_foreman_sign_off_title)
                                .setMessage(message)
                                .setPositiveButton(
                                    R.string.activity_foreman_sign_off_title,
                                    ScheduleDialogClickListener(1, activity, schedule, realm)
                                )
                                .setNeutralButton(R.string.cancel_button_text, null)
                            if (ScheduleValidator.needsJobStatusPrompt(realm)) {
                                JobStatusListener(
                                    activity,
                                    DialogDisplayTask(dialog, 1)::invoke
                                ).show(activity)
                            } else {
                                dialog.show().setCanceledOnTouchOutside(false)
                            }
                        }
                    }
                }
                (target as AlritorActivity?)?.dismissProgress()
                return
            }
        }
    }
}
