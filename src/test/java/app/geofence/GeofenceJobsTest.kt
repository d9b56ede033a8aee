/*
 * Drives a clock-in from the timeclock page with the geofencing feature flag on, and checks what
 * the job selection dialog saves or refuses. Setup marks user 11 and job 50 as geofenced, grants
 * location permissions, enables GPS on the shadowed location manager and opens schedule 100 on the
 * timeclock page. Each test runs clockInAt, which starts the clock-in, gives the dialog a location
 * fix and confirms the schedule's one job. The first test checks the geofence fields on the saved
 * timelog. The second makes the geofence required and expects no timelog and an error dialog
 * instead.
 */
package app.geofence

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** With geofencing on, a clock-in goes through the job selection by distance to the job's geofence. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GeofenceJobsTest {
    /**
     * One logged-in app per test; start and stop below bracket every test.
     */
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity
    /**
     * A getter, so the default Realm instance is fetched again on every access instead of being
     * held across setup and teardown.
     */
    private val realm get() = Realm.getDefaultInstance()
    /**
     * Looked up again on each access, so reads after a transaction see the committed fields; the
     * !! fails the test if the seeded data lacks user 11.
     */
    private val ellen get() = realm.where(User::class.java).equalTo("id", 11).findFirst()!!

    @Before
    fun start() {
        app.start()
        activity = app.openMainScreen()
        // The server's settings: Ellen is geofenced on punches, the job has a 200 m geofence
        realm.executeTransaction {
            ellen.apply { geofence_enabled = true; gps_tracking_level = 1 }
            it.where(Job::class.java).equalTo("id", 50).findFirst()!!.apply {
                // The job's centre is latitude 40.0, longitude -74.0; clockInAt keeps this
                // longitude and moves only the latitude.
                geofence_enabled = true; location_coordinates = "{\"latitude\":40.0,\"longitude\":-74.0}"
            }
        }
        // The feature-flag client's geofencing flag is what routes the clock-in through the
        // geofence job selection.
        LDClient.get().setFlag("geofencing", LDValue.of(true))
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Both location permissions are granted and the GPS provider is enabled on the shadows
        // before the timeclock page opens.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment).openSchedule(100, R.string.title_clockin, null)
        // Opening the schedule is asynchronous under the paused looper, so setup waits until the
        // frame holds the timeclock page.
        app.waitFor("timeclock") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is TimeclockFragment }
    }

    @After
    fun stop() = app.stop()

    /** Starts Ellen's clock-in, lets the dialog find her at [latitude] and taps the schedule's job. */
    private fun clockInAt(latitude: Double) {
        (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as TimeclockFragment).startClockIn(ellen)
        // The newest dialog on the activity's view model must be the geofence job selection;
        // otherwise the cast fails the test.
        val dialog = activity.viewModel().dialogs.value!!.last() as GeofenceJobSelectionDialog
        // Accuracy is 5 m. A latitude of 40.0005 is 0.0005° north of the job, about 55 m (one
        // degree of latitude is roughly 111 km), so it is inside the 200 m geofence; 40.01 is
        // about 1.1 km away, so it is outside.
        dialog.viewModel.updateLocation(Location("fused").apply { this.latitude = latitude; longitude = -74.0; accuracy = 5f })
        // single() also asserts that the schedule offers exactly one job.
        val job = dialog.viewModel.jobsOnSchedule.value!!.single()
        // Confirms that job with the dialog's current geofence requirement, as a tap on it would.
        ConfirmJobAction(dialog, job, dialog.viewModel.geofenceRequirement.value!!, false).invoke()
    }

    @Test
    fun clockInInsideTheJobsGeofence() {
        clockInAt(40.0005)
        val timelog = realm.where(Timelog::class.java).equalTo("user_id", 11).findFirst()!!
        // The timelog records the job's 200 m geofence size and that the fix fell inside it.
        assertEquals(200, timelog.clock_in_job_geofence_size)
        assertEquals(true, timelog.clock_in_job_inside_geofence)
        // The raw latitude of the fix appears in the stored coordinate text.
        assertTrue(timelog.clock_in_location_coordinates!!.contains("40.0005"))
    }

    @Test
    fun requiredGeofenceRefusesAClockInOutside() {
        // With the geofence required for clock-in, an outside fix is refused instead of producing
        // a flagged timelog.
        realm.executeTransaction { ellen.require_geofence_clock_in = true }
        clockInAt(40.01)
        assertNull(realm.where(Timelog::class.java).equalTo("user_id", 11).findFirst())
        // The refusal appears as an OutsideGeofenceError on top of the dialog stack.
        assertTrue(activity.viewModel().dialogs.value!!.last() is OutsideGeofenceError)
    }
}
