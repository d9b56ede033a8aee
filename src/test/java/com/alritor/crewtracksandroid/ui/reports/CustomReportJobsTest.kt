package com.alritor.crewtracksandroid.ui.reports

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.documents.startWith
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

/** Job 55: the crew lead opens the reports page, picks a report (a job first for a job report) and reads it in the web view. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CustomReportJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() = app.startWith("""{"CustomReport": [
        {"id": 150, "name": "Daily Summary", "short_name": "DS", "is_primary": false, "mobile": true, "web": true, "server": "reports.example",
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
        LDClient.get().setFlag("embedded-custom-reports", LDValue.of(true))
        activity.navigateTo(R.string.global_custom_reports, Bundle().apply { putBoolean("forSchedule", false) }, true)
        app.waitFor("reports page") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is CustomReportFragment }
        val page = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as CustomReportFragment
        app.waitFor("report list") { page.model.reportsList.value != null }
        val reports = page.model.reportsList.value!!
        assertEquals(listOf("Daily Summary", "Job Costs"), reports.map { it.title })

        // A job report asks for the job first
        page.onReportSelected(reports[1])
        assertEquals(null, page.model.reportViewState.value!!.url)
        page.model.selectJob(page.model.jobsList.value!!.first { it.id == 50 })
        assertEquals("https://reports.example/costs?orgId=1&userId=10&editable=true&jobId=50", page.model.reportViewState.value!!.url)

        page.model.navigateBack()
        page.onReportSelected(reports[0])
        val url = "https://reports.example/daily?orgId=1&userId=10&editable=true"
        assertEquals(url, page.model.reportViewState.value!!.url)
        app.waitFor("report web view") { page.view?.webView() != null }
        assertEquals(url, shadowOf(page.view!!.webView()).lastLoadedUrl)
    }
}
