/*
 * Wraps one schedule row as a composable lambda: when invoked with a composer, it calls the
 * fragment's ScheduleRow with the stored schedule, form state and start, top and end padding.
 */
package app.schedule.ui

import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

class ScheduleContentRenderer(
    val fragment: ScheduleListFragment,
    val data: Schedule2,
    val orgSettings: ScheduleFormState,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.compose { fragment.ScheduleRow(
            data,
            orgSettings,
            paddingStart,
            paddingTop,
            paddingEnd,
        ) }
    }
}
