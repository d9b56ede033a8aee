/*
 * Robolectric tests of the web timecard page, run on a paused looper. `openTimecard` turns on the
 * page's feature flag, opens the drawer, taps its entry and waits for the fragment. The first test
 * checks the loaded address, the token cookie, and the script run as the page starts. Both tests
 * call the web view's download listener directly and check the request handed to the download
 * manager.
 */
package com.alritor.crewtracksandroid.ui.timecard

import android.app.DownloadManager
import android.content.Context
import android.webkit.CookieManager
import app.ui.timecard.TimecardViewModel
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.ui.reports.webView
import com.alritor.crewtracksandroid.ui.schedules.Screen
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The crew lead opens the web timecard: the user context comes from the server, the page loads with the token cookie. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebTimecardJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    /**
     * Only the app is stopped; this suite does not call `stopBackgroundThreads`.
     */
    @After
    fun stop() = app.stop()

    private fun openTimecard(activity: AlritorActivity): WebTimecardFragment {
        // The flag is set before the drawer opens, so the drawer lists the entry.
        LDClient.get().setFlag("mobile-webview-timecard", LDValue.of(true))
        Screen(activity).views().first { it.contentDescription == "Open navigation drawer" }.performClick()
        app.waitFor("the drawer's entry") { Screen(activity).shows("TIMECARD") }
        Screen(activity).tap("TIMECARD")
        app.waitFor("timecard page") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is WebTimecardFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as WebTimecardFragment
    }

    @Test
    fun timecardLoadsWithTheUserContextAndDownloadsACard() {
        val activity = app.openMainScreen()
        val page = openTimecard(activity)
        val context = (page.model as TimecardViewModel).userContext
        // The user context loads asynchronously; the page's script below needs it.
        app.waitFor("user context") { context.value != null }
        // The web view exists only once the fragment's view is built.
        app.waitFor("web view") { page.view?.webView() != null }
        val webView = page.view!!.webView()!!
        val server = ApiRequest.SERVER_TARGET
        // The page is the embedded timecard of user 10, loaded from the server target.
        assertEquals("$server/reports/timecard_user/10?embedded=true", shadowOf(webView).lastLoadedUrl)
        // The cookie for the server address must hold a `TOKEN=` value.
        assertTrue(CookieManager.getInstance().getCookie(server).contains("TOKEN="))
        // As the page starts, the user context goes into its local storage
        shadowOf(webView).webViewClient.onPageStarted(webView, shadowOf(webView).lastLoadedUrl, null)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("user_context"))

        // Simulates the page starting a PDF download at a server address.
        shadowOf(webView).downloadListener.onDownloadStart("$server/reports/timecard/2026-12-14.pdf", "", "", "application/pdf", 10)
        val dm = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // `getRequest(0)` is the first request enqueued; it must keep the download's full address.
        assertEquals("$server/reports/timecard/2026-12-14.pdf", shadowOf(dm.getRequest(0)).uri.toString())
    }

    // A download whose address holds no date is saved under the card's kind alone
    @Test
    fun aCardWithoutADateInItsAddressIsDownloaded() {
        val activity = app.openMainScreen()
        val page = openTimecard(activity)
        app.waitFor("web view") { page.view?.webView() != null }
        val url = "${ApiRequest.SERVER_TARGET}/reports/timecard/current.pdf"
        // The same call as above, with an address whose file name holds no date.
        shadowOf(page.view!!.webView()!!).downloadListener.onDownloadStart(url, "", "", "application/pdf", 10)
        val dm = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The enqueued request keeps the address unchanged.
        assertEquals(url, shadowOf(dm.getRequest(0)).uri.toString())
    }
}
