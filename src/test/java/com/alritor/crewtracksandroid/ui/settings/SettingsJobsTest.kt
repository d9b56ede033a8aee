package com.alritor.crewtracksandroid.ui.settings

import app.dialog.DialogButtonClick
import app.dialog.MessageDialogFragment
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.services.received
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import com.alritor.crewtracksandroid.ui.schedules.Screen
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The settings page's profile, about and notification pages, clearing the data, logging out. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsJobsTest {
    /**
     * A new instance per test method, as JUnit creates one for each test.
     */
    private val app = LoggedInApp()
    /**
     * Assigned only in `openSettings`; calling `shows`, `tap` or `confirm` before it throws
     * `UninitializedPropertyAccessException`.
     */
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

    /** Opens the drawer and taps its Settings entry. */
    private fun openSettings(): SettingsFragment {
        activity = app.openMainScreen()
        // Opens the drawer by its content description, since its button shows no text.
        Screen(activity).views().first { it.contentDescription == "Open navigation drawer" }.performClick()
        Screen(activity).tap("Settings")
        // Waits for the "Account" entry, the settings list's first sign of being shown.
        app.waitFor("the settings page") { Screen(activity).texts().any { it == "Account" } }
        // `single()` throws if the page manager holds no `SettingsFragment` or more than one.
        return activity.pageFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    /**
     * Matches a substring and is case-sensitive, unlike `tap`, which needs the whole text and
     * ignores case.
     */
    private fun shows(text: String) = app.waitFor(text) { Screen(activity).texts().any { text in it } }

    /** Taps what shows [text], once it shows. */
    private fun tap(text: String) {
        // `Screen.tap` throws when nothing shows the text, so the wait must come first.
        app.waitFor(text) { Screen(activity).texts().any { it.equals(text, ignoreCase = true) } }
        Screen(activity).tap(text)
    }

    private fun confirm(tag: String?) {
        // Kept as a lambda so each call searches the fragments again. A null tag matches the first
        // `MessageDialogFragment` of any tag.
        val find = { activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull { tag == null || it.tag == tag } }
        app.waitFor("the confirmation") { find() != null }
        // The primary button's action is invoked directly through `DialogButtonClick` rather than
        // by tapping a view.
        find()!!.let { DialogButtonClick(it.primaryButton!!, it, 5).invoke() } // the primary button's tap
    }

    @Test
    fun profileAndAboutPagesShowTheUserAndTheServer() {
        val first = openSettings()
        tap("Account")
        shows("carl@demo.example")
        shows("DEMO")
        // Goes back from the Account page to the settings list before opening About.
        activity.onSupportNavigateUp()
        tap("About")
        shows(com.alritor.crewtracksandroid.network.ApiRequest.SERVER_TARGET)
        // a page closed stays closed: Settings opened again from the drawer shows its list
        activity.onSupportNavigateUp()
        // Opens Schedules and then Settings from the drawer, so Settings comes back as a new page
        // rather than the closed About page.
        for (entry in listOf("Schedules", "Settings")) {
            app.waitFor("the drawer's button") { Screen(activity).views().any { it.contentDescription == "Open navigation drawer" } }
            Screen(activity).views().first { it.contentDescription == "Open navigation drawer" }.performClick()
            tap(entry)
        }
        // `!== first` requires a new resumed `SettingsFragment`, not the instance opened at the
        // start.
        app.waitFor("the settings page again") { activity.pageFragmentManager.fragments.any { it is SettingsFragment && it !== first && it.isResumed } }
        shows("Account")
    }

    @Test
    fun changedNotificationSettingsAreSavedOnTheServer() {
        // Only the model is kept; later checks read its `settings` and `pageData` values.
        val model = openSettings().model
        tap("Notifications")
        app.waitFor("the notification settings") { model.settings.value?.isNotEmpty() == true }
        // what the card's Email box does when ticked (the tests' frames don't open the section's animation)
        model.setOptIn("schedule_published", NotificationChannelType.EMAIL, true)
        tap("Save")
        app.waitFor("the e-mail opt-in on the server") {
            // Follows user 10's first section, first subsection and first notification to
            // enrollment type index 1, and waits for its `selected` to be true. Each `?.` step
            // turns a missing part into null, so the condition stays false and the wait goes on.
            app.received("notificationSettings") { s: Map<Int, JsonObject> ->
                s[10]?.get("notificationSections")?.asJsonArray?.get(0)?.asJsonObject?.get("subsections")?.asJsonArray?.get(0)?.asJsonObject
                    ?.get("notifications")?.asJsonArray?.get(0)?.asJsonObject?.get("enrollmentTypes")?.asJsonArray?.get(1)?.asJsonObject
                    ?.get("selected")?.asBoolean == true
            }
        }
        // the page goes on from the server's answer: the saved setting, its box ticked
        app.waitFor("the saved settings") { model.pageData.value?.isSaving == false && model.settings.value?.singleOrNull()?.emailOptIn == true }
    }

    @Test
    fun clearingTheLocalDatabaseDownloadsItAgain() {
        openSettings()
        // Started after the page is open, so the reset below runs with the sync engine active.
        runStartedServices() // the sync engine runs while the app is open
        val realm = activity.realm()
        // The edit is made only in the local database and is never synced, so only a fresh
        // download can undo it.
        realm.executeTransaction { realm.where(Schedule::class.java).findFirst()!!.work_description = "changed only here" }
        tap("About")
        tap("Reset data")
        confirm(null)
        // The description changes back to the server's value only if the local data was cleared
        // and downloaded again.
        app.waitFor("the schedule downloaded again") {
            activity.realm().where(Schedule::class.java).findFirst()?.work_description == "Demolition and paving"
        }
    }

    @Test
    fun loggingOutEndsTheSessionAndReturnsToTheLoginScreen() {
        openSettings()
        // Read before logging out so the server-side check below can look for this token
        // afterwards.
        val token = UserSession.token!!
        tap("Log out")
        // Only a dialog tagged "Logout Dialog" is confirmed.
        confirm("Logout Dialog")
        // `peekNextStartedActivity` checks the next started intent without removing it from the
        // queue.
        app.waitFor("the login screen") { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // The session counts as ended once the server's sessions map no longer has the token as a
        // key.
        app.waitFor("the session ended on the server") { app.received("sessions") { s: Map<String, Any> -> token !in s } }
        // The token must be gone from the activity's stored preferences as well.
        assertNull(activity.prefs.getString("token", null))
    }
}
