/*
 * Lays out a tab row in one measure pass. The tab labels are subcomposed and measured first,
 * because the tallest one sets the row's height. The divider and indicator are then measured
 * against that height. Each subcompose slot has its own key, so the three parts keep separate
 * compositions.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/**
 * TabRow's measuring: the tabs share the width equally, the divider runs under them and the
 * indicator sits under the selected tab (following the pager's swipe when there is a pager).
 */
class TabRowMeasure(
    private val titles: List<String>,
    private val onTabSelected: (Int) -> Unit,
    private val pagerState: PagerState?,
    private val selectedIndex: Int,
    private val kind: Int,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        val width = constraints.maxWidth
        // Integer division leaves any leftover pixels empty at the right end: a width of 1081 with
        // 3 titles gives 360 per tab and 1 pixel unused. With no titles the width is 0, so nothing
        // is divided by zero.
        val tabWidth = if (titles.isEmpty()) 0 else width / titles.size
        // Each tab gets exactly tabWidth, and minHeight 0 lets a tab be shorter than the row's
        // incoming minimum.
        val tabConstraints = constraints.copy(minWidth = tabWidth, maxWidth = tabWidth, minHeight = 0)
        val tabs = subcompose("tabs") {
            titles.forEachIndexed { index, title ->
                TabLabel(title, Modifier.clickable { onTabSelected(index) })
            }
        }.map { it.measure(tabConstraints) }
        // The row is as tall as its tallest tab, or 0 when there are no tabs.
        val height = tabs.maxOfOrNull { it.height } ?: 0
        val positions = List(titles.size) { TabPosition((tabWidth * it).toDp(), tabWidth.toDp()) }
        val full = Constraints.fixed(width, height)
        val divider = subcompose("divider") { TabDivider() }.map { it.measure(full) }
        val indicator = subcompose("indicator") {
            if (positions.isNotEmpty()) {
                // A selectedIndex out of range is clamped to the first or last tab instead of
                // failing.
                val place = positions[selectedIndex.coerceIn(0, positions.lastIndex)]
                Box(Modifier.fillMaxWidth()) {
                    // sized and coloured after the offset and width, so only the selected tab's part is drawn
                    Box((if (pagerState != null) Modifier.ctPagerTabIndicatorOffset(pagerState, positions) else Modifier.offset(x = place.left).width(place.width))
                        .height(4.dp).background(ThemeColors.primary))
                }
            }
        }.map { it.measure(constraints.copy(minWidth = width, maxWidth = width, minHeight = 0)) }
        // The order of placement sets the drawing order: the divider goes first, the tabs over it,
        // and the indicator last, along the bottom edge.
        layout(width, height) {
            divider.forEach { it.placeRelative(0, 0) }
            tabs.forEachIndexed { index, tab -> tab.placeRelative(tabWidth * index, 0) }
            indicator.forEach { it.placeRelative(0, height - it.height) }
        }
    }
}
