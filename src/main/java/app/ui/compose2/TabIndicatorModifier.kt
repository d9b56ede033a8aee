/*
 * Builds a modifier for a pager tab indicator that slides and resizes between the tab of the
 * pager's current page and the tab of its target page as the page offset changes. The result fills
 * the width, anchors its content at bottom start, shifts it by the interpolated left edge and sets
 * the interpolated width.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class TabIndicatorModifier(
    private val titles: List<TabPosition>,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val currentIndex = pagerState.targetPage
        // titles must not be empty. The current page is clamped to the last tab, but an empty list
        // gives index -1 and throws.
        val currentTabPosition = titles[min(titles.lastIndex, pagerState.currentPage)]
        val previousTabPosition = titles.getOrNull(currentIndex)

        val indicatorStart: Dp
        val indicatorEnd: Dp

        if (previousTabPosition != null) {
            val distanceFraction =
                abs(currentIndex - pagerState.currentPage)
            val fraction = pagerState.currentPageOffsetFraction
            // Example: current page 1, target page 3 and offset fraction 0.5 give distance 2 and
            // div 0.25, so the indicator sits a quarter of the way from tab 1 toward tab 3. The
            // max with 1 avoids dividing by zero when both pages match.
            val div = fraction / max(distanceFraction, 1)
            indicatorStart = lerp(
                currentTabPosition.left,
                previousTabPosition.left,
                abs(div)
            )
            indicatorEnd = abs(
                lerp(
                    currentTabPosition.width,
                    previousTabPosition.width,
                    abs(div)
                ).value
            ).dp
        } else {
            // A target page that has no tab keeps the indicator on the current page's tab.
            indicatorStart = currentTabPosition.left
            indicatorEnd = currentTabPosition.width
        }

        return modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorStart, y = 0.dp)
            .width(indicatorEnd)
    }
}
