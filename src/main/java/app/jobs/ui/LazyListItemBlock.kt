/*
 * Builds a lazy-list item that shows a status section with override, details and reason headings
 * over the schedule rows.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R

/**
 * A null list becomes empty, and null rows are dropped before the rows are shown.
 */
fun LazyListItemBlock(data: List<ScheduleDataRow?>?): @Composable LazyItemScope.() -> Unit = {
    StatusPanels.showStatusSection(stringResource(R.string.overrideComp), stringResource(
            R.string.details), stringResource(R.string.reasonTitle2), data.orEmpty().filterNotNull())
}
