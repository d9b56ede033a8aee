/*
 * Renders one job's page from a fragment-scoped ScheduleViewModel. renderContent checks the job_id
 * argument, observes the model's LiveData and passes the values down to JobContent. JobContent
 * stacks the details, customer row, one-tab strip, phase list and action bar in a scrolling list,
 * and can pin a notice below it. The expanded flag in JobContent is shared by two callbacks:
 * ActionButton's callback flips it, while Notice's callback forces it on and scrolls to the top.
 * Taps leave the page through ctActivity.setPage with a Bundle that carries phase_id or
 * customer_id.
 */
package com.alritor.crewtracksandroid.ui.job

import androidx.lifecycle.ViewModel
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Schedule
import app.jobs.ui.JobData
import app.jobs.ui.ScheduleFlags
import jobs.JobStatusSelector
import app.jobs.ui.ScheduleViewModel
import app.jobs.ui.JobItemDataRow
import jobs.SupportActionNotice
import app.ui.compose.AlritorPageFragment
import app.ui.compose2.CtMap
import widgets.CtMarker
import app.ui.compose2.MapPoi
import app.ui.compose2.TabRow
import androidx.compose.material3.HorizontalDivider
import app.ui.compose4.ConfirmButton
import app.ui2.CoordinatesLabel
import app.ui2.ContentContainer
import app.ui2.LinkifiedText
import components.ScreenSetup
import components.TrailingIcon
import app.theme.ThemeColors
import app.theme.ButtonLabels
import app.controls.ButtonColor
import app.jobs.ui.isInvalidId
import kotlinx.coroutines.launch

class JobDetailsFragment : AlritorPageFragment() {

    /**
     * Created with the default factory and scoped to this fragment; the overridden model property
     * returns it, so every composable here reads from and calls into this one instance.
     */
    private val viewModel: ScheduleViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * Called by each PhaseList row; the id travels under the "phase_id" key to the job item
     * details page.
     */
    fun navigateToJobItemDetails(phaseId: Int) {
        val bundle = Bundle()
        bundle.putInt("phase_id", phaseId)
        ctActivity.setPage(R.string.job_item_details, bundle)
    }

    @Composable
    override fun renderContent() {
        // Absent arguments or a missing job_id both fall back to 0 before isInvalidId is asked, so
        // neither can reach the observers below; an invalid id exits to the app_name page and
        // draws nothing.
        if (isInvalidId(arguments?.getInt("job_id") ?: 0)) {
            evacuateTo(R.string.app_name)
            return
        }

        // Holds jobNotFound, not a loading state, and reads false until the LiveData first emits.
        val loading by model.jobNotFound.observeAsState(false)
        val job by model.jobDetails.observeAsState()
        val customer by model.customer.observeAsState()
        val phaseItems by model.phaseItems.observeAsState(emptyList())
        val actionItems by model.actionItems.observeAsState(emptyList())
        val userTimes by model.userTimes.observeAsState(emptyList())
        val productionItems by model.productionItems.observeAsState(emptyList())
        val equipmentItems by model.equipmentItems.observeAsState(emptyList())
        val materialItems by model.materialItems.observeAsState(emptyList())
        val reportItems by model.reportItems.observeAsState(emptyList())
        // Has no default, so it stays null until featureFlags emits; Notice and ActionButton treat
        // null as locked out.
        val jobStatusActions by model.featureFlags.observeAsState()
        val canCreateSupportAction by model.supportActionsEnabled.observeAsState(false)
        val isNew by model.employeeMode.observeAsState(false)
        // Read directly rather than observed, so the count reflects the selection at this
        // recomposition only; it becomes totalPhaseCount.
        val flag = model.getSelectedPhases().size
        // A null employeeMode value counts as false; this becomes addSupportActionEnabled, the
        // checked state of ActionButton's checkbox.
        val isSelected = model.employeeMode.value == true

        if (loading) {
            evacuateTo(R.string.app_name)
            return
        }

        // Copied to a local so the null check smart-casts the delegated value; while jobDetails is
        // still null, nothing is drawn.
        val currentJob = job
        if (currentJob != null) {
            JobContent(
                jobData = currentJob,
                customer = customer,
                phaseItems = phaseItems,
                actionItems = actionItems,
                userTimes = userTimes,
                productionItems = productionItems,
                equipmentItems = equipmentItems,
                materialItems = materialItems,
                reportItems = reportItems,
                jobStatusActions = jobStatusActions,
                isNew = isNew,
                canCreateSupportAction = canCreateSupportAction,
                totalPhaseCount = flag,
                addSupportActionEnabled = isSelected,
            )
        }
    }

    /**
     * A null schedule, or one whose jobsFeatureEnabled is not true, makes the page invalid.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule?.jobsFeatureEnabled == true
    }

    /**
     * Tapping anywhere on the row opens the customer page through openCustomer. The weights split
     * the row's width 10:1 between the text column and the trailing icon.
     */
    @Composable
    fun CustomerRow(customer: Customer) {
        Row(
            Modifier
                .clickable(onClick = { model.openCustomer(customer) })
                .background(ThemeColors.Background)
                .padding(start = 20.dp, top = 8.dp, end = 24.dp, bottom = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(10f)) {
                Text(stringResource(R.string.customer), fontSize = 14.sp)
                Text(customer.name, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            TrailingIcon(modifier = Modifier.weight(1f), color = ThemeColors.Accent)
        }
    }

    /**
     * Shows a single tab whose index is fixed at 0. Its selection callback ignores its argument
     * and is remembered, so TabRow gets the same lambda on every recomposition; the tabs fill half
     * the width.
     */
    @Composable
    fun TabsSection() {
        Column(Modifier.background(ThemeColors.Background).padding(vertical = 16.dp)) {
            HorizontalDivider(color = ThemeColors.TabBorder, thickness = 2.dp)
            Row(
                Modifier
                    .background(ThemeColors.TabBackground)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
            ) {
                val names = listOf(stringResource(R.string.dash))
                val selectedTabIndex = 0
                val onTabSelected = remember { { _: Int -> } }
                TabRow(
                    titles = names,
                    selectedIndex = selectedTabIndex,
                    onTabSelected = onTabSelected,
                    modifier = Modifier.fillMaxWidth(0.5f), pagerState = null
                )
                HorizontalDivider(color = ThemeColors.TabDivider, thickness = 2.dp)
            }
        }
    }

    @Composable
    fun JobContent(
        jobData: JobData,
        customer: Customer?,
        phaseItems: List<JobItemDataRow>,
        actionItems: List<Any?>,
        userTimes: List<Any?>,
        productionItems: List<Any?>,
        equipmentItems: List<Any?>,
        materialItems: List<Any?>,
        reportItems: List<Any?>,
        jobStatusActions: ScheduleFlags?,
        isNew: Boolean,
        canCreateSupportAction: Boolean,
        totalPhaseCount: Int,
        addSupportActionEnabled: Boolean,
    ) {
        ScreenSetup()
        Column {
            // The list state and scope are hoisted here so Notice's callback, which sits outside
            // the LazyColumn, can scroll the list.
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            // Starts true and is kept only by remember, so it resets to true whenever JobContent
            // leaves and re-enters composition.
            val expanded = remember { mutableStateOf(true) }
            // weight(1f) lets the list take all the height left after Notice, which keeps Notice
            // pinned under the list.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState,
            ) {
                // Item order matters: Notice scrolls to index 0, which is always this details
                // item.
                item { JobDetails(jobData, isNew, canCreateSupportAction) }
                if (customer != null) {
                    item { CustomerRow(customer) }
                }
                item { TabsSection() }
                // When collapsed, the whole phase item is removed from the list rather than
                // hidden.
                if (expanded.value) {
                    item { PhaseList(phaseItems) }
                }
                item {
                    // The count is reduced to a flag: for example, 0 selected phases hides the
                    // checkbox and 3 shows it.
                    ActionButton(
                        jobStatusActions,
                        isNew,
                        canCreateSupportAction,
                        totalPhaseCount > 0,
                        addSupportActionEnabled,
                    ) {
                        // This lambda is ActionButton's editLauncher, so its ConfirmButton
                        // collapses or expands the phase list.
                        expanded.value = !expanded.value
                    }
                }
            }
            // Notice is composed only when support actions are enabled. Its edit callback reopens
            // the phase list and then animates to the top, which must run in a coroutine because
            // animateScrollToItem suspends.
            if (canCreateSupportAction) {
                Notice(jobData.job, jobStatusActions, isNew, totalPhaseCount) {
                    expanded.value = true
                    scope.launch { listState.animateScrollToItem(0) }
                }
            }
        }
    }

    /**
     * Lays out the name, code and type, then the description (or the no_description text when it
     * is null), an optional status row, a map or marker, and a coordinates label.
     */
    @Composable
    fun JobDetails(jobData: JobData, isNew: Boolean, canCreateSupportAction: Boolean?) {
        val job = jobData.job
        Column(
            Modifier
                .fillMaxWidth()
                .background(ThemeColors.Background)
                .padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            Text(job.name, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(job.code, fontSize = 14.sp)
            Text(jobData.type.name, fontSize = 14.sp)
            LinkifiedText(
                job.description ?: stringResource(R.string.no_description),
                modifier = Modifier.padding(16.dp)
            )
            // The status row needs both enable_job_status and a non-null activeStatus; if either
            // is missing, no divider or row appears.
            if (job.enable_job_status) {
                val activeStatus = jobData.activeStatus
                if (activeStatus != null) {
                    HorizontalDivider(color = ThemeColors.Divider)
                    Row(
                        Modifier.padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            stringResource(R.string.newStatus),
                            modifier = Modifier.padding(end = 16.dp),
                            fontWeight = FontWeight.Bold
                        )
                        // isNew true shows a read-only status badge. Otherwise JobStatusSelector
                        // is shown, and a route change from it reloads data through refreshData.
                        // The selector's flag is true only when canCreateSupportAction is exactly
                        // false, so null also gives false.
                        if (isNew) {
                            Text(
                                activeStatus.name,
                                modifier = Modifier
                                    .background(ThemeColors.Accent, RoundedCornerShape(2.dp))
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                color = ThemeColors.Background,
                                fontSize = 12.sp
                            )
                        } else {
                            JobStatusSelector(
                                job = jobData.job,
                                activeStatus = jobData.activeStatus,
                                statuses = jobData.statuses,
                                fragmentManager = activity?.supportFragmentManager,
                                onRequestRouteChange = { model.refreshData() },
                                canCreateSupportAction = canCreateSupportAction == false,
                            )
                        }
                    }
                }
            }
            HorizontalDivider(color = ThemeColors.Divider)
            // With geofencing on, the map is built from coordinates only. A null or blank address
            // makes coords.toString() the subtitle, and null coordinates show no map. With
            // geofencing off, a marker is drawn from the address, but only when the address is
            // non-blank.
            if (FeatureFlag.geofencing.value) {
                val coords = job.locationCoordinates
                if (coords != null) {
                    val label = job.address?.takeIf { it.isNotBlank() } ?: coords.toString()
                    CtMap(
                        markers = listOf(
                            MapPoi(
                                coordinates = coords.toLatLng(),
                                customIcon = R.drawable.marker_blue,
                                title = job.name,
                                subtitle = label,
                                color = ThemeColors.Marker,
                            )
                        ),
                        modifier = Modifier
                            .height(250.dp)
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        onClick = null,
                    )
                }
            } else if (!job.address.isNullOrBlank()) {
                CtMarker(
                    modifier = Modifier
                        .height(250.dp)
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    color = ThemeColors.Marker,
                    address = job.address,
                    icon = R.drawable.marker_blue,
                    title = job.name,
                    snippet = job.address,
                )
            }
            // Always composed; coordinates are passed only while geofencing is on, so with it off
            // the label gets only the address.
            CoordinatesLabel(
                address = job.address,
                coordinates = if (FeatureFlag.geofencing.value) job.locationCoordinates else null,
                modifier = Modifier.padding(top = 12.dp),
                title = job.name
            )
        }
    }

    /**
     * Shows SupportActionNotice under a divider only when the flags exist, are unlocked and are
     * visible. The Int parameter named canCreateSupportAction is the phase count forwarded as
     * phaseCount.
     */
    @Composable
    fun Notice(
        job: Job,
        jobStatusActions: ScheduleFlags?,
        isNew: Boolean,
        canCreateSupportAction: Int,
        editLauncher: (() -> Unit)? = null,
    ) {
        if (jobStatusActions != null && !jobStatusActions.isLocked && jobStatusActions.isVisible) {
            HorizontalDivider()
            ContentContainer {
                SupportActionNotice(
                    job = job,
                    isNew = isNew,
                    phaseCount = canCreateSupportAction,
                    onEdit = editLauncher,
                )
            }
        }
    }

    @Composable
    fun ActionButton(
        jobStatusActions: ScheduleFlags?,
        isNew: Boolean,
        canCreateSupportAction: Boolean,
        totalPhaseCount: Boolean,
        addSupportActionEnabled: Boolean,
        editLauncher: (() -> Unit)?,
    ) {
        // Every condition must hold. For example, flags with isLocked=false and isVisible=true,
        // plus canCreateSupportAction=true, enable the button; null flags or any one failing
        // condition disable it.
        val enabled = jobStatusActions != null && !jobStatusActions.isLocked && jobStatusActions.isVisible && canCreateSupportAction
        Row(
            Modifier
                .background(ThemeColors.ActionBar)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox ignores the value it is handed and calls toggleSelectAll; what it shows
            // comes only from addSupportActionEnabled.
            AnimatedVisibility(visible = totalPhaseCount) {
                Checkbox(checked = addSupportActionEnabled, onCheckedChange = { model.toggleSelectAll() })
            }
            // Locked flags give the view labels; null or unlocked flags give the reschedule and
            // start labels.
            val labels = if (jobStatusActions != null && jobStatusActions.isLocked) {
                ButtonLabels(
                    title = stringResource(R.string.viewDetails),
                    text = stringResource(R.string.viewJob),
                )
            } else {
                ButtonLabels(
                    title = stringResource(R.string.reschedule),
                    text = stringResource(R.string.jobsStartJob),
                )
            }
            // Runs once each time the condition becomes true
            val needsRefresh = (!enabled || isNew) && totalPhaseCount
            // Because the effect is keyed on the boolean, a change from true to false restarts it,
            // and the guard makes that restart do nothing. For example, disabled, not new and with
            // phases selected, it refreshes once, and recompositions that keep the value true do
            // not refresh again.
            LaunchedEffect(needsRefresh) {
                if (needsRefresh) {
                    model.refreshData()
                }
            }
            // No button is shown for isNew; the label depends on whether any phases are selected.
            if (!isNew) {
                val actionLabel = stringResource(if (totalPhaseCount) R.string.addSupportAction else R.string.addProduction)
                // Keyed on editLauncher, so ConfirmButton keeps one lambda until the launcher
                // changes; a null launcher makes the tap do nothing.
                val launch: () -> Unit = remember(editLauncher) { { editLauncher?.invoke() } }
                ConfirmButton(
                    launch,
                    Modifier.padding(8.dp),
                    actionLabel,
                    color = ButtonColor.White,
                    enabled = enabled,
                    labels = labels,
                )
            }
        }
    }

    @Composable
    fun PhaseList(actionItems: List<JobItemDataRow>) {
        // All rows are emitted inside one LazyColumn item, so they are composed together rather
        // than lazily, and each row is followed by its own divider.
        actionItems.forEach { item ->
            Row(
                Modifier
                    .clickable(onClick = { navigateToJobItemDetails(item.phaseId) })
                    .background(ThemeColors.Background)
                    .padding(
                        start = 20.dp,
                        top = 12.dp,
                        end = 24.dp,
                        bottom = 12.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Upper-casing is applied after the label is resolved to a string.
                val title = item.label.asString().uppercase()
                Text(text = title, color = ThemeColors.Primary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null count shows no badge. If count holds a fractional value, toInt drops
                    // the fraction, so 2.9 would show as 2.
                    item.count?.let {
                        Text(
                            it.toInt().toString(),
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .background(ThemeColors.Primary, CircleShape)
                                .padding(horizontal = 10.dp, vertical = 2.dp),
                            color = ThemeColors.Background,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    }
                    TrailingIcon(color = ThemeColors.Accent)
                }
            }
            HorizontalDivider(color = ThemeColors.Divider)
        }
    }

    /**
     * Composables here and in the base page read state and call actions through this property.
     */
    override val model: ScheduleViewModel
        get() = viewModel

    /**
     * Save Job of the details buttons (dynamic jobs): puts the job's job items that are not yet on
     * the selected schedule on it, then reloads the page.
     */
    fun onSaveJobClick(job: Job) {
        // Collects the phase ids already linked to the current schedule into a set, so the filter
        // below skips duplicates.
        val scheduled = model.realm.where(com.alritor.crewtracksandroid.models.PhasesSchedule::class.java)
            .equalTo("schedule_id", model.schedule?.id).findAll().map { it.phase_id }.toSet()
        // Only this job's phases missing from that set are added, one call each. refreshData runs
        // after all additions so the page reloads once.
        model.realm.where(com.alritor.crewtracksandroid.models.Phase::class.java).equalTo("job_id", job.id)
            .findAll().map { it.id }.filter { it !in scheduled }
            .forEach { app.geofence.JobPhaseSelectionViewModel.addPhaseToSchedule(it) }
        model.refreshData()
    }

    /** Closes the soft keyboard (a tap on the phase section's row). */
    fun hideKeyboard() {
        // requireContext throws if the fragment is not attached. If no view exists yet, or it is
        // gone, the keyboard is left as it is.
        val imm = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        view?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /** The phase section's toggle: [selected] true shows the selected phases (selection mode), false all of them. */
    fun setPhasesSelected(selected: Boolean) {
        // Toggles only when the current mode differs from the one requested, so repeated calls
        // with the same value change nothing; a null selectionMode counts as false.
        if ((model.selectionMode.value == true) != selected) model.toggleSelectionMode()
    }

    /** Opens the customer's page. */
    private fun ScheduleViewModel.openCustomer(customer: Customer) {
        val bundle = Bundle()
        bundle.putInt("customer_id", customer.id)
        ctActivity.setPage(R.string.client_show_title, bundle)
    }
}
