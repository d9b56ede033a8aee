/*
 * Draws Compose pickers and displays for the statuses of jobs and their job items. Each picker
 * keeps the picked list position in remembered state and passes the details list to
 * StatusDropdown. On a pick it reports a StatusChange holding the active status id, the picked
 * status id and name, and the inverse of its editable flag. The job card nests the job picker and
 * one PhaseStatusRow per eligible job item and sends picks to a JobStatusListener; the job item
 * page writes each real change to Realm and then reloads. The overloads taking a Composer and an
 * untyped list cast the list and forward to the typed pickers, turning each StatusChange back into
 * the picked status object.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.Phase
import components.StatusDropdown
import components.TrailingIcon
import ui.dialog.SelectionState
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import compose.compose

// String resource ids resolved with stringResource in Compose context
const val KEY_STATUS_SELECTOR_TITLE = 2131953012
const val KEY_EMPTY_SECTION_MESSAGE = 2131953203

object StatusPanels {

/**
 * The job item status picker: StatusDropdown lists jobItemStatusDetailsList, its selection starts
 * from activeStatus, and each pick goes to changeStatusCallback.
 */
@Composable
fun showPhaseStatuses(jobItem: Phase,
                      activeStatus: JobItemStatus,
                      jobItemStatusDetailsList: List<JobItemStatus.Details>,
                      fragmentManager: androidx.fragment.app.FragmentManager? = null,
                      selectionState: SelectionState? = null,
                      changeStatusCallback: (StatusChange) -> Unit,
                      modifier: Modifier = Modifier,
                      editable: Boolean = true,
                      resetSelection: Boolean = true,
                      showCancel: Boolean = true) {
    val context = LocalContext.current
    // The position is the active status's order minus one, so the details list must hold the
    // status of order n at index n-1; for example, order 3 selects index 2.
    val selectedIndex = remember { mutableStateOf(activeStatus.order - 1) }
    // With resetSelection true, each recomposition moves the selection back to the active status,
    // dropping a pick the caller has not yet turned into a new activeStatus; with false, the
    // remembered pick survives recomposition.
    if (resetSelection) {
        selectedIndex.value = activeStatus.order - 1
    }
    StatusDropdown(
        stringResource(KEY_STATUS_SELECTOR_TITLE),
        jobItemStatusDetailsList,
        selectedIndex.value,
        { details: JobItemStatus.Details -> Text(text = details.name) },
        { index: Int ->
            val newStatus = jobItemStatusDetailsList[index]
            // Setting the state here lets the dropdown show the pick on the next recomposition
            // whatever the callback does, unless resetSelection overrides it.
            selectedIndex.value = index
            // The previous id is always the active status's id, even when the same status is
            // picked again, so callers compare prevStatusId with newStatusId to detect a repeat.
            // The index from StatusDropdown is used without a bounds check, so it must lie inside
            // the list.
            changeStatusCallback(StatusChange(activeStatus.id, newStatus.id, newStatus.name, !editable))
        },
        modifier,
        fragmentManager,
        selectionState,
        { details: JobItemStatus.Details -> Text(text = details.name) },
        showCancel)
}

/**
 * A selectable list row: a bold name cut to three lines, the code, an optional tag chip and a
 * trailing icon, with the whole row tinted when selected.
 */
@Composable
fun showStatusRow(name: String,
                           code: String,
                           tag: String?,
                           selected: Boolean,
                           showSelector: Boolean,
                           onClick: () -> Unit,
                           onLongClick: () -> Unit) {
    Row(
        modifier = Modifier
            .pointerInput(Unit) {
                // A tap on the row calls onClick and a long press calls onLongClick.
                detectTapGestures(onLongPress = { onLongClick() }, onTap = { onClick() })
            }
            .background(if (selected) ThemeColors.SelectedBackground else ThemeColors.Background)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox slides in only while showSelector is true. Ticking it calls onClick, so it
        // acts like a tap on the row and does not set selected itself.
        AnimatedVisibility(visible = showSelector) {
            Checkbox(checked = selected, onCheckedChange = { onClick() })
        }
        Column(
            modifier = Modifier
                .weight(10f)
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp)
        ) {
            Text(
                text = name,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            Text(
                text = code,
                fontSize = 14.sp
            )
            // A null or blank tag draws nothing, so no empty chip appears.
            if (!tag.isNullOrBlank()) {
                // The first padding spaces the chip from the code and the second sits inside the
                // accent fill; the text takes the background colour to stand out against the
                // accent.
                Text(
                    text = tag,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .background(ThemeColors.Accent, RoundedCornerShape(2.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = ThemeColors.Background,
                    fontSize = 12.sp
                )
            }
        }
        // The 10 to 1 weights give the text column about ten elevenths of the width left beside
        // the checkbox.
        TrailingIcon(
            Modifier
                .weight(1f)
                .padding(end = 24.dp),
            ThemeColors.Accent
        )
    }
}

/**
 * The job status picker, with the same flow as showPhaseStatuses: the selection is the active
 * order minus one, and each pick is reported with the active id as the previous id.
 */
@Composable
fun showJobStatuses(job: Job,
              activeStatus: JobStatus,
              jobStatusDetailsList: List<JobStatus.Details>,
              fragmentManager: androidx.fragment.app.FragmentManager? = null,
              selectionState: SelectionState? = null,
              changeStatusCallback: (StatusChange) -> Unit,
              modifier: Modifier = Modifier,
              editable: Boolean = true,
              resetSelection: Boolean = true,
              showCancel: Boolean = true) {
    val context = LocalContext.current
    val selectedIndex = remember { mutableStateOf(activeStatus.order - 1) }
    if (resetSelection) {
        selectedIndex.value = activeStatus.order - 1
    }
    StatusDropdown(
        stringResource(KEY_STATUS_SELECTOR_TITLE),
        jobStatusDetailsList,
        selectedIndex.value,
        { details: JobStatus.Details -> Text(text = details.name) },
        { index: Int ->
            val newStatus = jobStatusDetailsList[index]
            selectedIndex.value = index
            changeStatusCallback(StatusChange(activeStatus.id, newStatus.id, newStatus.name, !editable))
        },
        modifier,
        fragmentManager,
        selectionState,
        { details: JobStatus.Details -> Text(text = details.name) },
        showCancel)
}

/**
 * A two-column table of ScheduleDataRow labels and values under uppercased headers, or a centred
 * message when there are no rows.
 */
@Composable
fun showStatusSection(
    sectionLabel: String,
    leftLabel: String,
    rightLabel: String,
    data: List<ScheduleDataRow>,
    emptyMessage: String? = null
) {
    if (data.isEmpty()) {
        // emptyMessage takes precedence; without it, the resource string is formatted with
        // sectionLabel as its argument.
        Text(
            text = emptyMessage ?: stringResource(KEY_EMPTY_SECTION_MESSAGE, sectionLabel),
            modifier = Modifier
                .background(ThemeColors.Background)
                .padding(20.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    } else {
        Column(
            modifier = Modifier
                .background(ThemeColors.Background)
                .padding(20.dp)
        ) {
            // Section headers
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                // The 0.6 and 0.4 weights here match those of the data rows below, so each header
                // lines up with its column; change both places together.
                Text(
                    text = leftLabel.uppercase(),
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(end = 24.dp),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = rightLabel.uppercase(),
                    modifier = Modifier.weight(0.4f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
            }

            HorizontalDivider(color = ThemeColors.Divider)

            for (item in data) {
                Row(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // Labels and values are each limited to one line; only the label ends in an
                    // ellipsis, and the value is clipped.
                    Text(
                        text = item.label,
                        modifier = Modifier
                            .weight(0.6f)
                            .padding(end = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = item.value.asString(),
                        modifier = Modifier.weight(0.4f),
                        textAlign = TextAlign.End,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * A job's card in the status sheet: its name and code with its job status picker, then a row per
 * job item whose status is enabled. Picks are held by the listener until confirmed.
 */
@Composable
fun showJobStatuses(
    row: JobDetailsDataRow,
    jobStatusDetails: List<JobStatus.Details>,
    jobItemsDetails: List<JobItemDetails>,
    listener: JobStatusListener?,
    modifier: Modifier,
) {
    val job = row.job
    Column(modifier) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(0.5f).padding(end = 20.dp)) {
                Text(job.name, fontSize = 18.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 2)
                Text(job.code, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            val activeStatus = row.activeJobStatus
            // The job picker appears only when the row has an active job status and the job has
            // enable_job_status set.
            if (activeStatus != null && job.enable_job_status) {
                // resetSelection is false so the user's pick stays visible while the listener
                // holds it unconfirmed. The selection host and the picks both go through the
                // listener, and with a null listener picks are dropped.
                showJobStatuses(
                    job, activeStatus, jobStatusDetails,
                    selectionState = listener?.statusHost,
                    changeStatusCallback = { change -> listener?.onJobStatusSelected(row, change) },
                    modifier = Modifier.weight(0.5f),
                    resetSelection = false,
                )
            }
        }
        // The divider depends only on statusEnabled, but rows also need an active status, so a
        // card can show the divider with no job item rows below it.
        if (jobItemsDetails.any { it.statusEnabled }) {
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = ThemeColors.Divider)
            jobItemsDetails.filter { it.statusEnabled && it.activeStatus != null }.forEach {
                JobStatusScreens.PhaseStatusRow(it, listener)
            }
        }
    }
}

/**
 * The status picker of a job item's page: picking another status records the change for the job
 * item on the selected schedule, then statusesPage reloads the page. With enableOvertime false
 * the picker only shows the status.
 */
@Composable
fun showJobStatuses(
    phase: Phase,
    status: JobItemStatus?,
    statuses: List<JobItemStatus.Details>,
    fragmentManager: androidx.fragment.app.FragmentManager?,
    statusesPage: () -> Unit,
    enableOvertime: Boolean,
) {
    // With no active status, nothing is drawn.
    if (status == null) return
    // editable is passed as enableOvertime, so togglesNotEditable in each change is true exactly
    // when enableOvertime is false.
    showPhaseStatuses(
        phase, status, statuses, fragmentManager,
        changeStatusCallback = { change ->
            if (enableOvertime && change.prevStatusId != change.newStatusId) {
                // A write happens only when enableOvertime is true and a different status was
                // picked; picking the current status again neither records nor reloads.
                val realm = io.realm.Realm.getDefaultInstance()
                // The finally block closes the Realm instance even if the insert throws; in that
                // case the exception propagates and statusesPage is not called.
                try {
                    // The change is stored for this phase with the schedule id from AppState, the
                    // user id from UserSession and the picked status's name.
                    com.alritor.crewtracksandroid.models.JobItemStatusChange(
                        change.newStatusId, phase.id,
                        app.featureflags.AppState.getSelectedScheduleId(),
                        app.featureflags.UserSession.userId,
                        change.newStatusName
                    ).insert(realm)
                } finally {
                    realm.close()
                }
                // The reload runs only after the insert has finished and the instance has been
                // closed.
                statusesPage()
            }
        },
        editable = enableOvertime,
    )
}

/**
 * The compiled form of the job item status picker that the status sheet's restart lambdas call:
 * the same picker, run in [composer]'s composition; the callback gets the picked status.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("showPhaseStatusesCompiled")
fun showPhaseStatuses(phase: Phase, activeStatus: JobItemStatus, statuses: List<*>,
                      fragmentManager: androidx.fragment.app.FragmentManager?, statusFlow: SelectionState?,
                      changeCallback: (Any?) -> Any?, modifier: Modifier, isEditable: Boolean,
                      showDetails: Boolean, isReadOnly: Boolean, composer: androidx.compose.runtime.Composer?,
                      changedFlags: Int, defaultFlags: Int) {
    // The cast is unchecked, so a list of another element type fails only when an element is first
    // used as JobItemStatus.Details.
    val details = statuses as List<JobItemStatus.Details>
    // The StatusChange is mapped back to the status of the first details entry whose status id
    // equals newStatusId, and first throws if none matches. The booleans pass by position:
    // isEditable goes to editable, showDetails to resetSelection and isReadOnly to showCancel.
    composer.compose {
        showPhaseStatuses(phase, activeStatus, details, fragmentManager, statusFlow,
            { change -> changeCallback(details.first { it.status.id == change.newStatusId }.status) },
            modifier, isEditable, showDetails, isReadOnly)
    }
}

/**
 * The compiled form of the job status picker (job cards of the status sheet): the same picker,
 * run in [composer]'s composition; the callback gets the picked status.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("showJobStatusesCompiled")
fun showJobStatuses(containerItem: Job, activeStatus: JobStatus, statuses: List<*>,
                    fragmentManager: androidx.fragment.app.FragmentManager?, statusFlow: SelectionState?,
                    callbacks: (Any?) -> Any?, modifier: Modifier, isEditable: Boolean,
                    showDetails: Boolean, isReadOnly: Boolean, composer: androidx.compose.runtime.Composer?,
                    changedFlags: Int, defaultFlags: Int) {
    // The same unchecked cast as the job item overload, here to JobStatus.Details.
    val details = statuses as List<JobStatus.Details>
    // Mirrors the job item overload: the picked status is found by matching status ids with first,
    // and the three booleans go by position to editable, resetSelection and showCancel.
    composer.compose {
        showJobStatuses(containerItem, activeStatus, details, fragmentManager, statusFlow,
            { change -> callbacks(details.first { it.status.id == change.newStatusId }.status) },
            modifier, isEditable, showDetails, isReadOnly)
    }
}
}
