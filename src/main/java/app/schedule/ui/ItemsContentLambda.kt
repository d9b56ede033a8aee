/*
 * Draws one lazy-list row per index by handing the item, the shared dialog state, label and click
 * callback to ScheduleSections.CrewDetailSection; ComposableLambdaImpl wraps an instance as the
 * item lambda and ignores its tracked and key arguments.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * LazyListScope.items content lambda
 */
class ItemsContentLambda(
    private val items: List<Any?>,
    private val itemState: UnfinishedScheduleListDialog?,
    private val label: String,
    private val onItemClick: (Any?) -> Any?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the element is not a Schedule2.
        val item = items[index] as Schedule2
        ScheduleSections.CrewDetailSection(
            item = itemState,
            label = label,
            data = item,
            onClose = onItemClick
        )
    }
}

/** This row content as the composable item lambda the lazy list takes (ScheduleListContent). */
fun ComposableLambdaImpl(tracked: Boolean, key: Int, content: ItemsContentLambda): @Composable LazyItemScope.(Int) -> Unit =
    { index -> content(this, index) }
