/*
 * Renders one schedule row per lazy-list index by passing the indexed Schedule2 and the fixed
 * style, width, spacing and padding values to the fragment's ScheduleRow composable.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

/**
 * LazyListScope.items content lambda rendering one schedule row.
 */
class ScheduleItemContent(
    private val items: List<Schedule2>,
    private val fragment: ScheduleListFragment,
    private val itemStyle: ScheduleFormState,
    private val itemWidth: Float,
    private val itemSpacing: Float,
    private val itemPadding: Float
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index comes from the lazy list, so it must lie within items or this throws.
        val item = items[index]
        fragment.ScheduleRow(
            item,
            itemStyle,
            itemWidth,
            itemSpacing,
            itemPadding
        )
    }
}
