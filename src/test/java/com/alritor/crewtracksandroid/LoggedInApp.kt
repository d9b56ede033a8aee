package com.alritor.crewtracksandroid

import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import androidx.test.core.app.ApplicationProvider
import app.actions.ConnectivityMonitor
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer
import java.time.Duration

/**
 * The app as a person reaches it: the server stand-in runs on localhost, the launcher activity
 * (LoginActivity) takes the organization code and the login, downloads, and opens AlritorActivity.
 * Tests run on the paused looper (@LooperMode(PAUSED)) with paused frames, so endless animations
 * (progress spinners) don't keep the looper busy.
 */
class LoggedInApp {
    val server = StubServer()

    fun start(data: String = "stubs/server/example-data.json"): String {
        ShadowChoreographer.setPaused(true)
        renewComposeFrames()
        forgetEarlierListeners()
        forgetEarlierApplication()
        renewConnectivity()
        ApiRequest.SERVER_TARGET = server.start(0, data)
        return ApiRequest.SERVER_TARGET
    }

    /** Ends the test's app: its main screens close (an earlier test's open pages would hear a later test's app state). */
    fun stop() {
        mainScreens.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    private val mainScreens = ArrayList<ActivityController<AlritorActivity>>()

    /** A test is a new app process: the Realm stand-in's stores drop the change listeners of earlier tests' instances. */
    private fun forgetEarlierListeners() {
        val stores = Class.forName("io.realm.MemoryStore").getDeclaredField("STORES").apply { isAccessible = true }.get(null) as Map<*, *>
        for (store in stores.values) {
            val listeners = store!!.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(store) as MutableList<*>
            synchronized(listeners) { listeners.clear() }
        }
    }

    /**
     * A test is a new app process: AndroidX keeps one AndroidViewModelFactory for the process, made with the first test's
     * Application, so the AndroidViewModels of later tests (LoginViewModel: its preferences) would get that old Application.
     * Drops it, so that this test's activities make it again with this test's Application.
     */
    private fun forgetEarlierApplication() {
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * A test is a new app process: ConnectivityMonitor registers its network callback once a process, so an earlier
     * test's callback kept it from registering with this test's connectivity service (and from reporting the network).
     */
    private fun renewConnectivity() {
        ConnectivityMonitor.networkCallback = null
        ConnectivityMonitor.initialize(ApplicationProvider.getApplicationContext())
    }

    /**
     * Compose keeps one main-thread dispatcher for the whole JVM, made with the first test's Choreographer; Robolectric
     * gives each test a new Choreographer and a cleared main queue. Points the dispatcher (and its frame clock) at this
     * test's Choreographer and drops what it had scheduled on the old one, so later tests get frames too.
     */
    private fun renewComposeFrames() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun set(owner: Any, name: String, value: Any?) =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set(main, "choreographer", Choreographer.getInstance())
        set(main.frameClock, "choreographer", Choreographer.getInstance())
        set(main, "scheduledFrameDispatch", false)
        set(main, "scheduledTrampolineDispatch", false)
    }

    /** Runs the main looper and waits (in real time, for background requests) until [condition] holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Enters the organization code and the user's login on the login screen; returns the login screen. */
    fun logIn(username: String = "lead", password: String = "lead-pass"): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val prefs = login.viewModel.prefs
        login.viewModel.attemptOrgLogin("DEMO")
        waitFor("organization") { prefs.getInt("organization_id", 0) != 0 }
        Settings.Secure.putString(login.contentResolver, Settings.Secure.ANDROID_ID, "robolectric") // as a device has
        login.attemptUserLogin(username, password)
        waitFor("main screen") { shadowOf(login).peekNextStartedActivity() != null }
        return login
    }

    /** Logs in, then opens the main screen with the intent the login screen started. */
    fun openMainScreen(username: String = "lead", password: String = "lead-pass"): AlritorActivity {
        val intent = shadowOf(logIn(username, password)).nextStartedActivity
        val activity = Robolectric.buildActivity(AlritorActivity::class.java, intent).setup().also { mainScreens.add(it) }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }
}
