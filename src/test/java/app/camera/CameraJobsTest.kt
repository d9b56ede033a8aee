/*
 * Drives a clock-in from start to finish on a logged-in test app with a paused looper. The test
 * makes schedule 100 require photos, turns the facial-recognition flag on, grants camera and
 * location permissions and enables GPS. It then opens the schedule for clock-in and taps user 11's
 * row, which must open a camera session with face detection. A 40x30 bitmap is handed to the
 * session as its picture and the upload is confirmed. The session must then be closed, and user
 * 11's timelog must have an in-photo record of type 0.
 */
package app.camera

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.clocking.DismissLambda
import app.featureflags.AppState
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** A clock-in on a schedule that wants photos opens the in-app camera page (with face detection); its picture becomes the punch's photo. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CameraJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun clockPhotoIsTakenWithTheInAppCamera() {
        val activity = app.openMainScreen()
        val realm = Realm.getDefaultInstance()
        // The photo requirement is written to Realm before the schedule is opened, so the
        // timeclock sees it at clock-in.
        realm.executeTransaction { it.where(Schedule::class.java).equalTo("id", 100).findFirst()!!.require_photo_on_clock_events = true }
        // The useFaceDetection check further down expects this flag to be on.
        LDClient.get().setFlag("facial-recognition", LDValue.of(true))
        // Camera and both location permissions are granted on the shadowed application, and GPS is
        // enabled next, all before the clock-in starts.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment).openSchedule(100, R.string.title_clockin, null)
        // With the looper paused, the page loads later; waitFor polls until the timeclock
        // fragment's model holds three rows.
        app.waitFor("timeclock") { (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as? TimeclockFragment)?.model?.rows?.value?.size == 3 }
        val page = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as TimeclockFragment

        // A tap on Ellen's row opens the camera page; its viewfinder starts CameraX (configured by camera-camera2's
        // provider in the manifest) and the app goes on
        page.employeeRowClicked(page.model.rows.value!!.indexOfFirst { it.user.id == 11 }, AppState.selectedSchedule!!, null)
        // The camera session belongs to the activity's view model, not to the timeclock page.
        val session = activity.viewModel().cameraSession
        assertTrue(session.state.value.open)
        assertTrue(session.state.value.useFaceDetection)
        // The test waits until CameraDriver holds a camera provider before it feeds a picture.
        app.waitFor("camera provider") { CameraDriver.cameraProvider != null }

        // The camera hands its picture to the session (as CameraX's capture callback does), the person confirms it
        DismissLambda(session, 5).invoke(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        // uploadCallback stands for the person confirming the picture; after it, the session must
        // be closed.
        session.uploadCallback()
        assertFalse(session.state.value.open)
        // The !! makes the test fail when user 11 has no timelog or its in_photo_id is null.
        val timelog = realm.where(Timelog::class.java).equalTo("user_id", 11).findFirst()!!
        val photo = realm.where(FileRecord::class.java).equalTo("id", timelog.in_photo_id!!).findFirst()!!
        // The stored FileRecord must be of type 0, the type the test expects for a punch photo.
        assertEquals(0, photo.type)
    }
}
