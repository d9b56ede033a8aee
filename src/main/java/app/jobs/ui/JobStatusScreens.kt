/*
 * Builds the job status dialog in Compose. JobStatusList lays out a title header with a close
 * button, a second header bar, a scrolling list and a footer with two buttons. Each list entry
 * goes through JobStatusListItemLambda to JobStatusCard, which passes the row on to
 * StatusPanels.showJobStatuses. PhaseStatusRow draws a single job item beside its selectable
 * statuses. Every user action (close, cancel, confirm, phase status pick) is forwarded to the
 * optional JobStatusListener, so with no listener the screen still draws but ignores those taps.
 */
package app.jobs.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.controls.ButtonColor
import compose.compose
import app.ui.compose4.ButtonWithStringRes
import theme.HeaderBackgroundColor
import theme.ListBackgroundColor
import androidx.compose.foundation.lazy.LazyColumn

internal object JobStatusScreens {

    @Composable
    internal fun PhaseStatusRow(phase: JobItemDetails, listener: JobStatusListener?) {
        Row(
            modifier = Modifier.padding(16.dp, 10.dp, 4.dp, 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 0.5 and 0.52 split the row's free width, so the text column gets about 49%
            // (0.5 / 1.02) and the status panel about 51%; the 20dp end padding keeps the text
            // away from the panel.
            Column(modifier = Modifier.weight(0.5f).padding(end = 20.dp)) {
                Text(
                    text = phase.jobItem.name,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Text(
                    text = phase.jobItem.code,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // activeStatus must be non-null here, or the !! throws. Selection state comes from
            // listener.statusHost, and picks go to onPhaseStatusSelected with this phase; both are
            // dropped when the listener is null. resetSelection false and editable true are fixed,
            // so this row is editable whatever the caller's flags.
            StatusPanels.showPhaseStatuses(
                phase.jobItem,
                phase.activeStatus!!,
                phase.statusDetails,
                selectionState = listener?.statusHost,
                changeStatusCallback = { status -> listener?.onPhaseStatusSelected(phase, status) },
                modifier = Modifier.weight(0.52f),
                resetSelection = false,
                editable = true
            )
        }
    }

    /** The compiled form of [PhaseStatusRow] (the earlier job cards call it with their composer). */
    @JvmName("PhaseStatusRowCompiled")
    internal fun PhaseStatusRow(jobStatusDetails: JobItemDetails, statusCallbacks: JobStatusListener?, composer: androidx.compose.runtime.Composer?, changed: Int) =
        composer.compose { PhaseStatusRow(jobStatusDetails, statusCallbacks) }

    @Composable
    internal fun JobStatusCard(
        jobItem: JobDetailsDataRow,
        isEditable: Boolean,
        listener: JobStatusListener?
    ) {
        // The card fills the width with 4dp corners. The row, its job-level status details and its
        // item details all go to showJobStatuses with the listener, which receives the changes.
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(4.dp)) {
            StatusPanels.showJobStatuses(
                jobItem,
                jobItem.jobStatusDetails,
                jobItem.jobItemsDetails,
                listener,
                Modifier.fillMaxWidth()
            )
        }
    }

    @Composable
    public fun JobStatusList(
        jobsItems: List<JobDetailsDataRow>,
        isEditable: Boolean,
        listener: JobStatusListener? = null
    ) {
        // clip comes before background, so the 6dp rounded corners also cut the list background.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(ListBackgroundColor)
                .fillMaxWidth()
        ) {
            // Header with title and close button
            Box(
                modifier = Modifier
                    .background(HeaderBackgroundColor)
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
            ) {
                // height(IntrinsicSize.Min) makes the header as tall as its tallest child, so the
                // title and the 45dp close box share one height and both center vertically.
                Text(
                    text = stringResource(2131952082),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // A height of 45dp with aspectRatio(1f) gives a square 45x45dp tap area at the end
                // of the header, and the 20dp icon sits centered inside it.
                Box(
                    modifier = Modifier
                        .clickable { listener?.onClose() }
                        .height(45.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterEnd)
                ) {
                    Icon(
                        painter = painterResource(2131230863),
                        contentDescription = stringResource(2131951885),
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center)
                    )
                }
            }
            HorizontalDivider()
            Box(
                modifier = Modifier
                    .background(HeaderBackgroundColor)
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(2131952083),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
            HorizontalDivider()
            val scope = rememberCoroutineScope()
            // The remembered list state keeps the scroll position across recompositions.
            val lazyListState = rememberLazyListState()
            // weight(1f) gives the list all the height left after the header bars and footer, so
            // the footer buttons stay on screen however many rows there are.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(12.dp),
                state = lazyListState
            ) {
                // There is one slot per row; a row whose statuses can't be changed composes
                // nothing, so its slot has zero height.
                items(jobsItems.size) { index ->
                    JobStatusListItemLambda(jobsItems, isEditable, listener)(this, index)
                }
            }
            HorizontalDivider()
            // Bottom action buttons
            Row(
                modifier = Modifier
                    .background(ListBackgroundColor)
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Both buttons sit at the end of the row, the white one first; each tap calls the
                // listener and does nothing when the listener is null.
                ButtonWithStringRes(
                    onClick = { listener?.onCancel() },
                    modifier = Modifier.padding(8.dp),
                    textRes = 2131951768,
                    color = ButtonColor.White
                )
                ButtonWithStringRes(
                    onClick = { listener?.onConfirm() },
                    modifier = Modifier.padding(8.dp),
                    textRes = 2131951661,
                    color = ButtonColor.Green
                )
            }
        }
    }
}
