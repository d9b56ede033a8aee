/*
 * Provides a tab row built on SubcomposeLayout, with measuring handed to TabRowMeasure and an
 * optional PagerState. Alongside it are a modifier that positions a pager indicator through
 * TabIndicatorModifier, a variant with no pager, a divider box and a bold tab label.
 */
@file:JvmName("TabRowKt")

package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.HorizontalDivider
import app.theme.ThemeColors

@Composable
fun TabRow(
    titles: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    pagerState: PagerState?
) {
    // TabRowMeasure receives the titles, the callback, the optional pager state, the selected
    // index and a trailing 0, in that order.
    SubcomposeLayout(
        modifier = modifier
            .background(ThemeColors.tabRowBackground)
            .fillMaxWidth(),
        measurePolicy = TabRowMeasure(
            titles,
            onTabSelected,
            pagerState,
            selectedIndex,
            0
        )
    )
}

fun Modifier.ctPagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>
): Modifier = composed {
    TabIndicatorModifier(tabPositions, pagerState)(this)
}

@Composable
fun TabRowDefault(
    titles: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    TabRow(
        titles = titles,
        selectedIndex = selectedIndex,
        onTabSelected = onTabSelected,
        modifier = modifier,
        pagerState = null
    )
}

@Composable
fun TabDivider(
    modifier: Modifier = Modifier
) {

    // The background comes before fillMaxHeight in the chain, so it still covers the full height
    // that fillMaxHeight gives the box.
    Box(
        modifier = modifier.background(
            ThemeColors.dividerBackground
        )
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Draws a 4 dp line in dividerColor along the bottom edge of the box.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 4.dp,
            color = ThemeColors.dividerColor
        )
    }

}

@Composable
fun TabLabel(
    text: String,
    modifier: Modifier = Modifier
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The text is bold, 18 sp and centered in the box, with 14 dp of top padding and 11 dp on
        // the other sides.
        Text(
            text = text,
            fontSize = 18.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(11.dp, 14.dp, 11.dp, 11.dp)
        )
    }


}
