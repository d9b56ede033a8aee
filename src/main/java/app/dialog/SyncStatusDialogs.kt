package app.dialog

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.layout.PaddingKt
import app.sync.SyncState
import app.ui.compose2.TabLambdaDispatcher
import app.ui2.DialogComposables
import app.ui.screens.StringResources
import com.alritor.crewtracksandroid.R

object SyncStatusDialogs {
    fun SyncStatusDialogLayout(
        state: SyncState,
        dismiss: SyncStatusDialog?,
        composer: o0.p_2?,
        changed: Int,
        default: Int,
    ) {
        val c = composer as o0.w_2
        c.X(226913284)
        // Bit 0x02 of default marks dismiss as not supplied, so it is treated as null.
        val dismiss = if ((default and 0x02) != 0) null else dismiss
        val context = c.m(X0.J0_2.b) as Context
        c.W(-114284205)
        @Suppress("UNCHECKED_CAST")
        val lastUpdated = c.K().let {
            if (it === o0.o_2.a) {
                o0.V1_2.`mutableStateOf$default`(
                    formatRelativeTime(context, state.lastUpdated), null, 2, null
                ).also { newState ->
                    c.i0(newState)
                }
            } else {
                it
            }
        } as o0.B0_2<CharSequence>
        c.t(false)
        // Starts the effect that keeps lastUpdated current using context and state.
        o0.a0_2.b(
            ScrollDirection(
                context,
                state,
                lastUpdated,
                null,
            ),
            true,
            c
        )
        DialogComposables.CtStandardDialogLayout(
            StringResources.get(
                c,
                R.string.sync_status_title
            ),
            DismissHandler(dismiss, 0),
            w0.y_2.b(
                c,
                1235111749,
                SyncStatusContent(
                    syncState = state,
                    lastUpdated = lastUpdated,
                )
            ),
            w0.y_2.b(
                c, 1411985908,
                PairContent(dismiss),
            ),
            null,
            false,
            false,
            PaddingKt.a(16f),
            a0.l_2.g(4f),
            null,
            null,
            null,
            0L,
            c,
            113249664,
            0,
            7792,
        )
        // The restart callback captures the same state and dismiss so recomposition repeats this
        // call with the same arguments.
        val endRestartGroup = c.v()
        if (endRestartGroup != null) {
            endRestartGroup.d = TabLambdaDispatcher(
                changed, default, 1, state, dismiss
            )
        }
    }

    /**
     * A time of 0 means no update has happened and shows a fixed message; any other value reads
     * like "5 minutes ago", with 1000 ms as the smallest unit.
     */
    fun formatRelativeTime(context: Context, time: Long): CharSequence {
        return when (time) {
            0L -> {
                context.getString(R.string.sync_status_no_updates)
            }

            else -> {
                DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), 1000L)
            }
        }
    }
}
