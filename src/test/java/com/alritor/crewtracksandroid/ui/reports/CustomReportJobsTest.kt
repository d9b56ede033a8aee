/*
 * Seeds three custom reports, opens the reports page from the navigation drawer, and checks which
 * reports are listed and which URL the report page's WebView loads. webView finds that WebView
 * anywhere inside the fragment's view, while the drawer and shown helpers inside the test open a
 * drawer entry and read the last loaded URL.
 */
package com.alritor.crewtracksandroid.ui.reports

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.documents.startWith
import com.alritor.crewtracksandroid.ui.schedules.Screen
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Depth-first: the view itself if it is a WebView, else the first WebView found among a
 * ViewGroup's children in order; null when there is none.
 */
fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

/** The crew lead opens the reports page from the drawer, picks a report (a job first for a job report) and reads it in the web view, then the drawer's primary report. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomReportJobsTest {
    private val app = LoggedInApp()

    /**
     * Report 150 is primary and not job-specific, 151 is job-specific with a url starting with a
     * slash, and 152 is not marked mobile.
     */
    @Before
    fun start() = app.startWith("""{"CustomReport": [
        {"id": 150, "name": "Daily Summary", "short_name": "DS", "is_primary": true, "mobile": true, "web": true, "server": "reports.example",
         "url": "daily", "organization_id": 1, "user_type_id": 1, "job_specific": false, "schedule_specific": false},
        {"id": 151, "name": "Job Costs", "short_name": "JC", "is_primary": false, "mobile": true, "web": true, "server": "reports.example",
         "url": "/costs", "organization_id": 1, "user_type_id": 1, "job_specific": true, "schedule_specific": false},
        {"id": 152, "name": "Office Only", "short_name": "OO", "is_primary": false, "mobile": false, "web": true, "server": "reports.example",
         "url": "office", "organization_id": 1, "user_type_id": 1, "job_specific": false, "schedule_specific": false}]}""")

    @After
    fun stop() = app.stop()

    @Test
    fun reportsPageListsMobileReportsAndShowsTheChosenOne() {
        val activity = app.openMainScreen()
        // The embedded-custom-reports flag is switched on before the drawer is used.
        LDClient.get().setFlag("embedded-custom-reports", LDValue.of(true))
        val screen = Screen(activity)
        fun drawer(entry: String) {
            screen.views().first { it.contentDescription == "Open navigation drawer" }.performClick()
            app.waitFor(entry) { screen.shows(entry) }
            screen.tap(entry)
        }
        // Null until a CustomReportFragment with a WebView is in the main frame.
        fun shown() = (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as? CustomReportFragment)?.view?.webView()?.let { shadowOf(it).lastLoadedUrl }
        drawer("GLOBAL CUSTOM REPORTS")
        app.waitFor("report list") { screen.shows("Job Costs") }
        // Office Only is left out since its mobile is false.
        assertTrue(screen.shows("Daily Summary") && !screen.shows("Office Only"))

        // A job report asks for the job first
        screen.tap("Job Costs")
        app.waitFor("job list") { screen.shows("Main St. Resurfacing") }
        screen.tap("Main St. Resurfacing")
        // The URL joins the server and the report's url, then adds orgId, userId, editable and
        // jobId 50 as a query; url /costs and url daily both end up with a single slash after the
        // server.
        app.waitFor("job report") { shown() == "https://reports.example/costs?orgId=1&userId=10&editable=true&jobId=50" }

        // The drawer's primary report replaces the report shown
        drawer("DS")
        // DS is report 150's short name; as that report is not job-specific, its URL carries no
        // jobId.
        app.waitFor("daily report") { shown() == "https://reports.example/daily?orgId=1&userId=10&editable=true" }
    }
}
