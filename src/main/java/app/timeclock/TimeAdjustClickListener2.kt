/*
 * Opens a time-picker dialog on click so a shift's start or end time can be changed. The picker
 * opens at 8:00 for option 0 and at 17:00 otherwise, unless the adjusting flag shows an earlier
 * choice, which then supplies the hour and minute. On OK, each branch hands SelectionClickAction
 * the same Ref holders, the picker, the selector TextView and the outer dialog. The picked time is
 * therefore passed back through those mutable holders rather than returned. The picker's 12- or
 * 24-hour display follows the device setting.
 */
package app.timeclock

import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import app.dialog.AlertDialogBuilder
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import kotlin.jvm.internal.Ref

// Option 0 adjusts the clock-in time; any other option adjusts the clock-out time,
// in which case the clock-in named fields hold the clock-out state and the other way round.
class TimeAdjustClickListener2(val fragment: ShiftDetailsListFragment,
                               val adjustingClockIn: Ref.BooleanRef,
                               val newClockInHour: Ref.IntRef,
                               val newClockInMinute: Ref.IntRef,
                               val clockInSelector: TextView,
                               val timeAdjustDialog: AlertDialogBuilder,
                               val adjustingClockOut: Ref.BooleanRef,
                               val selectedOption: Int): View.OnClickListener {
    /**
     * Each click builds a new TimePicker and dialog; nothing is kept between clicks.
     */
    override fun onClick(view: View?) {
        when(selectedOption) {
            0 -> {
                val timePicker = TimePicker(fragment.activity)
                timePicker.setIs24HourView(DateFormat.is24HourFormat(fragment.activity))
                // This 8:00 default stays only when no earlier clock-in choice is flagged.
                timePicker.hour = 8
                timePicker.minute = 0
                // When the flag is set, the stored values override the default: a stored 7 and 45
                // open the picker at 7:45 instead of 8:00.
                if (adjustingClockIn.element) {
                    timePicker.hour = newClockInHour.element
                    timePicker.minute = newClockInMinute.element
                }
                val alertDialogBuilder = AlertDialogBuilder(fragment.requireAlritorActivity())
                alertDialogBuilder.setTitle(fragment.getString(R.string.choose_clock_time))
                val scrollView = alertDialogBuilder.scrollView
                // Empties the builder's scroll view first, so the picker ends up as its only
                // child.
                scrollView.removeAllViews()
                scrollView.addView(timePicker)
                // OK passes every shared holder plus option 0 to SelectionClickAction, which
                // receives the picked time. Cancel is given no click handler here.
                val buttonsBuilder = alertDialogBuilder.setPositiveButton(fragment.getString(R.string.action_ok), onClick = SelectionClickAction(newClockInHour, timePicker, newClockInMinute, clockInSelector, fragment, adjustingClockIn, timeAdjustDialog, adjustingClockOut, 0))
                buttonsBuilder.setNeutralButton(fragment.getString(R.string.action_cancel)).show()
            }
            else -> {
                val timePicker = TimePicker(fragment.activity)
                timePicker.setIs24HourView(DateFormat.is24HourFormat(fragment.activity))
                // The end-time default is 17:00. The flag check below still reads the clock-in
                // named holders, which for this option carry the clock-out state.
                timePicker.hour = 17
                timePicker.minute = 0
                if (adjustingClockIn.element) {
                    timePicker.hour = newClockInHour.element
                    timePicker.minute = newClockInMinute.element
                }
                val alertDialogBuilder = AlertDialogBuilder(fragment.requireAlritorActivity())
                alertDialogBuilder.setTitle(fragment.getString(R.string.choose_end_time))
                val scrollView = alertDialogBuilder.scrollView
                scrollView.removeAllViews()
                scrollView.addView(timePicker)
                // This is the same hand-off as the clock-in branch, but tagged with option 1 so
                // SelectionClickAction receives the end-time case.
                val buttonsBuilder = alertDialogBuilder.setPositiveButton(fragment.getString(R.string.action_ok), onClick = SelectionClickAction(newClockInHour, timePicker, newClockInMinute, clockInSelector, fragment, adjustingClockIn, timeAdjustDialog, adjustingClockOut, 1))
                buttonsBuilder.setNeutralButton(fragment.getString(R.string.action_cancel)).show()
            }
        }
    }
}
