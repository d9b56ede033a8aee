package app.schedule.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actions.NetworkState
import app.controls.ButtonColor
import app.ui.compose2.TabRow
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import kotlinx.coroutines.launch

// The schedule list page's members under the names that the compiled lambdas of earlier page
// versions call; each does its work through the page's current members.

/** A row's date, assignee (its supervisor) and notes, as the unfinished-schedules dialog shows them. */
val Schedule2.date: String get() = dateTitle
val Schedule2.assigneeName: String? get() = supervisorName
val Schedule2.notes: String? get() = workDescription

/** Whether the pages are loading: one flag serves the pages before today, today and after today. */
val ScheduleLoadingState.activeLoading: Boolean get() = isLoading
val ScheduleLoadingState.otherLoading: Boolean get() = isLoading
val ScheduleLoadingState.inactiveLoading: Boolean get() = isLoading

/** A row's notes, in the earlier row layout. */
val Schedule2.footerItems: String get() = workDescription.orEmpty()

/** Whether the list ends with the create-schedule footer. */
val ScheduleFormState.enabled: Boolean get() = showCreateButton

/** Whether a refresh was asked for while one ran (the view model's flag). */
var ScheduleListFragment.pendingRefresh: Boolean
    get() = model.pendingRefresh
    set(value) { model.pendingRefresh = value }

/** Reloads the list. */
fun ScheduleListFragment.refreshSchedule(force: Boolean) = model.refreshData()

/** The page. */
@Composable
fun ScheduleListFragment.ScheduleScreen() = renderContent()

/** The page. */
@Composable
fun ScheduleListFragment.ScheduleScreenV2() = renderContent()

/** The create-schedule button. */
@Composable
fun ScheduleListFragment.CreateScheduleButton(modifier: Modifier) =
    ButtonWithStringRes(onClick = { createScheduleClicked() }, modifier = modifier, textRes = R.string.create_schedule, color = ButtonColor.Green)

/** The list's footer: the create-schedule button. */
@Composable
fun ScheduleListFragment.ScheduleListFooter() = FooterContainer { CreateScheduleButton(Modifier) }

/** The list's trailing item: its footer. */
@Composable
fun ScheduleListFragment.Content() = ScheduleListFooter()

/** The placeholder rows of a page that is loading. */
@Composable
fun ScheduleListFragment.PageLoadingIndicator(modifier: Modifier) = LoadingSchedules(modifier)

/** The bar above the pages: the offline banner while the device is offline. */
@Composable
fun ScheduleListFragment.TopBar(modifier: Modifier) {
    val networkState by model.networkState.collectAsState()
    if (networkState == NetworkState.Disconnected) Box(modifier) { OfflineBanner() }
}

/** The tabs that pick the page of schedules: before today, today, after today. */
@Composable
fun ScheduleListFragment.FilterBar(modifier: Modifier) {
    val scope = rememberCoroutineScope()
    TabRow(
        listOf(stringResource(R.string.tab_past), stringResource(R.string.tab_current), stringResource(R.string.tab_upcoming)),
        pagerState.currentPage,
        { index: Int -> scope.launch { pagerState.animateScrollToPage(index) } },
        modifier,
        pagerState
    )
}

/** The row contents of the compiled lists, as the composable item lambdas the lazy list takes. */
fun ComposableLambdaImpl(tracked: Boolean, key: Int, content: ScheduleItemContent): @Composable LazyItemScope.(Int) -> Unit =
    { index -> content(this, index) }
fun ComposableLambdaImpl(tracked: Boolean, key: Int, content: ScheduleListItemContent): @Composable LazyItemScope.() -> Unit =
    { with(content) { invoke() } }

/** The parts of a row's expanded details, as the earlier row layout (ScheduleVisibilityContent) calls them. */
@Composable
fun ScheduleListFragment.SelectableCrewList(data: Schedule2, orgSettings: ScheduleFormState, horizontal: Boolean, modifier: Modifier = Modifier) =
    ScheduleDetails(data, orgSettings, horizontal, modifier)

@Composable
fun ScheduleListFragment.CrewDetailSection(data: Schedule2, modifier: Modifier = Modifier) = JobsSection(data, modifier)

@Composable
fun ScheduleListFragment.CrewListFooter(data: Schedule2, modifier: Modifier = Modifier) = NotesSection(data.workDescription, modifier)

@Composable
fun ScheduleListFragment.LabeledValueRow(data: Schedule2) = WorkOnScheduleRow(data)

/** One row of the list (the page's ScheduleRow with the organization's settings) in a box of [modifier]. */
@Composable
fun ScheduleListFragment.renderScheduleRow(row: Schedule2, modifier: Modifier?) =
    Box(modifier ?: Modifier) { ScheduleRow(row, model.orgSettings.value ?: ScheduleFormState(), 1f, 1f, 1f) }
