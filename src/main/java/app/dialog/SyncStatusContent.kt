package app.dialog

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.Modifier
import app.sync.SyncState
import app.ui.common.AnnotatedStringResources
import app.ui.screens.StringResources
import com.alritor.crewtracksandroid.R
import l0.Z7_2

/**
 * Body of the sync status dialog: pending changes, last update time and the current state from [SyncState].
 */
class SyncStatusContent(
    private val syncState: SyncState,
    private val lastUpdated: o0.B0_2<CharSequence>
) : Function3<a0.D_2, o0.p_2?, Int, Unit> {
    override fun invoke(p1: a0.D_2, p2: o0.p_2?, p3: Int) {
        // Skips the body only when no parameter changed and the composer allows skipping;
        // otherwise every line below is emitted again.
        if ((p3 and 0x51) == 0x10 && (p2 as o0.w_2).B()) {
            (p2 as o0.w_2).P()
        } else {
            // Pending additions line, formatted with syncState.addCount as its single argument.
            Z7_2.c(
                AnnotatedStringResources.get(
                    R.string.sync_resource_add_message,
                    arrayOf<Any>(syncState.addCount),
                    p2
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                null,
                p2,
                0,
                0,
                262142
            )
            // Pending updates line, formatted with syncState.updateCount.
            Z7_2.c(
                AnnotatedStringResources.get(
                    R.string.sync_resource_update_message,
                    arrayOf<Any>(syncState.updateCount),
                    p2
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                p2,
                0,
                0,
                262142
            )
            // Shows lastUpdated.value, which is read through the state object so a change to that
            // state recomposes this line.
            Z7_2.c(
                AnnotatedStringResources.get(R.string.sync_status_updated, arrayOf<Any>(lastUpdated.value), p2),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                p2,
                0,
                0,
                262142
            )
            // Explanation heading with 8 of top padding and a font size of 18, separating the
            // counts from the remaining status.
            Z7_2.b(
                StringResources.get(p2, R.string.sync_explanation),
                PaddingKt.padding_qDBjuR0(
                    Modifier,
                    0f,
                    8f,
                    0f,
                    0f
                ),
                0L,
                geometry.D_2.c(18),
                null,
                androidx.compose.ui.text.font.FontWeight.Bold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p2,
                199728,
                0,
                131028
            )
            // Unknown status wins over the counts, so a state with zero counts but unknown status
            // never reads as complete.
            val syncRemain: Int = when {
                syncState.isStatusUnknown -> {
                    R.string.sync_remaining_unknown
                }

                // Complete only when both counts are zero or below; one pending add or update is
                // enough to show pending.
                syncState.addCount <= 0 && syncState.updateCount <= 0 -> {
                    R.string.sync_remaining_complete
                }

                else -> {
                    R.string.sync_remaining_pending
                }
            }
            // Indented 8 on the start side so it reads as a detail of the heading above.
            Z7_2.b(
                StringResources.get(
                    p2,
                    syncRemain
                ),
                PaddingKt.padding_qDBjuR0(
                    Modifier, 8f, 0f, 0f, 0f
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                p2,
                48,
                0,
                131068
            )
            // Second heading, styled like the explanation heading at 18 with 8 of top padding.
            Z7_2.b(
                StringResources.get(
                    p2,
                    R.string.sync_remaining_intro
                ),
                PaddingKt.padding_qDBjuR0(
                    Modifier,
                    0f,
                    8f,
                    0f,
                    0f
                ),
                0L, geometry.D_2.c(18),
                null,
                androidx.compose.ui.text.font.FontWeight.Bold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p2,
                199728,
                0,
                131028
            )
            // First match wins: missing connectivity outranks time-consuming work, which outranks
            // a large backlog; the generic explanation is shown only when none apply.
            Z7_2.b(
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
                PaddingKt.padding_qDBjuR0(
                    Modifier,
                    8f,
                    0f,
                    0f,
                    0f
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 48, 0,
                131068
            )
        }
    }
}
