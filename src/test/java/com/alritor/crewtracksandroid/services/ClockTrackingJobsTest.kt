/*
 * Sets the signed-in employee's gps_tracking_level to 2 and clocks her in through her own time
 * clock. It then picks the ClockTrackingService start out of the recorded service starts and runs
 * that service by hand. Finally it feeds the service a location and checks that the service shows
 * its foreground notification and posts the position to the server.
 */
package com.alritor.crewtracksandroid.services

import android.app.Application
import android.content.Intent
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.openOwnTimeclock
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonObject
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** While an employee tracked "while clocked in" is clocked in, the service sends her locations. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ClockTrackingJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own LoggedInApp.
     */
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun clockInStartsTrackingThatSendsLocations() {
        val activity = app.openMainScreen("ellen", "ellen-pass")
        val realm = Realm.getDefaultInstance()
        // Her company tracks her while she is clocked in (level 2, as the server would send it)
        realm.executeTransaction { it.where(User::class.java).equalTo("id", 11).findFirst()!!.gps_tracking_level = 2 }
        val model = app.openOwnTimeclock(activity)

        model.clockIn()
        val context = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = null
        app.waitFor("tracking service started") {
            // nextStartedService removes each intent it returns, so every poll drains the recorded
            // starts down to null and keeps only a ClockTrackingService one; starts of other
            // services are dropped.
            intent = generateSequence { shadowOf(context).nextStartedService }.firstOrNull { it.component?.className == ClockTrackingService::class.java.name }
            intent != null
        }
        // Robolectric records service starts without running them, so the service is created and
        // started here with the recorded intent.
        val service = Robolectric.buildService(ClockTrackingService::class.java, intent)
            .create().startCommand(0, 1).get()
        assertEquals(context.getString(R.string.updating_your_location),
            shadowOf(shadowOf(service).lastForegroundNotification).contentText)
        assertNotNull(service.locationClient)

        // The fused provider reports a position: it is stored and posted to devices/locations
        val location = Location("fused").apply { latitude = 40.5; longitude = -74.25; accuracy = 10f; time = System.currentTimeMillis() }
        // The location goes straight into the service's lazily held callback instead of coming
        // from the fused provider.
        service.locationCallback.value.onLocationResult(LocationResult.create(listOf(location)))
        @Suppress("UNCHECKED_CAST")
        val received = app.received("locations") as List<JsonObject>
        // The list is read without the server's lock, so any exception while reading, such as a
        // concurrent change or a missing latitude, counts as false and the wait polls again.
        app.waitFor("location posted") { runCatching { received.any { it["latitude"].asDouble == 40.5 } }.getOrDefault(false) }
    }
}
