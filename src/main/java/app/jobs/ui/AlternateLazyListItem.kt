/*
 * Builds a lazy-list item that shows a status section headed by the manual, details and override
 * strings over the given schedule rows.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R

fun AlternateLazyListItem(data: List<ScheduleDataRow>): @Composable LazyItemScope.() -> Unit = {
    StatusPanels.showStatusSection(stringResource(R.string.manual), stringResource(R.string.details), stringResource(R.string.override), data)
}
