/*
 * Lazy-list builder that receives an untyped argument and casts it to LazyListScope. The kind
 * value picks the content-type function and the row renderer: kind 0 uses ItemKeyLookup with
 * LazyItemsContent over the list cast to Schedule2, and any other kind uses IndexToItemMapper with
 * ItemsContentLambda over the raw list.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class ScheduleListContent(
    private val schedules: List<Any?>,
    private val dialogState: UnfinishedScheduleListDialog?,
    private val supervisorTitle: String,
    private val onScheduleSelected: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // An argument that is not a LazyListScope throws ClassCastException here.
        val lazy = p1 as LazyListScope
        when (kind) {
            0 -> {
                val items = schedules
                // The cast to List<Schedule2> is unchecked, so a wrong element type only fails
                // when a row reads its item; a null key makes rows keyed by index.
                lazy.items(
                    count = items.size,
                    key = null,
                    contentType = ItemKeyLookup(items),
                    itemContent =
                        ComposableLambdaImpl(
                            true,
                            -632812321,
                            LazyItemsContent(items as List<Schedule2>, dialogState, supervisorTitle, onScheduleSelected),
                        ),
                )
            }
            else -> {
                val items = schedules
                lazy.items(
                    count = items.size,
                    key = null,
                    contentType = IndexToItemMapper(items),
                    itemContent =
                        ComposableLambdaImpl(
                            true,
                            -632812321,
                            ItemsContentLambda(items, dialogState, supervisorTitle, onScheduleSelected),
                        ),
                )
            }
        }
        return Unit
    }
}
