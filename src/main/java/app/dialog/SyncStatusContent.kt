/*
 * Draws the body of the sync status dialog from a SyncState and a shared last-updated value. It
 * lists the pending add and update counts and the last update time, then picks one line for how
 * much work remains and one line explaining why. The last-updated text is read from a
 * MutableState, so writes to it from elsewhere redraw the text.
 */
package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sync.SyncState
import app.ui.screens.StringResources
import com.alritor.crewtracksandroid.R
import compose.compose

/**
 * Body of the sync status dialog: pending changes, last update time and the current state from [SyncState].
 */
class SyncStatusContent(
    private val syncState: SyncState,
    private val lastUpdated: MutableState<CharSequence>
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer?, p3: Int) {
        // When the flags in p3, masked with 0x51, equal 0x10 and the composer is skipping, the
        // previous output is kept and nothing is redrawn.
        if ((p3 and 0x51) == 0x10 && p2!!.skipping) {
            p2.skipToGroupEnd()
        } else {
            p2.compose {
            Text(stringResource(R.string.sync_resource_add_message, syncState.addCount))
            Text(stringResource(R.string.sync_resource_update_message, syncState.updateCount))
            // Reading lastUpdated.value here subscribes this text to later changes of that state.
            Text(stringResource(R.string.sync_status_updated, lastUpdated.value))
            Text(
                StringResources.get(p2, R.string.sync_explanation),
                Modifier.padding(top = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // Checked in order: unknown status wins even when counts are set; otherwise both
            // counts must be zero or below to count as complete. For example, addCount 0 and
            // updateCount 3 gives the pending message.
            val syncRemain: Int = when {
                syncState.isStatusUnknown -> {
                    R.string.sync_remaining_unknown
                }

                syncState.addCount <= 0 && syncState.updateCount <= 0 -> {
                    R.string.sync_remaining_complete
                }

                else -> {
                    R.string.sync_remaining_pending
                }
            }
            Text(StringResources.get(p2, syncRemain), Modifier.padding(start = 8.dp))
            Text(
                StringResources.get(p2, R.string.sync_remaining_intro),
                Modifier.padding(top = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // The first true condition decides the message; with needsConnectivity and
            // hasLargeBacklog both true, only the connectivity message shows. Either
            // time-consuming flag gives the time-consuming message.
            Text(
                StringResources.get(
                    p2,
                    if (syncState.needsConnectivity) {
                        R.string.sync_remaining_needs_connectivity
                    } else if (syncState.isTimeConsuming || syncState.hasTimeConsumingWork) {
                        R.string.sync_remaining_time_consuming
                    } else if (syncState.hasLargeBacklog) {
                        R.string.sync_remaining_large_backlog
                    } else {
                        R.string.sync_remaining_explanation
                    }
                ),
                Modifier.padding(start = 8.dp),
            )
            }
        }
    }
}
