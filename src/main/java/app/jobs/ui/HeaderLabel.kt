/*
 * Supplies a lazy list item that draws a TitledSection showing the scheduling_weekly__calendar_tab
 * string resource. The item scope is not used.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import app.ui2.TitledSection

internal object HeaderLabel {
    val Content: @Composable LazyItemScope.() -> Unit = {
        TitledSection(
            text = stringResource(R.string.scheduling_weekly__calendar_tab),
        )
    }
}
