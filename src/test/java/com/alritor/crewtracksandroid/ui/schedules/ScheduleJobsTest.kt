package com.alritor.crewtracksandroid.ui.schedules

import app.featureflags.AppState
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.Schedule
import io.realm.Realm
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers

/** Browse the schedule list, create a schedule, work on a schedule. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScheduleJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own
     * `LoggedInApp`.
     */
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity

    @Before
    fun start() {
        app.start()
        // Kept for all tests; the lateinit field is set here before any test body runs.
        activity = app.openMainScreen()
    }

    @After
    fun stop() {
        // Background threads are stopped first and the app second; this order is fixed on every
        // test's way out.
        stopBackgroundThreads()
        app.stop()
    }

    /**
     * Switches the main screen's page to the schedules title and waits until the frame holds a
     * `ScheduleListFragment`. The cast below relies on that wait, because the frame's fragment is
     * read a second time.
     */
    private fun listPage(): ScheduleListFragment {
        activity.setPage(R.string.title_schedules)
        app.waitFor("schedule list") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is ScheduleListFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment
    }

    @Test
    fun browseShowsTodaysScheduleWithCrewAndJobs() {
        val page = listPage()
        // The list is loaded off the test's thread; without this wait, `first { it.id == 100 }`
        // would throw `NoSuchElementException` on an empty or null list.
        app.waitFor("today's schedules") { page.model.currentSchedules.value.orEmpty().isNotEmpty() }
        // the tabs name their pages: before today, today, after today
        assertEquals(listOf("Past", "Today", "Upcoming"), Screen(activity).texts().filter { it in setOf("Past", "Today", "Upcoming") })
        val row = page.model.currentSchedules.value!!.first { it.id == 100 }
        assertEquals("Crew A", row.crewName)
        assertEquals("Carl Lead", row.foremanName)
        assertEquals(listOf("J-100"), row.jobItems.map { it.code })
    }

    @Test
    fun workOnScheduleSelectsItAndOpensItsFirstPage() {
        val page = listPage()
        app.waitFor("today's schedules") { page.model.currentSchedules.value.orEmpty().isNotEmpty() }
        // Called on the fragment directly rather than through a tap on its button.
        page.workOnScheduleClicked(page.model.currentSchedules.value!!.first { it.id == 100 })
        // Asserted before any wait, so the selection must already be set when
        // `workOnScheduleClicked` returns, even though the page switch comes later.
        assertEquals(100, AppState.selectedSchedule?.id)
        app.waitFor("timeclock page") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) !is ScheduleListFragment }
        // the drawer's header lists the schedule's pages, and they stay listed when the sync refreshes the data
        Screen(activity).views().first { it.contentDescription == "Open navigation drawer" }.performClick()
        Screen(activity).tap("Schedule")
        // A sync-style refresh runs after the drawer entry is tapped; schedule mode must survive
        // it.
        activity.viewModel().refreshData()
        assertTrue(activity.viewModel().uiState.value!!.inScheduleMode)
    }

    @Test
    fun createScheduleAfterTheUnfinishedListMakesTodaysSchedule() {
        val page = listPage()
        app.waitFor("today's schedules") { page.model.currentSchedules.value.orEmpty().isNotEmpty() }
        page.createScheduleClicked()
        // The lead's schedule 100 is not submitted yet: the dialog offers it, or to go on anyway
        app.waitFor("unfinished schedules dialog") { Screen(activity).texts().any { it.equals("Continue Anyway", true) } }
        Screen(activity).tap("Continue Anyway")
        val realm = Realm.getDefaultInstance()
        // Two rows for foreman 10 means the demo schedule 100 plus exactly one new schedule.
        // Realm's `count()` returns a Long, hence `2L`.
        app.waitFor("new schedule") { realm.where(Schedule::class.java).equalTo("assigned_foreman", 10).count() == 2L }
        // Excluding id 100 leaves only the schedule that was just created.
        val created = realm.where(Schedule::class.java).equalTo("assigned_foreman", 10).notEqualTo("id", 100).findFirst()!!
        assertEquals(Schedule.today(), created.date)
        assertEquals(created.id, AppState.selectedSchedule?.id)
        // The creation must also be queued for sync as an insert (`'i'`) of that schedule's id.
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "Schedule" && it.change_type == 'i' && it.model_id == created.id })
    }

    @Test
    fun theLaterOfTwoCrewsThatShareANameGetsTheSchedule() {
        // two more crews of the lead's, both named Crew B: with more than one crew the creation dialog asks for the crew
        val realm = Realm.getDefaultInstance()
        // `copyToRealmOrUpdate` writes both crews, ids 21 and 22, with the same name and foreman
        // 10. The id is set after construction with `apply`.
        realm.executeTransaction { r -> listOf(21, 22).forEach { r.copyToRealmOrUpdate(Crew(crew_name = "Crew B", assigned_foreman = 10).apply { id = it }) } }
        val page = listPage()
        app.waitFor("today's schedules") { page.model.currentSchedules.value.orEmpty().isNotEmpty() }
        page.createScheduleClicked()
        app.waitFor("unfinished schedules dialog") { Screen(activity).texts().any { it.equals("Continue Anyway", true) } }
        Screen(activity).tap("Continue Anyway")
        app.waitFor("the creation dialog's crew") { "Crew A" in Screen(activity).texts() }
        Screen(activity).tap("Crew A")
        // Waits until both same-named crews are listed, so the tap below has two matches to choose
        // from.
        app.waitFor("crew list") { Screen(activity).texts().count { it == "Crew B" } == 2 }
        Screen(activity).tap("Crew B") // the later one
        Screen(activity).tap("Save")
        app.waitFor("new schedule") { realm.where(Schedule::class.java).equalTo("assigned_foreman", 10).count() == 2L }
        // The new schedule, found as foreman 10's row other than 100, must carry crew 22 and not
        // 21.
        assertEquals(22, realm.where(Schedule::class.java).equalTo("assigned_foreman", 10).notEqualTo("id", 100).findFirst()!!.assigned_crew)
    }

    @Test
    fun createdScheduleStaysSelectedUnderItsServerIdAfterAPause() {
        runStartedServices() // the sync the main screen started
        val page = listPage()
        app.waitFor("today's schedules") { page.model.currentSchedules.value.orEmpty().isNotEmpty() }
        page.createScheduleClicked()
        app.waitFor("unfinished schedules dialog") { Screen(activity).texts().any { it.equals("Continue Anyway", true) } }
        Screen(activity).tap("Continue Anyway")
        Synchronizer.syncForced.set(true) // syncs now, not at its next contact
        // Waits for a row of foreman 10 other than the demo schedule to reach the server, then
        // takes the id the server gave it.
        val serverId = app.waitForServerRow("Schedule") { it["assigned_foreman"].asInt == 10 && it["id"].asInt != DEMO_SCHEDULE }["id"].asInt
        // The selection starts under the local id; it must switch to the server's id once the sync
        // has replaced it.
        app.waitFor("selection under the server id") { AppState.selectedSchedule?.id == serverId }
        // a permission prompt covers the app: it pauses, then resumes (onResumeFragments reads the stored selection back)
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").pause().resume()
        app.waitFor("resumed") { true }
        // After the resume, the selection read back must still be the server id, not the local one
        // it started with.
        assertEquals(serverId, AppState.selectedSchedule?.id)
    }
}
