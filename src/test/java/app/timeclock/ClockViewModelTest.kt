package app.timeclock

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.featureflags.AppState
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.alritor.crewtracksandroid.AppTestRunner
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ClockViewModelTest {
    private val employee = User().apply { id = 7; display_name = "Ana"; active = true }

    private fun crewBoard(): TimeclockViewModel2 {
        Realm.init(ApplicationProvider.getApplicationContext<Application>())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("timeclock-test").build())
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.copyToRealmOrUpdate(employee)
        realm.commitTransaction()
        UserSession.user = User().apply { id = 1 }
        UserSession.organization = Organization().apply { required_minimum_lunch_threshold = 4 * 3600 }
        AppState.selectedSchedule = Schedule().apply { id = 21; require_lunch = true; minimum_lunch = 1800 }
        return TimeclockViewModel2()
    }

    // Jobs 15/16: clocking in writes the SchedulesUser row and a Timelog; clocking out after a shift
    // past the organization threshold without a lunch records the schedule's minimum lunch.
    @Test
    fun clockInWritesTimelogAndClockOutAddsTheMinimumLunch() {
        val model = crewBoard()
        val start = AppState.selectedSchedule!!.getNowOnScheduleDate() - 5 * 3600

        model.clockIn(null, ClockEventData(employee, atTime = start), null)
        val realm = Realm.getDefaultInstance()
        val timelog = realm.where<Timelog>().equalTo("schedule_id", 21).equalTo("user_id", 7).findFirst()!!
        assertEquals(start, timelog.clock_in)
        assertEquals(1, realm.where<SchedulesUser>().equalTo("schedule_id", 21).count())
        model.refresh()
        assertEquals(Timelog.Status.IN_PROGRESS, model.getTimelog(7)!!.status)

        model.clockOut(null, ClockEventData(employee, atTime = start + 5 * 3600), null)
        assertEquals(start + 5 * 3600, timelog.clock_out)
        assertEquals(1800, timelog.lunch)
        realm.close()
    }

    // Job 16: with a short shift no lunch is added, and clocking out ends a running lunch first.
    @Test
    fun clockOutEndsARunningLunchAndAddsNoneUnderTheThreshold() {
        val model = crewBoard()
        val start = AppState.selectedSchedule!!.getNowOnScheduleDate() - 3600
        model.clockIn(null, ClockEventData(employee, atTime = start), null)
        model.refresh()
        model.setTimelogTimestamp(model.getTimelog(7))
        assertTrue(model.getTimelog(7)!!.lunchInProgress)

        model.clockOut(null, ClockEventData(employee, atTime = start + 3600), null)
        val timelog = model.getTimelog(7)!!
        assertTrue(!timelog.lunchInProgress)
        assertEquals(Timelog.Status.FINISHED, timelog.status)
    }
}
