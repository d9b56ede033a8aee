/*
 * Hosts a screen for picking a custom report, or a job and then a report, and showing the chosen
 * report's URL in an embedded WebView. The view model's four LiveData streams are observed in
 * renderContent, which picks a split layout (lists beside the report) or a single animated page
 * based on the available width and height. Taps on list rows go through the selection handlers to
 * the view model, whose updated state recomposes the screen. The WebView created by
 * renderWebReport is kept in a field, so the header's back, forward and reload buttons and the
 * history-state SideEffect can reach it.
 */
package com.alritor.crewtracksandroid.ui.reports

import androidx.lifecycle.ViewModel
import android.webkit.WebView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import app.ui.compose.AlritorPageFragment
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.CustomReport
import com.alritor.crewtracksandroid.models.Schedule
import components.PageContainer
import components.SearchTextField
import app.realm.ensureValid
import app.realm.equalTo
import app.realm.isNotEmpty
import app.util2.findFirstOrNull
import io.realm.kotlin.where
import app.report.CustomReportPageState
import app.report.CustomReportViewModel
import app.report.CustomReportViewState
import app.report.JobListItem
import app.report.ReportState
import app.report.ReportsListItem
import app.report.CustomReportViewModelFactory
import app.featureflags.UserSession
import app.theme.DisabledColor
import app.theme.ThemeColors.lightColor as LightColor
import app.theme.ThemeColors.MessageBackground
import app.theme.ThemeColors.headerBackground as ToolbarColor
import app.ui.common.slideSpec
import app.ui2.EmptyPlaceholder
import app.ui2.IconWithTitle
import app.ui2.PlainIcon
import app.ui2.SizedIcon

class CustomReportFragment: AlritorPageFragment() {
  /**
   * The factory reads the fragment arguments, and each id becomes null when its key is absent
   * because takeIf drops it. For example, arguments holding only jobId=5 give
   * CustomReportViewModelFactory(5, null, false), since Bundle.getBoolean returns false for a
   * missing key.
   */
  private val modelDelegate: kotlin.Lazy<CustomReportViewModel> = viewModels(factoryProducer = { requireArguments().let { CustomReportViewModelFactory(it.getInt("jobId").takeIf { _ -> it.containsKey("jobId") }, it.getInt("customReportId").takeIf { _ -> it.containsKey("customReportId") }, it.getBoolean("forSchedule")) } })
  override val model: CustomReportViewModel
    get() = modelDelegate.value
  /**
   * Set by renderWebReport's factory and null until a report page first shows. Until then, the
   * header buttons' safe calls do nothing.
   */
  var webView: WebView? = null
  /**
   * Drives the forward button's tint. It is refreshed from canGoForward in renderPageList's
   * SideEffect.
   */
  internal val secondPressed = mutableStateOf(false)
  /**
   * Drives the back button's tint. It is refreshed from canGoBack in the same SideEffect.
   */
  internal val firstPressed = mutableStateOf(false)

  /**
   * Set to true by both selection handlers before the view model is told of the choice.
   */
  var hasSelection = false

  @Composable
  override fun renderContent() {
    // Each observer supplies an empty default, so the first composition renders before any
    // LiveData emits.
    val pageState by model.pageState.observeAsState(CustomReportPageState())
    val reportsList by model.reportsList.observeAsState(emptyList())
    val jobsList by model.jobsList.observeAsState(emptyList())
    val reportViewState by model.reportViewState.observeAsState(CustomReportViewState())
    PageContainer {
      // Lists and report side by side when the screen is wider than tall
      BoxWithConstraints {
        // For example, maxWidth 800dp with maxHeight 400dp gives the side-by-side layout, and
        // equal sides give the single page.
        if (maxWidth > maxHeight) {
          renderPageList(pageState, reportsList, jobsList, reportViewState)
        } else {
          renderPage(pageState, reportsList, jobsList, reportViewState)
        }
      }
    }
  }

  private fun onJobSelected(job: JobListItem) {
    hasSelection = true
    model.selectJob(job)
  }

  fun onReportSelected(report: ReportsListItem) {
    hasSelection = true
    model.selectReport(report)
  }

  override fun isScheduleValid(schedule: Schedule?): Boolean {
    // With the feature flag off, no schedule is valid and no query runs.
    if (!(FeatureFlag.customReports.value as Boolean)) return false
    // When a report id is set, only that report's own checkEnabledForUser decides. A missing id or
    // an unfound row gives false.
    val enabled = if (model.hasReportId) {
      val reportId = model.selectedReport?.modelId
      val query = model.realm.where(CustomReport::class.java)
      val report = if (reportId != null) query.equalTo("id", reportId).findFirstOrNull()?.also { it.ensureValid() } else null
      report?.checkEnabledForUser() ?: false
    } else {
      // Without a report id, the schedule is valid if any report matches the user's type and
      // schedule mode. For example, a user with user_type_id 3 matches reports whose user_type_id
      // is 3 or lower.
      val query = model.realm.where<CustomReport>()
      val user = UserSession.user
      if (user != null) {
        val filtered = query
          .lessThanOrEqualTo("user_type_id", user.user_type_id)
          .equalTo(CustomReport::schedule_specific, model.scheduleMode)
        // A job id further narrows the match to job-specific reports.
        if (model.hasJobId) filtered.equalTo(CustomReport::job_specific, true)
        filtered.isNotEmpty()
      } else {
        false
      }
    }
    return enabled
  }

  override fun onResume() {
    super.onResume()
    // Registered under a fixed key, so the onStop call below removes this same listener and
    // refreshes stop while the screen is stopped.
    ctActivity.addListener("CustomReportFragment") { model.refreshData() }
  }
  override fun onStop() {
    ctActivity.removeListener("CustomReportFragment")
    super.onStop()
  }

  @Composable
  fun renderHeader(state: CustomReportViewState, modifier: Modifier = Modifier) {
    // The three values are the icon padding, the icon size and the bar height, unpacked in that
    // order.
    val (padding, size, barHeight) = listOf(8.dp, 32.dp, 48.dp)
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .background(ToolbarColor)
        .height(barHeight),
      verticalAlignment = Alignment.CenterVertically
    ) {
      val tint = if (firstPressed.value && state.errorMessage == null) LightColor else DisabledColor
      val secondTint = if (secondPressed.value && state.errorMessage == null) LightColor else DisabledColor
      // Back and forward taps are ignored while an error message is shown. Reload is ignored until
      // a URL exists.
      IconWithTitle(Modifier.padding(start = padding).clickable { if (state.errorMessage == null) webView?.goBack() }, tint, size.value)
      SizedIcon(size.value, secondTint, Modifier.padding(horizontal = padding).clickable { if (state.errorMessage == null) webView?.goForward() })
      PlainIcon(Modifier.clickable { if (state.url != null) webView?.reload() }, size, LightColor)
    }
  }

  @Composable
  fun renderPage(pageState: CustomReportPageState, reports: List<ReportsListItem>, jobs: List<JobListItem>, state: CustomReportViewState) {
    // New pages slide in from the right and old ones leave to the left. Any state other than
    // Report or JobList falls through to the report list.
    AnimatedContent(
      targetState = pageState.currentPage,
      transitionSpec = slideSpec({ fullWidth -> fullWidth }, { fullWidth -> -fullWidth }),
      label = "ReportPageTransition"
    ) { page ->
      when (page) {
        ReportState.Report -> renderReport(state)
        ReportState.JobList -> renderJobList(jobs, true, pageState)
        else -> renderList(reports, pageState.reportSelected)
      }
    }
  }

  @Composable
  fun renderReport(state: CustomReportViewState) {
    Column(modifier = Modifier.background(LightColor).fillMaxSize()) {
      renderHeader(state)
      val url = state.url
      val errorMessage = state.errorMessage
      // The WebView is shown only when a URL exists, no error is set and the network is available.
      // Otherwise a placeholder with a status message appears.
      if (url != null && errorMessage == null && state.networkAvailable) {
        this@CustomReportFragment.renderWebReport(url, Modifier.verticalScroll(rememberScrollState()))
      } else {
        Box {
          EmptyPlaceholder()
          Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            AnimatedVisibility(visible = !state.working) {
              LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // An error message takes priority and is passed as the format argument of its string.
            // The remaining strings are chosen in the order written.
            val message = if (errorMessage != null) {
              stringResource(2131951899, errorMessage)
            } else if (!state.working) {
              stringResource(2131951900)
            } else if (state.noResults) {
              stringResource(2131951901)
            } else {
              stringResource(2131952088)
            }
            renderMessage(message, Modifier.fillMaxSize())
          }
        }
      }
    }
  }

  @Composable
  fun renderPageList(page: CustomReportPageState, reports: List<ReportsListItem>, jobs: List<JobListItem>, state: CustomReportViewState) {
    // SideEffect runs after each applied composition, copying the WebView's history flags into the
    // two states. A change in those states recomposes the header tints.
    SideEffect {
      firstPressed.value = webView?.canGoBack() == true
      secondPressed.value = webView?.canGoForward() == true
    }
    // The weights split the width one third for the lists and two thirds for the report.
    Row {
      Box(modifier = Modifier.weight(1f)) {
        AnimatedContent(
          targetState = page,
          transitionSpec = slideSpec({ fullWidth -> -fullWidth }, { fullWidth -> fullWidth }),
          label = "ReportPageListTransition"
        ) { target ->
          if (target.currentPage == ReportState.JobList) {
            renderJobList(jobs, true, target)
          } else {
            renderList(reports, target.reportSelected)
          }
        }
      }
      VerticalDivider(thickness = 4.dp, color = ToolbarColor)
      Box(modifier = Modifier.weight(2f)) {
        // The report pane needs both a selected report and a loaded URL. Either missing leaves the
        // placeholder.
        if (page.reportSelected != null && state.url != null) {
          renderReport(state)
        } else {
          EmptyPlaceholder()
        }
      }
    }
  }

  @Composable
  fun renderMessage(message: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
      Text(
        text = message,
        modifier = Modifier.fillMaxWidth().background(MessageBackground).padding(32.dp),
        textAlign = TextAlign.Center
      )
      HorizontalDivider()
    }
  }

  @Composable
  fun renderJobList(jobs: List<JobListItem>, needsPicker: Boolean, page: CustomReportPageState) {
    val padding = 8.dp
    EmptyPlaceholder()
    Column(modifier = Modifier.fillMaxSize()) {
      Row(
        modifier = Modifier.background(ToolbarColor).fillMaxWidth().height(48.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The back control appears only when a report list exists to return to. It routes through
        // the activity's back dispatcher. Otherwise a spacer keeps the title's left margin.
        if (page.reportListAvailable && needsPicker) {
          IconWithTitle(Modifier.clickable { activity?.onBackPressedDispatcher?.onBackPressed() }.padding(padding), LightColor)
        } else {
          Spacer(Modifier.width(padding))
        }
        Text(
          text = page.reportTitle ?: "",
          modifier = Modifier.weight(1f).padding(padding),
          color = LightColor,
          fontSize = 18.sp,
          fontWeight = FontWeight.Bold
        )
      }
      // The query survives recompositions. The filtered list is recomputed only when the job list
      // or the query changes.
      val searchQuery = remember { mutableStateOf("") }
      val filteredJobs = remember(jobs, searchQuery.value) {
        // The match is case-insensitive on name or code, and an empty query keeps every job. For
        // example, "ab" matches a job named "Lab".
        jobs.filter {
          it.name.contains(searchQuery.value, ignoreCase = true) ||
          it.code.contains(searchQuery.value, ignoreCase = true)
        }
      }
      val searchIcon = painterResource(2131230990)
      val searchHint = stringResource(2131952026)
      SearchTextField(
        searchQuery.value,
        { searchQuery.value = it },
        Modifier.padding(padding).fillMaxWidth(),
        searchHint,
        searchIcon,
        singleLine = true
      )
      HorizontalDivider()
      LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
        // Each row passes its job to onJobSelected, which records the selection and forwards it to
        // the view model.
        items(filteredJobs) { job ->
          Text(text = job.name, modifier = Modifier.fillMaxWidth().clickable { onJobSelected(job) }.padding(padding))
        }
      }
    }
  }

  @Composable
  fun renderList(reports: List<ReportsListItem>, selectedReportId: Int? = null) {
    EmptyPlaceholder()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
      // Each row passes its report to onReportSelected, which forwards it to the view model.
      items(reports) { report ->
        Text(text = report.title, modifier = Modifier.fillMaxWidth().clickable { onReportSelected(report) }.padding(8.dp))
      }
    }
  }

  @Composable
  fun renderWebReport(reportUrl: String, modifier: Modifier) {
    // Holds the URL last sent to the WebView, so a recomposition with the same URL does not reload
    // the page.
    val currentUrl = remember { mutableStateOf(reportUrl) }
    // For example, the first composition with URL A loads A through the factory. A later
    // composition with URL B makes this block store B and call loadUrl(B).
    SideEffect {
      if (currentUrl.value != reportUrl) {
        currentUrl.value = reportUrl
        webView?.loadUrl(reportUrl)
      }
    }
    // The factory runs once per AndroidView, so the WebView is created and stored in the fragment
    // field only the first time this composable enters composition.
    AndroidView(
      factory = { context ->
        WebView(context).also {
          webView = it
          it.loadUrl(reportUrl)
        }
      },
      modifier = modifier.background(LightColor).clipToBounds().fillMaxSize()
    )
  }

  companion object {
    /** The job row's tap (JobSelectAction): hands the job to the page as a tap on its row does. */
    @JvmStatic
    fun `_access$onJobSelected`(fragment: CustomReportFragment, job: JobListItem) = fragment.onJobSelected(job)
  }
}
