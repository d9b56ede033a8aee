/*
 * Fills a lazy column with one item per schedule and may append one trailing item supplied by the
 * fragment. IndexToItemMapper gives each row's content type, and ScheduleItemContent draws each
 * row with the fragment, settings and paddings.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

internal class ScheduleLazyColumnBuilder(
    private val data: List<Schedule2>,
    private val showHeader: Boolean,
    private val orgSettings: ScheduleFormState,
    private val fragment: ScheduleListFragment,
    private val startPadding: Float,
    private val topPadding: Float,
    private val bottomPadding: Float,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val items = data
        // A null key makes Compose key each row by its index.
        lazyColumn.items(
            count = items.size,
            key = null,
            contentType = IndexToItemMapper(items),
            itemContent =
                ComposableLambdaImpl(
                    true,
                    -632812321,
                    ScheduleItemContent(items, fragment, orgSettings, startPadding, topPadding, bottomPadding),
                ),
        )
        // The trailing item comes after all schedule rows and is added only when both showHeader
        // and orgSettings.enabled are true.
        if (showHeader && orgSettings.enabled) {
            lazyColumn.item(
                key = null,
                contentType = null,
                content = ComposableLambdaImpl(true, 677328895, ScheduleListItemContent(fragment)),
            )
        }
    }
}
