/*
 * Lays out a document's pages either as one continuous scrolling list or as a pager that shows one
 * page at a time, and picks a row or a column from the configuration's scroll direction.
 * ContinuousLayout measures its container, feeds that size into a zoom state, and passes that
 * single zoom state to every page's content lambda. PerPageLayout has no zoom state and opens its
 * pager at the configured selected index. Both layouts space pages 5.dp apart.
 */
package com.pspdfkit.compose.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.pspdfkit.configuration.compose.SdkConfiguration
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.internal.ui.composables.ZoomState
import com.pspdfkit.internal.ui.composables.rememberZoomState
import com.pspdfkit.internal.ui.composables.zoomable

/**
 * Composable that represents a continuous layout.
 * This layout is used when the user wants to display all document in a single page.
 * For showing document pages per page use PerPageLayout.
 */
@Composable
internal fun ContinuousLayout(
        modifier: Modifier,
        config: SdkConfiguration,
        pageCount: Int,
        content: @Composable (pageIndex: Int, zoomState: ZoomState) -> Unit
) {
    // Holds the container's last measured size in pixels. It starts as Size.Zero, so the zoom
    // state sees a zero content size until onSizeChanged first fires; for example, a 1080x1920 px
    // container becomes Size(1080f, 1920f).
    val zoomSize = remember {
        mutableStateOf(Size.Zero)
    }
    // Zoom State is used to add interactions to continuous layout
    val state = rememberZoomState(
        contentSize = zoomSize.value,

        )

    // This scroll state is driven only through the Box's vertical scrollable modifier; the lazy
    // row or column below keeps its own scroll position.
    val scrollState = rememberScrollState()

    // Writing the new size into zoomSize triggers recomposition, so rememberZoomState receives the
    // updated content size on the next pass.
    Box(
        modifier =
            modifier
                .onSizeChanged { newSize ->
                    zoomSize.value = Size(newSize.width.toFloat(), newSize.height.toFloat())
                }
                .scrollable(
                    state = scrollState,
                    orientation = Orientation.Vertical
                )
                .zoomable(state = state)
    ) {
        // Depending on scroll direction we show Row or Column
        if (config.scrollDirection == PageScrollDirection.HORIZONTAL) {
            // items(pageCount) composes pages lazily for indices 0 to pageCount - 1, and a
            // pageCount of 0 leaves the row empty.
            LazyRow(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) { items(pageCount) { index -> content(index, state) } }
        } else {
            // Any scroll direction other than HORIZONTAL falls through to a vertical column.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) { items(pageCount) { index -> content(index, state) } }
        }
    }
}

/** Composable that represents a per-page layout. */
@Composable
internal fun PerPageLayout(
        modifier: Modifier,
        config: SdkConfiguration,
        pageCount: Int,
        content: @Composable (pageIndex: Int) -> Unit
) {
    // The selected index only sets the starting page, because rememberPagerState keeps its own
    // position after the first composition, so later changes to selectedIndex do not move the
    // pager.
    val startIndex = config.selectedIndex
    val pagerState =
            rememberPagerState(initialPage = startIndex, pageCount = { pageCount })
    // Both pagers share one pager state, and content receives only the page index, with no zoom
    // state.
    if (config.scrollDirection == PageScrollDirection.HORIZONTAL) {
        HorizontalPager(
                modifier = modifier,
                state = pagerState,
                pageSpacing = 5.dp,
        ) { pageIndex -> content(pageIndex) }
    } else {
        VerticalPager(
                modifier = modifier,
                state = pagerState,
                pageSpacing = 5.dp,
        ) { pageIndex -> content(pageIndex) }
    }
}
