package app.ui.compose4

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RangeSlider(
    value: Int,
    onValueChange: (Int) -> Unit,
    range: IntRange,
    modifier: Modifier,
) {
    val coercedValue = value.coerceIn(range)

    // Height of one row of the slider
    val verticalOffset = LocalDensity.current.run {
        val thumbWidth = (24.dp).toPx()
        // One row is the thumb width plus 16 on each side, e.g. a 24 dp thumb gives 56; the result
        // is in dp.
        (thumbWidth.toDp() + (16.dp * 2)).value
    }

    val sliderPadding = 16F

    // Each page of the pager is one number of the range
    val pagerState = rememberPagerState(initialPage = coercedValue - range.first) { range.count() }
    // Keeps the pager in step when the value changes from outside; an out-of-range value is first
    // clamped, so the page index stays within 0 until range.count() - 1.
    LaunchedEffect(coercedValue) { pagerState.scrollToPage(coercedValue - range.first) }
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    LaunchedEffect(pagerState) {
        // Reports every settled page, including the initial one, so onValueChange also fires once
        // on first composition with the clamped value.
        snapshotFlow { pagerState.currentPage }.collect { currentOnValueChange.value(range.first + it) }
    }

    Box(modifier = modifier) {
        // Three rows are visible, the selected one in the middle
        VerticalPager(
            state = pagerState,
            modifier =
                Modifier
                    .height((verticalOffset * 3).dp)
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                    .drawWithContent { drawContent() },
            pageSize = PageSize.Fixed(verticalOffset.dp),
            flingBehavior =
                PagerDefaults.flingBehavior(
                    pagerState,
                    PagerSnapDistance.atMost(30),
                    snapAnimationSpec = spring(stiffness = 400F),
                    decayAnimationSpec = exponentialDecay(frictionMultiplier = 1F),
                ),
        ) { page ->
            BasicText(
                text = (range.first + page).toString(),
                modifier = Modifier.padding(vertical = sliderPadding.dp),
            )
        }
        // Lines above and below the selected row
        RangeSliderLine(Modifier.offset(y = verticalOffset.dp))
        // The two lines sit at one and two row heights, framing the middle of the three visible
        // rows.
        RangeSliderLine(Modifier.offset(y = (verticalOffset * 2).dp))
    }
}

/** One of the thin lines that frame the selected row of [RangeSlider]. */
@Composable
private fun RangeSliderLine(modifier: Modifier) {
    Divider(modifier.fillMaxWidth())
}
