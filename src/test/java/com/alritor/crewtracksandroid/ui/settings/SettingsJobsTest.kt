package com.alritor.crewtracksandroid.ui.settings

import app.dialog.MessageDialogFragment
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.services.received
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Jobs 4, 61, 62 and 63: the settings page's profile, about and notification pages, clearing the data, logging out. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsJobsTest {
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() {
        stopBackgroundThreads()
        app.stop()
    }

    private fun openSettings(): SettingsFragment {
        activity = app.openMainScreen()
        activity.setPage(R.string.title_settings)
        app.waitFor("the settings page") { activity.pageFragmentManager.fragments.any { it is SettingsFragment } }
        return activity.pageFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    private fun confirm(tag: String?) {
        val find = { activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull { tag == null || it.tag == tag } }
        app.waitFor("the confirmation") { find() != null }
        find()!!.primaryButton!!.onClick!!.invoke()
    }

    @Test
    fun profileAndAboutPagesShowTheUserAndTheServer() {
        val settings = openSettings()
        settings.navigateToPage(SettingsOptions.items[0], false)
        assertEquals(1, settings.model.selectedPage.value?.id)
        val profile = settings.model.userProfile.value!!
        assertEquals("Carl Lead", profile.displayName)
        assertEquals("DEMO", profile.orgCode)
        settings.navigateToPage(SettingsOptions.items[1], false)
        assertEquals(2, settings.model.selectedPage.value?.id)
        assertEquals(com.alritor.crewtracksandroid.network.ApiRequest.SERVER_TARGET, settings.model.appInfo.value!!.serverURL)
    }

    @Test
    fun changedNotificationSettingsAreSavedOnTheServer() {
        val settings = openSettings()
        val model = settings.model
        settings.navigateToPage(SettingsOptions.items[2], false)
        app.waitFor("the notification settings") { model.settings.value?.isNotEmpty() == true }
        model.setOptIn("schedule_published", NotificationChannelType.EMAIL, true)
        runBlocking { model.saveNotificationSettingChanges(model.buildChanges()) }
        val email = app.received("notificationSettings") { s: Map<Int, JsonObject> ->
            s[10]!!["notificationSections"].asJsonArray[0].asJsonObject["subsections"].asJsonArray[0].asJsonObject["notifications"]
                .asJsonArray[0].asJsonObject["enrollmentTypes"].asJsonArray[1].asJsonObject["selected"].asBoolean
        }
        assertEquals(true, email)
    }

    @Test
    fun clearingTheLocalDatabaseDownloadsItAgain() {
        val settings = openSettings()
        runStartedServices() // the sync engine runs while the app is open
        val realm = activity.realm()
        realm.executeTransaction { realm.where(Schedule::class.java).findFirst()!!.work_description = "changed only here" }
        SettingsDialogAction(settings, 2).invoke()
        confirm(null)
        app.waitFor("the schedule downloaded again") {
            activity.realm().where(Schedule::class.java).findFirst()?.work_description == "Demolition and paving"
        }
    }

    @Test
    fun loggingOutEndsTheSessionAndReturnsToTheLoginScreen() {
        val settings = openSettings()
        val token = UserSession.token!!
        SettingsDialogAction(settings, 1).invoke()
        confirm("Logout Dialog")
        app.waitFor("the login screen") { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        app.waitFor("the session ended on the server") { app.received("sessions") { s: Map<String, Any> -> token !in s } }
        assertNull(activity.prefs.getString("token", null))
    }
}
