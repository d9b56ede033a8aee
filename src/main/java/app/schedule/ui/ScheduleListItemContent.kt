/*
 * Wraps the fragment's Content composable as a single lazy-list item, declared as a LazyItemScope
 * extension so it runs inside that scope.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

/**
 * Single list item showing the fragment's content.
 */
class ScheduleListItemContent(private val fragment: ScheduleListFragment) {
    @Composable
    operator fun LazyItemScope.invoke() {
        fragment.Content()
    }
}
