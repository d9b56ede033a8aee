package app.controls

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the pager's current page into the number it selects. The number pager starts with one
 * blank page, so the page shown below the current one (current + 1) holds number current + first.
 */
internal class PageIndexCollector(
    private val onPageChanged: (Int) -> Unit,
    private val pageRange: IntRange,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onPageChanged(value + pageRange.first)
    }
}
