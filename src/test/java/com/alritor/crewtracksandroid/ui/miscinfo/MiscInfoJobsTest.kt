/*
 * Opens schedule 100's misc info page from the schedule list, types a value into its Trucks field
 * and checks that the value lands in Realm as a SchedulesProperty, in the page's view model and
 * among Synchronizer's pending changes.
 */
package com.alritor.crewtracksandroid.ui.miscinfo

import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.SchedulesProperty
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.schedules.Screen
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** The crew lead fills in a custom field of the schedule's misc info page. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MiscInfoJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun enteredValueIsStoredOnTheSchedule() {
        val activity = app.openMainScreen()
        val realm = Realm.getDefaultInstance()
        // The organization's custom fields for schedule 100 (the example data's Site conditions: Trucks first)
        (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment).openSchedule(100, R.string.title_misc, null)
        app.waitFor("misc info page") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is MiscInfoFragment }
        val page = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as MiscInfoFragment
        // Waits until the Trucks label is on screen before typing into that field.
        app.waitFor("field") { Screen(activity).texts().contains("Trucks") }
        Screen(activity).type("Trucks", "3")
        // Storing is not immediate, so the test waits for exactly one property row on schedule 100
        // before reading its value.
        app.waitFor("stored value") { realm.where(SchedulesProperty::class.java).equalTo("schedule_id", 100).count() == 1L }
        assertEquals("3", realm.where(SchedulesProperty::class.java).findFirst()!!.value)
        // The page's model holds a single group, whose first field is expected to show the stored
        // 3.
        assertEquals("3", page.model.groups.value.single().fields.first().value)
        // 'i' is the change type expected for the newly stored property.
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "SchedulesProperty" && it.change_type == 'i' })
    }
}
