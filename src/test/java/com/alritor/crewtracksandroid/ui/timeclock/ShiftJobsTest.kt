/*
 * Tests the crew lead's shift list and one shift's details page against schedule 100. Setup clocks
 * users 11 and 12 in through the crew timeclock's model, then opens the shift list from a push
 * notification and waits until it holds those two shifts, so each test starts from that list.
 * Tests act through the list's model, dialogs caught by ShadowDialog, Screen taps and private
 * fragment methods run by reflection. They check the outcome in Realm's Timelog rows and
 * Synchronizer's pending changes.
 */
package com.alritor.crewtracksandroid.ui.timeclock

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import app.timeclock.ClockEventData
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.openNotification
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.schedules.Screen
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The crew lead's shift list (mass time adjust, mass lunch, removal) and one shift's details. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShiftJobsTest {
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity
    /**
     * A getter, so every use calls Realm.getDefaultInstance() anew instead of holding one
     * instance.
     */
    private val realm get() = Realm.getDefaultInstance()

    @Before
    fun start() {
        app.start()
        activity = app.openMainScreen()
        // Ellen and Ed are clocked in on the crew timeclock, then the lead opens the shift list
        (page() as ScheduleListFragment).openSchedule(100, R.string.title_clockin, null)
        app.waitFor("timeclock") { page() is TimeclockFragment }
        val clock = (page() as TimeclockFragment).model
        for (id in listOf(11, 12)) clock.clockIn(activity, ClockEventData(realm.where(User::class.java).equalTo("id", id).findFirst()!!), null)
        app.openNotification(activity, mapOf("guid" to "push-22", "title" to "Shifts", "body" to "Check today's shifts",
            "page" to "shiftList", "schedule_id" to "100"))
        // Safe casts keep the wait polling while another fragment still fills the frame; 2 is the
        // two shifts clocked in above.
        app.waitFor("shift list") { (page() as? ShiftDetailsListFragment)?.model?.shifts?.value?.size == 2 }
    }

    @After
    fun stop() = app.stop()

    @Test
    fun massAdjustTimeLunchAndRemoveShifts() {
        val list = page() as ShiftDetailsListFragment
        list.model.toggleMultiselect()
        // Multiselect on, then everything selected, so the time adjust applies to both shifts.
        list.model.toggleSelectAll()
        // showTimeAdjustDialog is reached by reflection through call, which finds it by name.
        list.call("showTimeAdjustDialog")
        val adjust = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val instructions = ArrayList<View>().also { adjust.window!!.decorView.findViewsWithText(it, activity.getString(R.string.dialog_mass_time_adjust_instructions), View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, instructions.count { it.isShown }) // above the pickers
        adjust.findViewById<TextView>(R.id.clock_in)!!.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor("time picked") { adjust.findViewById<TextView>(R.id.clock_in)!!.text.toString() == "7:30" }
        adjust.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Compares minutes of the day in the local time zone: 7:30 is 7 * 60 + 30 = 450.
        app.waitFor("adjusted") { timelogs().all { hourMinute(it.clock_in!!) == 7 * 60 + 30 } }

        list.model.setLunch(30, Schedule.LunchEditableState.EnabledAfterClockIn)
        // A 30-minute lunch is stored as seconds: 30 * 60 = 1800 on each of the two shifts.
        assertEquals(listOf(1800, 1800), timelogs().map { it.lunch })
        // Exactly one queued lunch change per shift.
        assertEquals(2, Synchronizer.pendingChanges.count { it.model_name == "Timelog" && it.attribute_name == "lunch" && it.value == "1800" })

        list.model.toggleMultiselect()
        list.model.toggleSelectAll()
        list.model.removeSelectedShifts()
        assertEquals(0, timelogs().size)
    }

    @Test
    fun editOneShiftsClockInTime() {
        val timelog = timelogs().first()
        (page() as ShiftDetailsListFragment).call("navToShiftDetailView", timelog.id)
        app.waitFor("shift details") { page() is ShiftDetailsItemFragment }
        (page() as ShiftDetailsItemFragment).showTimePicker(timelog, true)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        find(dialog.window!!.decorView, TimePicker::class.java)!!.apply { hour = 6; minute = 15 }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 6:15 gives 6 * 60 + 15 = 375 minutes of the day.
        app.waitFor("clock-in edited") { hourMinute(realm.where(Timelog::class.java).equalTo("id", timelog.id).findFirst()!!.clock_in!!) == 6 * 60 + 15 }
    }

    // A tap on the shift's lunch card opens the lunch editor; the picked preset becomes the shift's lunch.
    @Test
    fun lunchCardEditsTheShiftsLunch() {
        val id = timelogs().first().id
        // Stored as 1800 seconds so the card shows 0:30, the text the next wait and tap look for.
        realm.executeTransaction { it.where(Timelog::class.java).equalTo("id", id).findFirst()!!.lunch = 1800 }
        (page() as ShiftDetailsListFragment).call("navToShiftDetailView", id)
        app.waitFor("lunch card") { page() is ShiftDetailsItemFragment && Screen(activity).shows("0:30") }
        Screen(activity).tap("0:30")
        app.waitFor("lunch editor") { Screen(activity).shows("45 Minutes") }
        Screen(activity).tap("45 Minutes")
        Screen(activity).tap("Save")
        // The 45 Minutes preset is kept as 45 * 60 = 2700 seconds.
        app.waitFor("lunch edited") { realm.where(Timelog::class.java).equalTo("id", id).findFirst()!!.lunch == 2700 }
    }

    private fun page() = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)

    /**
     * Queries again on every call, so each assertion sees the rows as they are then.
     */
    private fun timelogs() = realm.where(Timelog::class.java).equalTo("schedule_id", 100).findAll().toList()

    /**
     * 1000L makes the product a Long: epoch seconds near 1.7 billion times 1000 would overflow an
     * Int.
     */
    private fun hourMinute(seconds: Int) = Calendar.getInstance().apply { timeInMillis = seconds * 1000L }
        .let { it[Calendar.HOUR_OF_DAY] * 60 + it[Calendar.MINUTE] }

    /**
     * Takes the first declared method of that name whatever its parameters, throws
     * NoSuchElementException when there is none, and passes only Int arguments, boxed through
     * toTypedArray.
     */
    private fun Any.call(name: String, vararg args: Int) = javaClass.declaredMethods.first { it.name == name }
        .apply { isAccessible = true }.invoke(this, *args.toTypedArray())

    /**
     * Depth first: the view itself when it matches, otherwise the first match among its children
     * in order, or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }
}
