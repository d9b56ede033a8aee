/*
 * Bundles four untyped arguments with an integer kind so one no-argument function type can carry
 * one of several deferred UI, clock or location actions. invoke switches on kind, casts each
 * argument to the type that branch expects and runs it, so a wrong argument type fails with
 * ClassCastException only at invocation. The secondary constructor serves kind 0 and stores the
 * output list in arg1, ahead of the two counters. Kind 2 and the final fallback branch return
 * their own values; every other branch returns Unit.
 */
package app.actions

import android.content.Context
import android.location.Location
import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import app.dialog.AlertDialogBuilder
import app.camera.CloseLambda
import app.controls.ButtonColor
import app.dialog.ButtonDefinition
import app.dialog.DialogAction
import app.dialog.MessageDialogFragment
import app.dialog.SignatureDialog
import app.geofence.GeofenceTimelogData
import app.jobinfo.JobInfoDialog
import app.timeclock.ClockEventData
import app.ui.compose2.CallbackRunner
import app.ui.compose2.ListDetailViewModel
import app.schedule.ui.Schedule2
import app.schedule.ui.JobDisplayData
import app.schedule.ui.JobItemDisplayData
import kotlin.jvm.internal.Ref

/**
 * Kinds 0 through 7 each select their own branch; any other value runs the clock-out branch at the
 * end of invoke.
 */
class ActionTask(val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val kind:Int) : () -> Any?  {
    public constructor(bucket: ArrayList<Location>, sum: Ref.LongRef, lastStamp: Ref.LongRef, output: ArrayList<Location>):
        this(bucket, output, sum, lastStamp, 0)
    override fun invoke():Any?  {
        when (kind) {

            0 -> {

                val bucket = arg0 as ArrayList<Location>
                val sum = arg2 as Ref.LongRef
                val lastStamp = arg3 as Ref.LongRef
                val output = arg1 as ArrayList<Location>

                // keep only the most accurate location of the bucket
                var mostAccurate = bucket.fold(null as Location?) { mostAccurate, location ->
                    if ((mostAccurate?.accuracy ?: Float.MAX_VALUE) > location.accuracy) {
                        location
                    } else {
                        mostAccurate
                    }
                }

                // Nothing is appended for an empty bucket, but the reset below still runs.
                if (mostAccurate != null) {
                    output.add(mostAccurate)
                }

                // The bucket and both counters are reset through the caller's own list and Ref
                // objects, so the next bucket starts from zero on the caller's side too.
                bucket.clear()
                sum.element = 0L
                lastStamp.element = 0L
            }
            1 -> {
                val context = arg2 as Context
                var coordinates = arg0 as Coordinates?
                var error = arg3 as String?

                if (coordinates != null) {
                    LocationProvider.openGoogleMaps(context, coordinates, error)
                } else {
                    val errorMessage = arg1 as String?
                    if (errorMessage != null) {
                        LocationProvider.openGoogleMaps(context, errorMessage, error)
                    }
                }

            }
            2 -> {
                val focusManager = arg0 as FocusManager
                val model = arg1 as ListDetailViewModel<*>
                val selectedItem = arg3 as State<*>
                // Returns true only when an item was selected and has now been cleared, and false
                // when nothing was selected.
                if (selectedItem.value != null) {

                    focusManager.clearFocus()

                    // Both the model's selection and the activity's detail item are cleared, so
                    // neither keeps the old item.
                    model.clearSelection()
                    var ctk = arg2 as AlritorActivity
                    ctk.setDetailItem(null)

                    return true
                } else {
                    return false
                }

            }
            3 -> {
                var onConfirm = arg0 as (() -> Unit)?
                var opts:SignatureDialog = arg1 as SignatureDialog
                val userName = arg2 as String

                // Without a confirm callback no dialog is shown.
                if (onConfirm != null) {
                    val activity = opts.activity
                    // The title and the message both format the user name into string resources.
                    val builder:MessageDialogFragment = MessageDialogFragment(
                            activity.getString(2131953066, userName),
                            activity.getString(2131953068, userName))

                    // The text resource passed to the constructor is replaced by the assignment on
                    // the next line; the secondary button is built the same way.
                    val button_d2 = ButtonDefinition(textRes = 2131952408, color = ButtonColor.Green)
                    button_d2.textRes = 2131953361
                    // The confirm callback and the dialog options are handed together to a
                    // CloseLambda of kind 4.
                    button_d2.onClick = CloseLambda(4, onConfirm, opts)
                    builder.primaryButton = button_d2
                    val button_d:ButtonDefinition = ButtonDefinition(textRes = 2131952408, color = ButtonColor.White)
                    button_d.textRes = 2131952337
                    // The cancel callback is read from arg3 and cast only when the button is
                    // clicked, not when the dialog is built.
                    button_d.onClick = { CallbackRunner(4, arg3 as (() -> Unit)?).invoke() }
                    builder.secondaryButton = button_d
                    val fragmentManager3 = activity.supportFragmentManager
                    builder.show(fragmentManager3, "skip")
                }
            }

            4 -> {
                val fragment:JobDetailsFragment = arg0 as JobDetailsFragment
                val coroutineScope = arg1
                val listState = arg2
                val jobItemSectionFocused = arg3

                // This kind 5 DialogAction holds the scope, list state and focus flag, and runs
                // only if the positive button is chosen.
                val scrollToJobItems = DialogAction(5, coroutineScope, listState, jobItemSectionFocused)
                var message = fragment.getString(2131952958)
                // One bullet line per job item row, so rows sharing a phase repeat its name; with
                // phases A and B the message becomes the base text followed by "\n• A\n• B".
                val phases = fragment.model.jobItemRows().map { it.phase }
                for (phase in phases) {
                    message = message + "\n\u2022 " + phase.name
                }
                // A second paragraph, after a blank line, is added only when the model reports
                // pending items.
                val fullMessage = if (fragment.model.hasPendingItems()) message + "\n\n" + fragment.getString(2131952959) else message
                val activity = fragment.alritorActivity
                val dialogBuilder = AlertDialogBuilder(activity)
                dialogBuilder.setTitle(fragment.getString(2131953236))
                dialogBuilder.setMessage(16, fullMessage)
                // The positive button wraps the fragment and the scroll action in a CloseLambda of
                // kind 19; the neutral button gets only a label and no handler.
                val positiveBuilder = dialogBuilder.setPositiveButton(fragment.getString(2131953236), 2131099723,
                        onClick = CloseLambda(19, fragment, scrollToJobItems))
                positiveBuilder.setNeutralButton(fragment.getString(2131951657)).show()

            }
            5 ->  {
                val fragment = arg0 as ScheduleListFragment
                var jobState = arg1 as State<*>
                var itemState = arg2 as State<*>
                val schedule = arg3 as Schedule2
                // Both State values are read at invocation and must hold non-null values of these
                // types, or the cast throws.
                var settings:JobDisplayData = jobState.value as JobDisplayData
                val selectedItem:JobItemDisplayData = itemState.value as JobItemDisplayData
                // The budget callback, a kind 9 DialogAction, is built only when the item allows
                // viewing budgets; otherwise the dialog receives null.
                var callback3:DialogAction? = if (selectedItem.canViewBudgets) DialogAction(9, fragment, schedule, selectedItem) else null
                var jobDetails2:JobInfoDialog = JobInfoDialog(selectedItem.code, selectedItem.name, selectedItem.description,
                                                              settings.name, selectedItem.status, callback3)
                jobDetails2.show(fragment.alritorActivity)
            }
            6 -> {

                val fragment = arg0 as ScheduleListFragment
                val schedule = arg1 as Schedule2
                val code2 = arg2 as Int?
                val arguments = arg3 as Bundle?

                fragment.openSchedule(schedule.id, code2, arguments)
            }
            7 -> {

                val fragment = arg0 as TimeclockCommonFragment
                val clock_ev = arg1 as ClockEventData
                val schedule = arg2 as Schedule
                val callback = arg3 as (() -> Unit)?

                val timelogData = clock_ev.copy(user = clock_ev.user, atTime = schedule.getNowOnScheduleDate())
                fragment.model.clockOut(fragment.alritorActivity, timelogData, callback)
            }
            else -> {
                val fragment = arg0 as TimeclockFragment
                val user = arg1 as User
                val data = arg2 as GeofenceTimelogData?
                val clear_model = arg3 as (() -> Unit)?
                fragment.model.updateTimelogFlag(user.id, false)

                val model = fragment.model
                val context2 = fragment.alritorActivity
                // The time comes from the model's selected time rather than the current time, and
                // the geofence data may be null.
                val timelogData = ClockEventData(user = user,
                        atTime = fragment.model.selectedTime, geofenceData = data)

                model.clockOut(context2, timelogData, clear_model)

                // Unlike the other Unit branches, this one returns whatever the model's refresh
                // returns.
                return fragment.model.refresh()
            }
        }

        // Reached by every branch that does not return on its own.
        return Unit
     }


}
