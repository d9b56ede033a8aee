/*
 * Builds the sync status dialog inside a restart group. It remembers a last-updated text derived
 * from the state, starts an effect bound to that state, and lays out a scaffold with the status
 * body and a footer. When the group can restart, it registers a dispatcher carrying the same
 * arguments so it can be redrawn later.
 */
package app.dialog

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.sync.SyncState
import app.ui.compose2.TabLambdaDispatcher
import app.ui2.DialogScaffold
import compose.compose
import app.ui.screens.StringResources
import com.alritor.crewtracksandroid.R

object SyncStatusDialogs {
    fun SyncStatusDialogLayout(
        state: SyncState,
        dismiss: SyncStatusDialog?,
        composer: Composer?,
        changed: Int,
        default: Int,
    ) {
        val c = composer!!
        c.startRestartGroup(226913284)
        // When bit 0x02 of default is set, the dismiss argument is ignored and null is used.
        val dismiss = if ((default and 0x02) != 0) null else dismiss
        val context = c.currentCompositionLocalMap[LocalContext]
        c.startReplaceGroup(-114284205)
        // The remembered text is rebuilt when state differs from the last composition or nothing
        // is remembered yet; otherwise the stored MutableState is reused.
        val stateChanged = c.changed(state)
        @Suppress("UNCHECKED_CAST")
        val lastUpdated = c.rememberedValue().let {
            if (stateChanged || it === Composer.Empty) {
                mutableStateOf(formatRelativeTime(context, state.lastContact)).also { newState ->
                    c.updateRememberedValue(newState)
                }
            } else {
                it
            }
        } as MutableState<CharSequence>
        c.endReplaceGroup()
        c.compose {
            // LaunchedEffect restarts the job whenever state changes and cancels it when the
            // dialog leaves composition.
            LaunchedEffect(state) { StatusRefreshJob(context, state, lastUpdated) }
            DialogScaffold(
                title = StringResources.get(c, R.string.sync_status_title),
                onClose = DismissAction2(dismiss, 0),
                content = { SyncStatusContent(syncState = state, lastUpdated = lastUpdated).invoke(this, currentComposer, 0) },
                footer = { PairContent(dismiss).invoke(currentComposer, 0) },
                horizontalPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            )
        }
        val endRestartGroup = c.endRestartGroup()
        // A null result means there is no scope to restart, so no dispatcher is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(TabLambdaDispatcher(
                changed, default, 1, state, dismiss
            ))
        }
    }

    fun formatRelativeTime(context: Context, time: Long): CharSequence {
        return when (time) {
            // Zero stands for no recorded contact and gets the no-updates message instead of a
            // time.
            0L -> {
                context.getString(R.string.sync_status_no_updates)
            }

            else -> {
                // Relative to the current clock, with one second as the smallest unit shown.
                DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), 1000L)
            }
        }
    }
}
