/*
 * Draws the number label for one pager page. Page 0 and the page just after the range are blank
 * padding pages, and the pages between them show the values of pageRange.
 */
package app.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

internal class PageNumberPagerContent(
    private val pageRange: IntRange,
    private val padding: Dp,
) {
    @androidx.compose.runtime.Composable
    fun invoke(pagerScope: PagerScope, page: Int) {
        var pageNumberText = " "
        // The first page and the page after the last number stay blank
        if (page != 0) {
            val first = pageRange.first
            // The trailing blank page index is the range size plus one; for pageRange 3..7 that is
            // page 6.
            if (page != pageRange.last - first + 2) {
                // Page 1 maps to pageRange.first, so for 3..7 pages 1 to 5 show 3 to 7.
                pageNumberText = (page - 1 + first).toString()
            }
        }
        Text(
            text = pageNumberText,
            modifier = Modifier.fillMaxWidth().padding(padding),
            textAlign = TextAlign.Center,
        )
    }
}
