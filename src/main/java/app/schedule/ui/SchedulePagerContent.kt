/*
 * Picks one pager page's schedules and loading flag by page index, then draws the first case that
 * applies: the schedule list, the loading indicator, or an empty-state column. Pages 0, 1 and 2
 * map to active, other and inactive schedules with their matching flags. Page 1 is handled
 * specially twice: it is passed as a flag to ScheduleList, and in the empty state it can show the
 * fragment footer.
 */
package app.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

/**
 * Content of one schedules pager page: the page's schedules, a loading view while the
 * page is still loading, or an empty-state message.
 */
@Composable
fun PagerScope.SchedulePagerContent(
    page: Int,
    activeSchedules: List<Schedule2>,
    pagerFlags: ScheduleLoadingState,
    otherSchedules: List<Schedule2>,
    inactiveSchedules: List<Schedule2>,
    fragment: ScheduleListFragment,
    orgSettings: ScheduleFormState,
    selectedSchedule: IndexPath,
) {
    val list: List<Schedule2>
    val loading: Boolean
    // Example: page 3 falls to else, gets an empty list with loading false, and so shows the
    // empty-state column.
    when (page) {
        0 -> {
            loading = pagerFlags.activeLoading
            list = activeSchedules
        }
        1 -> {
            loading = pagerFlags.otherLoading
            list = otherSchedules
        }
        2 -> {
            loading = pagerFlags.inactiveLoading
            list = inactiveSchedules
        }
        else -> {
            list = emptyList()
            loading = false
        }
    }

    // Items come first: a page that has schedules shows them even while its loading flag is still
    // true.
    if (list.isNotEmpty()) {
        fragment.ScheduleList(list, orgSettings, page == 1, selectedSchedule, Modifier.fillMaxSize())
    } else if (loading) {
        fragment.PageLoadingIndicator(Modifier.fillMaxSize())
    } else {
        Column(
            modifier = Modifier.background(ThemeColors.listBackground).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(2131953204),
                modifier = Modifier.padding(vertical = 16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
            // On page 1 with orgSettings enabled, the footer replaces the divider under the empty
            // message.
            if (page == 1 && orgSettings.enabled) {
                fragment.ScheduleListFooter()
            } else {
                HorizontalDivider()
            }
        }
    }
}
