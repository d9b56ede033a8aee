/*
 * Shows a crew's schedules as a three-page pager of past, current and future lists with tabs, or
 * as the current list alone when currentOnly is set. It also decides what happens when a schedule
 * is created or opened. renderContent observes the view model's LiveData and network StateFlow,
 * then passes plain values down through SchedulesLayout to the list, row and detail composables.
 * Row taps go back to the view model through toggleExpanded. Create and work-on actions pass
 * through createScheduleClicked or workOnScheduleClicked, which may show dialogs first and then
 * call selectSchedule to set the app-wide selection and navigate. pagerState and coroutineScope
 * are assigned during composition, so code that reads them must run after the first
 * SchedulesLayout composition.
 */
package com.alritor.crewtracksandroid.ui.schedules

import compose.compose
import androidx.lifecycle.ViewModel

import app.dialog.AlertDialogBuilder
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.Schedule
import app.schedule.ui.CheckIcon
import app.ui2.RotatingIcon
import app.schedule.ui.FooterContainer
import app.schedule.ui.ScheduleListFooter
import app.schedule.ui.JobLocation
import app.schedule.ui.OfflineBanner
import app.schedule.ui.PageEffects
import app.schedule.ui.SelectableText
import app.schedule.ui.WarningIcon
import app.controls.ButtonColor
import app.dialog.ButtonDefinition
import app.dialog.MessageDialogFragment
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.actions.NetworkState
import app.ui.compose.AlritorPageFragment
import app.schedule.ui.CreateScheduleDialog
import app.schedule.ui.IndexPath
import app.schedule.ui.JobDisplayData
import app.schedule.ui.JobItemDisplayData
import app.jobinfo.JobInfoDialog
import com.alritor.crewtracksandroid.R
import app.schedule.ui.ScheduleFormState
import app.schedule.ui.Schedule2
import app.schedule.ui.name
import app.schedule.ui.title
import app.schedule.ui.itemCount
import app.schedule.ui.isOwn
import app.schedule.ui.expanded
import app.schedule.ui.primaryValue
import app.schedule.ui.primaryDone
import app.schedule.ui.secondaryValue
import app.schedule.ui.secondaryDone
import app.schedule.ui.secondaryWarning
import app.schedule.ui.jobs
import app.schedule.ui.highlightDivider
import app.schedule.ui.flagged
import app.schedule.ui.checkUnfinished
import app.schedule.ui.inProgress
import app.schedule.ui.ScheduleListViewModel
import app.schedule.ui.ScheduleLoadingState
import app.schedule.ui.UnfinishedScheduleListDialog
import app.featureflags.AppState
import app.featureflags.UserSession
import app.ui.compose2.TabRow
import app.theme.ThemeColors
import app.ui.compose4.ButtonWithStringRes
import app.schedule.ui.shimmer

/**
 * A page fragment that owns a ScheduleListViewModel and turns the view model's lists into Compose
 * UI. It routes create, open and work-on actions through the host activity (ctActivity).
 */
class ScheduleListFragment : AlritorPageFragment() {

    /**
     * Re-entry guard for createScheduleClicked. It is set when a create flow starts. It is cleared
     * by selectSchedule when no details screen opens or a page is given, by the cannot-create
     * exit, after the unfinished-schedules dialog is shown, and by the creation dialog's null save
     * or close callbacks.
     */
    private var initialized = false
    private val viewModel: ScheduleListViewModel by viewModels()

    /**
     * Assigned on every composition of SchedulesLayout. remember returns the same state across
     * recompositions, so the field keeps pointing at one pager. Reading it before the first
     * composition throws UninitializedPropertyAccessException.
     */
    @OptIn(ExperimentalFoundationApi::class)
    internal lateinit var pagerState: PagerState
    /**
     * The composition's scope. TabRow taps use it to launch pager animations from a non-suspending
     * callback.
     */
    internal lateinit var coroutineScope: CoroutineScope

    /**
     * Exposes the same viewModels() instance to the base page class, so both sides share one view
     * model.
     */
    override val model: ScheduleListViewModel get() = viewModel

    /**
     * Accepts every input, null included, so the base class never rejects a schedule for this
     * page.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A schedule_id argument is copied into the view model once. Clearing the arguments keeps
        // it from being read again from them.
        if (arguments?.containsKey("schedule_id") == true) {
            model.selectedScheduleId = arguments?.getInt("schedule_id")
            arguments = null
        }
    }

    override fun onStart() {
        super.onStart()
        // While the fragment is started, this activity event opens the create flow with onLaunch =
        // true, which skips the unfinished list and the must-finish rule.
        ctActivity.addListener("createScheduleButtonLocked") {
            createScheduleClicked(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here pairs with the onStart registration, so at most one listener is held
        // for this key.
        ctActivity.removeListener("createScheduleButtonLocked")
    }

    /**
     * Stores the schedule as the app-wide selection, then navigates. With no page it asks the
     * activity to open the details. With a page it opens that page, passing an empty Bundle when
     * extras is null. In both cases where no details screen opens, the create guard is cleared so
     * the next tap works.
     */
    fun selectSchedule(s: Schedule, page: Int? = null, extras: Bundle? = null) {
        AppState.setSelectedSchedule(s)
        if (page == null) {
            if (!ctActivity.openScheduleDetails()) {
                initialized = false
            }
        } else {
            ctActivity.setPage(page, extras ?: Bundle())
            initialized = false
        }
    }

    /** Shows the job's info. */
    private fun openJob(job: JobDisplayData) {
        // The last argument is null, so a plain job's dialog offers no further navigation.
        JobInfoDialog(job.code, job.name, job.description, job.address, job.status, null).show(ctActivity)
    }

    /** Shows the job item's info; where its budgets may be seen, it can open the job item's page. */
    private fun openJobItem(schedule: Schedule2, job: JobDisplayData, item: JobItemDisplayData) {
        // Only items whose budgets may be viewed get a details action. It opens the job item
        // details page with the item model's id under "phase_id".
        val openDetails: (() -> Unit)? = if (item.canViewBudgets) {
            { openSchedule(schedule.id, R.string.job_item_details, Bundle().apply { putInt("phase_id", item.model.id) }) }
        } else null
        JobInfoDialog(item.code, item.name, item.description, job.name, item.status, openDetails).show(ctActivity)
    }

    /** Opens the schedule with this id, on the given page (with its arguments) or its first page. */
    fun openSchedule(id: Int, page: Int?, extras: Bundle?) {
        // The lookup uses the default Realm instance and the first match on id. An unknown id
        // returns without selecting or navigating.
        val schedule = Realm.getDefaultInstance().where(Schedule::class.java).equalTo("id", id).findFirst() ?: return
        selectSchedule(schedule, page, extras)
    }

    /**
     * Runs one create flow at a time. The result is either the unfinished-schedules dialog, the
     * creation dialog, or a schedule created directly for today and then selected.
     */
    fun createScheduleClicked(onLaunch: Boolean = false) {
        if (initialized) {
            return
        }
        initialized = true

        // When onLaunch is set, the unfinished list and the must-finish rule are ignored, so the
        // flow goes straight to the creation dialog or to creation.
        val options = model.createScheduleOptions()
        // The option set is copied, not changed, so the view model's own options stay as returned.
        val c = if (onLaunch) {
            options.copy(unfinishedSchedules = emptyList(), schedulesMustBeFinished = false)
        } else {
            options
        }
        // Without a signed-in user and organization nothing can be created: release the guard.
        if (c.cannotCreateSchedule) {
            initialized = false
            return
        }

        // Example: the user has two open schedules and must finish them. The dialog lists both,
        // and onCreateClicked is null, so no create action is offered.
        val openSchedules = c.unfinishedSchedules
        if (openSchedules.isNotEmpty()) {
            // Show list of open schedules if this user has any open schedules
            UnfinishedScheduleListDialog(
                model.orgSettings.value?.supervisorLabel ?: "",
                openSchedules,
                onScheduleSelected = { id: Int ->
                    openSchedules.firstOrNull { it.id == id }?.let { selectSchedule(it.schedule) }
                },
                onCreateClicked = if (!c.schedulesMustBeFinished) {
                    {
                        // The guard is already cleared by the time this runs, so the onLaunch pass
                        // proceeds past the unfinished list.
                        createScheduleClicked(true)
                    }
                } else {
                    null
                }
            ).show(ctActivity)
            // show returns at once, so the guard is released while the dialog is still visible.
            // Picking a schedule then goes through selectSchedule.
            initialized = false
        } else if (c.openScheduleCreationDialog) {
            // The organization or crew asks for a date, crew or supervisor: the creation dialog
            CreateScheduleDialog(
                onSave = { s: Schedule? ->
                    if (s != null) selectSchedule(s) else initialized = false
                },
                onDialogClosed = {
                    initialized = false
                }
            ).show(ctActivity)
        } else {
            // Create new user schedule
            var schedule: Schedule? = null
            // With no signed-in user nothing is created and nothing is selected.
            val user = UserSession.user
            if (user != null) {
                val realm = Realm.getDefaultInstance()
                // The new schedule is dated with Schedule.today(), computed before the transaction
                // opens.
                val today = Schedule.today()
                // The schedule is created inside a write transaction on the default instance. If
                // either creation path throws, the transaction is cancelled and the instance closed.
                realm.beginTransaction()
                try {
                    val id = user.id
                    // Create new team schedule
                    // A crew's members are its CrewTemplateData rows.
                    val crew = realm.where(Crew::class.java).findAll().firstOrNull { id in it.getUserIds(realm) }
                    // A crew member gets a crew schedule. Anyone in no crew, or whose crew returns
                    // null, gets a default personal schedule for the same day.
                    schedule = crew?.createSchedule(today, null)
                        ?: Schedule.newInstanceWithDefaults(realm, today, user, null)
                    realm.commitTransaction()
                } catch (e: Throwable) {
                    // Cancelling only when a transaction is open keeps the cleanup from raising a
                    // second error.
                    if (realm.isInTransaction) realm.cancelTransaction()
                    realm.close()
                    // The original error is rethrown after cleanup, so callers see the failure
                    // instead of a null schedule.
                    throw e
                }
            }
            // The null check covers the no-user case.
            if (schedule != null) {
                selectSchedule(schedule)
            }
        }
    }

    /**
     * Opens a schedule from its row button after the checks it needs. Unfinished schedules are
     * gathered only when the row asks for the check.
     */
    fun workOnScheduleClicked(
        data: Schedule2,
        page: Int? = null,
        extras: Bundle? = null,
        ignoreUnfinished: Boolean = false
    ) {
        // unfinishedSchedules(false) is the only call to it here; the argument is passed through
        // as given.
        val unfinished = if (data.checkUnfinished) {
            model.unfinishedSchedules(false)
        } else {
            emptyList()
        }
        // The unfinished list is offered only when no page was asked for and the check is not
        // bypassed. A call with a page skips it, even if schedules are unfinished.
        if (!ignoreUnfinished && unfinished.isNotEmpty() && page == null) {
            val label = model.orgSettings.value?.supervisorLabel ?: ""
            // Choosing a listed schedule selects that one. The create action calls this method
            // again with ignoreUnfinished = true, so the second pass goes straight to opening
            // data; page and extras are dropped to their defaults.
            UnfinishedScheduleListDialog(
                label,
                unfinished,
                onScheduleSelected = { id: Int ->
                    unfinished.firstOrNull { it.id == id }?.let { selectSchedule(it.schedule, page, extras) }
                },
                onCreateClicked = {
                    workOnScheduleClicked(data, ignoreUnfinished = true)
                }
            ).show(ctActivity)
        } else {
            val schedule = data.schedule
            val number = data.id
            // A rejected schedule shows its reason in a message dialog and is selected right away.
            // Navigation does not wait for the dialog to be dismissed.
            if (schedule.rejected) {
                val title = getString(2131952989, number)
                // A null rejection reason is formatted as an empty string.
                val message = getString(2131952990, schedule.rejected_reason ?: "")
                val dialog = MessageDialogFragment(title, message)
                dialog.configurePrimaryButton { it.textRes = 2131952408 }
                dialog.showDialog()
                selectSchedule(schedule, page, extras)
            } else if (!data.isOwn && !schedule.inSupervisorMode()) {
                // Someone else's schedule: ask for confirmation first
                val builder = AlertDialogBuilder(requireActivity())
                // Another person's schedule outside supervisor mode needs a confirmation. Only the
                // positive button selects; the neutral button sets no click action of its own.
                builder.setTitle(getString(2131952982, number))
                builder.setContentText(getString(2131952995, data.name))
                    .setPositiveButton(getString(2131953358), onClick = {
                        selectSchedule(data.schedule, page, extras)
                    })
                    .setNeutralButton(getString(2131951768))
                    .show()
            } else {
                // Own schedules, and anyone's in supervisor mode, open directly.
                selectSchedule(schedule, page, extras)
            }
        }
    }

    @Composable
    override fun renderContent() {
        // Every LiveData gets a starting value, so the first frame draws empty lists and default
        // settings before any emission. networkState is read from a StateFlow's current value.
        val pastSchedules by model.pastSchedules.observeAsState(emptyList())
        val currentSchedules by model.currentSchedules.observeAsState(emptyList())
        val futureSchedules by model.futureSchedules.observeAsState(emptyList())
        val scrollTarget by model.scrollTarget.observeAsState()
        val orgSettings by model.orgSettings.observeAsState(ScheduleFormState())
        val currentOnly by model.currentOnly.observeAsState(false)
        val networkState by model.networkState.collectAsState()
        val loadingState by model.loadingState.observeAsState(ScheduleLoadingState())
        SchedulesLayout(
            pastSchedules,
            currentSchedules,
            futureSchedules,
            scrollTarget,
            orgSettings,
            currentOnly,
            networkState,
            loadingState
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun SchedulesLayout(
        pastSchedules: List<Schedule2>,
        currentSchedules: List<Schedule2>,
        futureSchedules: List<Schedule2>,
        scrollTarget: IndexPath?,
        orgSettings: ScheduleFormState,
        currentOnly: Boolean,
        networkState: NetworkState,
        scheduleLoadingState: ScheduleLoadingState
    ) {
        coroutineScope = rememberCoroutineScope()
        // The pager has three pages and starts on page 1, the current schedules.
        pagerState = rememberPagerState(initialPage = 1) { 3 }
        PageEffects()
        Column {
            // The banner needs all three conditions: disconnected, no schedules in any section,
            // and an organization that does not allow offline use.
            val noSchedules = pastSchedules.isEmpty() && currentSchedules.isEmpty() && futureSchedules.isEmpty()
            val offline = networkState == NetworkState.Disconnected
            if (offline && noSchedules && !orgSettings.offlineAllowed) {
                OfflineBanner()
            }
            // currentOnly replaces the pager and tabs with the single current list.
            if (currentOnly) {
                CurrentSchedulesLayout(currentSchedules, orgSettings, scheduleLoadingState)
            } else {
                DefaultSchedulesLayout(
                    pastSchedules,
                    currentSchedules,
                    futureSchedules,
                    scrollTarget,
                    orgSettings,
                    scheduleLoadingState
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun DefaultSchedulesLayout(
        pastSchedules: List<Schedule2>,
        currentSchedules: List<Schedule2>,
        futureSchedules: List<Schedule2>,
        scrollTarget: IndexPath?,
        orgSettings: ScheduleFormState,
        scheduleLoadingState: ScheduleLoadingState
    ) {
        // Only react to a new scroll target once
        var lastScrollTarget by remember { mutableStateOf<IndexPath?>(null) }
        // The comparison runs inside the effect, and lastScrollTarget is updated before
        // scrolling. Equal targets therefore never re-animate the pager. The section picks the
        // page.
        LaunchedEffect(scrollTarget) {
            // Example: targets A, A, null, A. The second A is skipped, null is recorded without
            // scrolling, and the last A scrolls again.
            if (scrollTarget != lastScrollTarget) {
                lastScrollTarget = scrollTarget
                // A null target is still recorded, so a later repeat of the same
                // non-null target animates again.
                lastScrollTarget?.let { pagerState.animateScrollToPage(it.page) }
            }
        }
        // One title per pager page, in the same order as the page index used below.
        val titles = listOf(
            stringResource(2131953222),
            stringResource(2131953132),
            stringResource(2131953153)
        )
        // A tab tap animates the pager to that index, and the selected tab follows
        // pagerState.currentPage.
        TabRow(
            titles,
            pagerState.currentPage,
            { index: Int ->
                coroutineScope.launch { pagerState.animateScrollToPage(index) }
            },
            pagerState = pagerState
        )
        // Every page shows its own section's list; which list a page gets depends only on the page
        // index.
        HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { page ->
            val schedules = when (page) {
                0 -> pastSchedules
                // Index 2 and any higher index fall to the future list.
                1 -> currentSchedules
                else -> futureSchedules
            }
            // The placeholder appears only when a page has no rows and loading is in progress, so
            // rows already loaded stay visible during a refresh.
            if (schedules.isEmpty() && scheduleLoadingState.isLoading) {
                LoadingSchedules(Modifier.fillMaxSize())
            } else {
                // Only the current page gets the work-on buttons. scrollTarget is passed only to
                // the page of its section, so that page scrolls its list to the target row.
                ScheduleList(schedules, orgSettings, page == 1, scrollTarget?.takeIf { it.page == page })
            }
        }
    }

    /** The current schedules' list ([CurrentSchedulesLayout]) in its compiled form (DispatchLambda's restart). */
    @Suppress("UNCHECKED_CAST")
    fun ScheduleList(currentSchedules: List<*>, orgSettings: ScheduleFormState, scheduleLoadingState: ScheduleLoadingState,
                     composer: androidx.compose.runtime.Composer?, changed: Int) =
        composer.compose { CurrentSchedulesLayout(currentSchedules as List<Schedule2>, orgSettings, scheduleLoadingState) }

    /** [ScheduleList] in its compiled form (DeferredContent's restart); a null modifier is the default one. */
    @Suppress("UNCHECKED_CAST")
    fun ScheduleListContent(data: List<*>, orgSettings: ScheduleFormState, isCurrent: Boolean, scrollTarget: IndexPath?, modifier: Modifier?,
                            composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        composer.compose { ScheduleList(data as List<Schedule2>, orgSettings, isCurrent, scrollTarget, modifier ?: Modifier) }

    @Composable
    fun CurrentSchedulesLayout(
        currentSchedules: List<Schedule2>,
        orgSettings: ScheduleFormState,
        scheduleLoadingState: ScheduleLoadingState
    ) {
        // A non-empty list is shown even while loading. There is no scroll target in this mode.
        if (currentSchedules.isNotEmpty()) {
            ScheduleList(currentSchedules, orgSettings, true, null)
        } else if (scheduleLoadingState.isLoading) {
            // An empty list shows the placeholder while loading and the empty-state message once
            // loading ends.
            LoadingSchedules(Modifier.fillMaxSize())
        } else {
            Column(
                Modifier.background(ThemeColors.surface).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(2131953204),
                    Modifier.padding(top = 20.dp, bottom = 4.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // The crew lead label from the organization settings is formatted into the
                // empty-state message.
                Text(
                    stringResource(2131952376, orgSettings.crewLeadLabel),
                    Modifier.padding(bottom = 24.dp),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                HorizontalDivider()
            }
        }
    }

    @Composable
    fun ScheduleList(
        data: List<Schedule2>,
        orgSettings: ScheduleFormState,
        isCurrent: Boolean,
        scrollTarget: IndexPath?,
        modifier: Modifier = Modifier
    ) {
        // Wraps the list in a box that takes the caller's modifier.
        BoxWithConstraints(modifier) {
            val listState = rememberLazyListState()
            // Keyed on the target, this scrolls the lazy list to the target's item index. A null
            // target does nothing.
            LaunchedEffect(scrollTarget) {
                scrollTarget?.let { listState.animateScrollToItem(it.item) }
            }
            LazyColumn(state = listState) {
                // Each schedule's row and its work-on row form one lazy item, so a schedule's
                // index in data equals its lazy item index.
                items(data) { item ->
                    ScheduleRow(item, orgSettings, 1f, 1f, 1f)
                    if (isCurrent) {
                        WorkOnScheduleRow(item)
                    }
                }
                // the current list ends with the create-schedule footer (ScheduleLazyColumnBuilder's trailing item)
                if (isCurrent && orgSettings.showCreateButton) item { ScheduleListFooter() }
            }
        }
    }

    /**
     * Shimmer placeholder shaped like a collapsed ScheduleRow: fixed-size bars on a left and right
     * side split by the same weights and separator.
     */
    @Composable
    fun LoadingScheduleRow(leftWeight: Float, rightWeight: Float) {
        Column {
            Row(Modifier.height(IntrinsicSize.Min), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(leftWeight)) {
                    Column(Modifier.padding(16.dp)) {
                        Box(Modifier.size(150.dp, 24.dp).clip(RoundedCornerShape(2.dp)).shimmer())
                        Box(
                            Modifier.padding(top = 8.dp).size(120.dp, 20.dp)
                                .clip(RoundedCornerShape(2.dp)).shimmer()
                        )
                    }
                }
                VerticalDivider(color = ThemeColors.separator)
                Row(
                    Modifier.background(ThemeColors.surface).weight(rightWeight).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Box(Modifier.size(250.dp, 24.dp).clip(RoundedCornerShape(2.dp)).shimmer())
                        Box(
                            Modifier.padding(top = 8.dp).size(120.dp, 20.dp)
                                .clip(RoundedCornerShape(2.dp)).shimmer()
                        )
                    }
                }
            }
            HorizontalDivider(color = ThemeColors.separator)
        }
    }

    @Composable
    fun LoadingSchedules(modifier: Modifier) {
        // The loading view is a single placeholder row, whatever the available height.
        BoxWithConstraints(modifier) {
            Column {
                LoadingScheduleRow(1f, 1f)
            }
        }
    }

    /**
     * Status block for an expanded row. With horizontal set, the two statuses share the width
     * equally; otherwise they stack with a divider under each. ScheduleRow always passes
     * horizontal = true.
     */
    @Composable
    fun ScheduleDetails(
        data: Schedule2,
        orgSettings: ScheduleFormState,
        horizontal: Boolean,
        modifier: Modifier = Modifier
    ) {
        Column(modifier) {
            SectionHeader(textRes = 2131953248)
            if (horizontal) {
                Row(Modifier.height(IntrinsicSize.Min)) {
                    PrimaryStatus(orgSettings, data, Modifier.weight(1f))
                    VerticalDivider(color = ThemeColors.separator)
                    SecondaryStatus(orgSettings, data, Modifier.weight(1f))
                }
            } else {
                Column {
                    PrimaryStatus(orgSettings, data)
                    HorizontalDivider(color = ThemeColors.separator)
                    SecondaryStatus(orgSettings, data)
                    HorizontalDivider(color = ThemeColors.separator)
                }
            }
        }
    }

    @Composable
    fun PrimaryStatus(orgSettings: ScheduleFormState, data: Schedule2, modifier: Modifier = Modifier) {
        // The caller's modifier is padded here, so a weight passed by ScheduleDetails still sizes
        // the column.
        Column(modifier.padding(12.dp)) {
            Text(stringResource(2131951931, orgSettings.crewLeadLabel), fontSize = 18.sp)
            // A null primary value shows a fallback string; the secondary status and the row title
            // use the same fallback.
            Text(data.primaryValue ?: stringResource(2131953207), fontSize = 18.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                val done = data.primaryDone
                if (done) {
                    CheckIcon(Modifier.padding(end = 4.dp))
                }
                // Only a done state shows the check icon; the label switches with it.
                Text(stringResource(if (done) 2131953249 else 2131953224))
            }
        }
    }

    @Composable
    fun SecondaryStatus(orgSettings: ScheduleFormState, data: Schedule2, modifier: Modifier = Modifier) {
        Column(modifier.padding(12.dp)) {
            Text(stringResource(2131951931, orgSettings.supervisorLabel), fontSize = 18.sp)
            Text(data.secondaryValue ?: stringResource(2131953207), fontSize = 18.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Done wins over warning. Done and warning both true shows the check icon and the
                // done label. Warning alone shows the warning icon and the warning label.
                val warning = data.secondaryWarning
                val done = data.secondaryDone
                if (done) {
                    CheckIcon(Modifier.padding(end = 4.dp))
                } else if (warning) {
                    WarningIcon(Modifier.padding(end = 4.dp))
                }
                Text(
                    stringResource(
                        if (done) 2131953114 else if (warning) 2131953233 else 2131953223
                    )
                )
            }
        }
    }

    @Composable
    fun InfoText(text: String, modifier: Modifier = Modifier) {
        // The inline content id "icon" must match the key in the map passed to Text, or the
        // placeholder renders as the alternate text "(i)".
        val annotated = buildAnnotatedString {
            append(text)
            appendInlineContent("icon", "(i)")
        }
        // The placeholder reserves 22sp by 18sp and is centered on the text line.
        val icon = InlineTextContent(Placeholder(22.sp, 18.sp, PlaceholderVerticalAlign.Center)) {
            Icon(Icons.Outlined.Info, contentDescription = null, tint = ThemeColors.textSecondary)
        }
        Text(
            annotated,
            modifier,
            color = ThemeColors.textSecondary,
            fontSize = 12.sp,
            inlineContent = mapOf("icon" to icon)
        )
    }

    @Composable
    fun OwnScheduleMarker(modifier: Modifier) {
        // Drawn as a 16dp circle; ScheduleRow places it at the top-start corner of its left box.
        Canvas(modifier.size(16.dp)) {
            drawCircle(color = ThemeColors.surfaceHighlight)
        }
    }

    @Composable
    fun FlaggedMarker(modifier: Modifier) {
        // Drawn as a 14dp circle in the alert color, in front of the row title.
        Canvas(modifier.size(14.dp)) {
            drawCircle(color = ThemeColors.alert)
        }
    }

    @Composable
    fun WorkOnScheduleRow(schedule: Schedule2) {
        Column {
            Row(Modifier.background(ThemeColors.separator)) {
                Spacer(Modifier.weight(1f))
                // The spacer pushes the button to the end. The label depends on inProgress, and a
                // click calls workOnScheduleClicked with no page, so the unfinished check can
                // apply.
                ButtonWithStringRes(
                    onClick = { workOnScheduleClicked(schedule) },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    textRes = if (schedule.inProgress) 2131951754 else 2131953358,
                    color = ButtonColor.Green
                )
            }
            HorizontalDivider()
        }
    }

    /**
     * A placeholder row in the footer container, framed by dividers above and below.
     */
    @Composable
    fun LoadingFooter() {
        HorizontalDivider()
        FooterContainer {
            LoadingScheduleRow(1f, 1f)
        }
        HorizontalDivider()
    }

    /**
     * The caller's modifier comes first, so a weight passed by JobsSection applies before the
     * full-width fill and padding.
     */
    @Composable
    fun SectionHeader(modifier: Modifier = Modifier, textRes: Int) {
        Text(
            stringResource(textRes),
            modifier.background(ThemeColors.separator).fillMaxWidth().padding(8.dp),
            fontWeight = FontWeight.Bold
        )
    }

    @Composable
    fun JobsSection(schedule: Schedule2, modifier: Modifier = Modifier) {
        // Two header cells of equal weight are placed over the two columns of each job row.
        Column(modifier) {
            Row {
                SectionHeader(Modifier.weight(1f), 2131953173)
                SectionHeader(Modifier.weight(1f), 2131953106)
            }
            for (job in schedule.jobs) {
                // The click lambda reads this State. After a recomposition with changed job data,
                // a tap opens the newest job, not the one captured first.
                val currentJob by rememberUpdatedState(job)
                Row(Modifier.height(IntrinsicSize.Min), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Column(
                            Modifier.clickable { openJob(currentJob) }
                                .padding(8.dp)
                                .fillMaxWidth()
                        ) {
                            Text(job.name, color = ThemeColors.textSecondary, fontWeight = FontWeight.Bold)
                            InfoText(job.details)
                        }
                        // A job's items are listed under it, indented 32dp at the start, and each
                        // opens the item dialog with its parent job.
                        for (item in job.items) {
                            val currentItem by rememberUpdatedState(item)
                            Column(
                                Modifier.clickable { openJobItem(schedule, currentJob, currentItem) }
                                    .padding(start = 32.dp, end = 8.dp, bottom = 8.dp)
                                    .fillMaxWidth()
                            ) {
                                Text(item.name, color = ThemeColors.textSecondary, fontWeight = FontWeight.Bold)
                                InfoText(item.details)
                            }
                        }
                    }
                    VerticalDivider(color = ThemeColors.separator)
                    // The right half shows the job's location from its address and coordinates,
                    // next to the job and item list.
                    JobLocation(job.address, job.coordinates, Modifier.weight(1f).padding(8.dp), job.name)
                }
                HorizontalDivider(color = ThemeColors.separator)
            }
        }
    }

    @Composable
    fun ScheduleRow(
        data: Schedule2,
        orgSettings: ScheduleFormState,
        leftWeight: Float,
        rightWeight: Float,
        detailsWidthFraction: Float
    ) {
        // The toggle lambda reads the newest id through this State, even if the row is reused for
        // other data.
        val currentId by rememberUpdatedState(data.id)
        Column(Modifier.background(ThemeColors.surface)) {
            Row(
                Modifier.height(IntrinsicSize.Min).clickable { model.toggleExpanded(currentId) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(Modifier.weight(leftWeight)) {
                    val itemCount = data.itemCount
                    // A null item count leaves the left box empty: no name, count or own-schedule
                    // marker.
                    if (itemCount != null) {
                        if (data.isOwn) {
                            OwnScheduleMarker(Modifier.align(Alignment.TopStart))
                        }
                        Column(Modifier.padding(16.dp)) {
                            Text(data.name, fontWeight = FontWeight.Bold)
                            // The count is both the plural quantity and the format argument, so 1
                            // and 3 pick different plural forms.
                            Text(pluralStringResource(2131820552, itemCount, itemCount))
                        }
                    }
                }
                VerticalDivider(color = ThemeColors.separator)
                // The right side's background animates between the highlight and surface colors as
                // the row expands and collapses.
                val rowColor by animateColorAsState(
                    if (data.expanded) ThemeColors.surfaceHighlight else ThemeColors.surface
                )
                Row(
                    Modifier.background(rowColor).weight(rightWeight).fillMaxHeight().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (data.flagged) {
                                FlaggedMarker(Modifier.padding(end = 8.dp))
                            }
                            // The title falls back to the primary value, then to the fallback
                            // string. Example: title null and primary value "Lee" gives the id
                            // formatted with "Lee".
                            val title = data.title ?: data.primaryValue
                            Text(
                                stringResource(2131951932, data.id, title ?: stringResource(2131953207)),
                                color = if (data.secondaryWarning) ThemeColors.alert else Color.Unspecified
                            )
                        }
                        // Job names are joined with joinToString's default ", " separator, for
                        // example "Grading, Paving", and cut to one line with an ellipsis.
                        val jobs = if (data.jobs.isNotEmpty()) {
                            data.jobs.joinToString { it.name }
                        } else {
                            stringResource(2131953197)
                        }
                        Text(
                            jobs,
                            color = if (data.secondaryWarning) ThemeColors.alert else Color.Unspecified,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    RotatingIcon(data.expanded, Modifier.size(15.dp))
                }
            }
            // Dividers are drawn only while collapsed. The left one is transparent unless
            // highlightDivider is set, so the left side can read as a continued block.
            if (!data.expanded) {
                Row {
                    HorizontalDivider(
                        Modifier.weight(leftWeight),
                        color = if (data.highlightDivider) ThemeColors.separator else Color.Transparent
                    )
                    HorizontalDivider(Modifier.weight(rightWeight), color = ThemeColors.separator)
                }
            }
            AnimatedVisibility(visible = data.expanded) {
                // ScheduleList passes 1f, so the details take the full width there.
                Column(Modifier.fillMaxWidth(detailsWidthFraction)) {
                    ScheduleDetails(data, orgSettings, horizontal = true)
                    JobsSection(data)
                }
            }
        }
    }

    @Composable
    fun NotesSection(notes: String?, modifier: Modifier = Modifier) {
        Column(modifier) {
            SectionHeader(textRes = 2131953240)
            // Null notes are shown as empty selectable text.
            SelectableText(notes ?: "", Modifier.padding(12.dp))
        }
    }

    companion object
}
