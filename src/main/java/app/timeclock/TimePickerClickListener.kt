/*
 * Applies the hour and minute picked in a time-picker dialog to a shared Calendar and writes the
 * result to a Timelog as clock-in or clock-out. Writes go through the fragment model's Realm
 * inside a write transaction.
 */
package app.timeclock

import android.content.DialogInterface
import android.widget.TimePicker

import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment

import java.util.Calendar

/**
 * OK-button click listener for the time-picker dialog: sets the picked hour and minute on the
 * calendar and commits it to the [Timelog] (`setClockIn( )` or `setClockOut( )` depending on
 * [isClockIn]).
 */
class TimePickerClickListener(
    private val calendar: Calendar,
    private val timePicker: TimePicker,
    private val isClockIn: Boolean,
    private val fragment: ShiftDetailsItemFragment,
    private val timelog: Timelog,
) : DialogInterface.OnClickListener {
    /**
     * Both the dialog and which arguments are ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val hourOfDay = timePicker.getHour()
        // Only hour and minute change; the calendar's date, seconds and milliseconds stay as they
        // were, and the calendar object itself is mutated.
        calendar.set(11, hourOfDay)
        calendar.set(12, timePicker.getMinute())
        if (isClockIn) {
            val model = fragment.model
            // Milliseconds become whole seconds by integer division, for example 90,500 ms gives
            // 90, and the result is then narrowed to Int.
            val seconds = (calendar.getTimeInMillis() / 1000).toInt()
            // If the timelog is no longer valid or the model has no schedule, nothing is written
            // and nothing is reported.
            if (timelog.isValid()) {
                val schedule = model.schedule
                if (schedule != null) {
                    // Realm only allows changes to managed objects inside a write transaction, so
                    // the setter is wrapped in begin and commit.
                    model.realm.beginTransaction()
                    timelog.setClockIn(model.realm, schedule, seconds)
                    model.realm.commitTransaction()
                }
            }
        } else {
            val model = fragment.model
            val seconds = (calendar.getTimeInMillis() / 1000).toInt()
            if (timelog.isValid()) {
                val schedule = model.schedule
                if (schedule != null) {
                    model.realm.beginTransaction()
                    timelog.setClockOut(model.realm, schedule, seconds)
                    model.realm.commitTransaction()
                }
            }
        }
    }
}
