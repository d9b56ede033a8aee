/*
 * Applies one lunch duration to a set of shift timelogs, showing progress and then a summary. The
 * lunch editable state picks which timelogs qualify. A determinate loading dialog is shown before
 * the work starts. SetLunchCoroutine then runs on its own single-thread dispatcher and receives
 * that dialog. Once it finishes, the dialog is dismissed and a centered message dialog lists which
 * shift labels were adjusted and which were not.
 */
package app.timeclock

import android.util.Log
import app.dialog.MessageDialogFragment
import app.analytics.ErrorReporter.reportException
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import androidx.compose.ui.text.style.TextAlign
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Task that executes the adjustment to lunch duration
 * on each timelog, displaying a progress dialog while running
 * 
 * invoke(coroutineScope: CoroutineScope): runs the adjustment and shows the result dialog
 */
class LunchAdjustTask(private val state: Schedule.LunchEditableState, private val fragment: ShiftDetailsListFragment, private val durationSeconds: Int) {
    suspend operator fun invoke(coroutineScope: CoroutineScope){
        val timelogList = when(state){
            // After clock-in, every timelog except NOT_STARTED qualifies, so both running and
            // finished shifts are adjusted.
            Schedule.LunchEditableState.EnabledAfterClockIn -> fragment.model.shiftItems().filter { item -> item.timelog.status != Timelog.Status.NOT_STARTED }.map { item -> item.timelog }
            // After clock-out, only FINISHED timelogs qualify.
            Schedule.LunchEditableState.EnabledAfterClockOut -> fragment.model.shiftItems().filter { item -> item.timelog.status == Timelog.Status.FINISHED }.map { item -> item.timelog }
            Schedule.LunchEditableState.Disabled -> {
                // Returns before any dialog is created, so nothing is shown or changed.
                reportException(coroutineScope::class.simpleName, IllegalStateException("Attempting to adjust lunch when editable state is disabled"))
                return
            }
        }
        val loading = LoadingDialog().apply{
            inflateViews(fragment.requireActivity())
            setMessage(R.string.saving_lunch_times)
            setIndeterminate(false)
            // The progress maximum equals the number of qualifying timelogs, for example 3 shifts
            // give a range of 0 to 3.
            setProgress(0, timelogList.size)
            showLoading(this@LunchAdjustTask.fragment.requireActivity().supportFragmentManager)
        }
        
        // `use` closes the dispatcher, which also shuts down its executor, once `withContext` has
        // returned or thrown. `withContext` suspends until the adjustment is done, so the
        // dismissal below always follows the work.
        Executors.newSingleThreadExecutor().asCoroutineDispatcher().use { dispatcher ->
            withContext(dispatcher){
                SetLunchCoroutine(timelogList, this@LunchAdjustTask.fragment, durationSeconds, loading)(this)
            }
        }

        Log.d(loading.logTag, "Dismissing")
        loading.dismiss()
        // For example, 5400 seconds gives 1 hour, and 90 minus 60 leaves 30 minutes.
        val (hours, minutes) = run {
            val hours = TimeUnit.SECONDS.toHours(durationSeconds.toLong())
            val minutes = TimeUnit.SECONDS.toMinutes(durationSeconds.toLong()) - TimeUnit.HOURS.toMinutes(hours)
            hours to minutes
        }

        val statusMessage = run {
            // `partition` puts matching items first, so in the clock-in case NOT_STARTED shifts
            // are the unadjusted ones, while in the clock-out case FINISHED shifts are the
            // adjusted ones. This mirrors the filters above.
            val (adjustedShifts, unadjustedShifts, unadjustedShiftsLabel) = if (state == Schedule.LunchEditableState.EnabledAfterClockIn) {
                val split  = this.fragment.model.shiftItems().partition { it.timelog.status == Timelog.Status.NOT_STARTED }
                Triple(split.second.map { it.label }, split.first.map { it.label }, this.fragment.getString(R.string.shifts_not_adjusted_clocked_out_first))
            } else {
                val split = this.fragment.model.shiftItems().partition { it.timelog.status == Timelog.Status.FINISHED }
                Triple(split.first.map { it.label }, split.second.map { it.label }, this.fragment.getString(R.string.shifts_not_adjusted_clocked_in_first))
            }
            // The unadjusted section and its explanatory label are added only when some shift was
            // skipped. Each label is a bold bullet line.
            if (unadjustedShifts.isNotEmpty()) {
                this.fragment.getString(R.string.lunch_was_set_to_hours_minutes, hours, minutes) + "\n\n" +
                        adjustedShifts.joinToString("\n") {"<b>• $it</b>"} + "\n\n" +
                        unadjustedShiftsLabel + "\n\n" +
                        unadjustedShifts.joinToString("\n") {"<b>• $it</b>"}
            } else {
                this.fragment.getString(R.string.lunch_was_set_to_hours_minutes, hours, minutes) + "\n\n" +
                        adjustedShifts.joinToString("\n") {"<b>• $it</b>"}
            }
        }

        val lunchAppliedTitle = this.fragment.getString(R.string.lunch_applied)
        val textAlign = TextAlign.Center
        this.fragment.showDialog(MessageDialogFragment(lunchAppliedTitle, statusMessage, textAlign))
    }
}
