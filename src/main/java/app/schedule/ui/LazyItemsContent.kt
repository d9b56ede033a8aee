/*
 * Draws one schedule row per lazy-list index through ScheduleSections.CrewDetailSection; the list
 * is already typed as Schedule2, so unlike ItemsContentLambda no cast is needed, and this
 * ComposableLambdaImpl overload adapts an instance to the item lambda without using tracked or
 * key.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * LazyListScope.items content lambda
 */
class LazyItemsContent(
    private val items: List<Schedule2>,
    private val itemState: UnfinishedScheduleListDialog?,
    private val label: String,
    private val onItemClick: (Any?) -> Any?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        ScheduleSections.CrewDetailSection(
            item = itemState,
            label = label,
            data = item,
            onClose = onItemClick
        )
    }
}

/** This row content as the composable item lambda the lazy list takes (ScheduleListContent). */
fun ComposableLambdaImpl(tracked: Boolean, key: Int, content: LazyItemsContent): @Composable LazyItemScope.(Int) -> Unit =
    { index -> content(this, index) }
