package app.ui.compose2

import compose.asComposable
import compose.compose
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Default gap passed to the edge lines of both panels when no spacing is given.
 */
val defaultPadding = 20.dp

/**
 * A LazyColumn with a line at the top and bottom edges that shows only while more content lies
 * beyond that edge.
 */
@Composable
fun stackedPanel(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    spacing: Dp = defaultPadding,
    /**
     * The inner padding to be added when using this [LazyColumn]
     */
    contentPadding: PaddingValues = PaddingValues(0.dp),
    /**
     * reverse the direction of scrolling and layout, when `true` items will be
     * composed from the bottom to the top
     */
    reverseLayout: Boolean = false,
    /**
     * The vertical arrangement of the [LazyColumn] children.
     */
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    /**
     * The horizontal alignment applied to the [LazyColumn] children.
     */
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    /**
     * fling behavior of the [LazyColumn]
     */
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),

    /**
     * whether the user should be able to scroll the [LazyColumn]
     */
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    // The Box lets the edge lines be drawn over the list, aligned to its top and bottom, without
    // taking layout space from it.
    Box(modifier) {

        LazyColumn(
            state = listState,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )

        // Both edge lines read the same listState as the LazyColumn, so they follow its scroll
        // position; passing a different state would detach them.
        edgeVisibility(listState, PageEdge.Top, Modifier.align(Alignment.TopCenter), spacing)
        edgeVisibility(listState, PageEdge.Bottom, Modifier.align(Alignment.BottomCenter), spacing)

    }
}

/**
 * Column counterpart of stackedPanel, for content that is composed all at once rather than lazily.
 */
/**
 * [scrollablePanel] in its compiled form (TabContentLambda's restart): a null argument is its
 * default; the content is a compiled composable lambda.
 */
fun scrollablePanel(
    modifier: Modifier?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?, columnAlignment: Alignment?, spacing: Dp, scrollState: ScrollState?,
    scrollEnabled: Boolean, content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int,
) = composer.compose {
    scrollablePanel(modifier ?: Modifier, contentPadding ?: PaddingValues(0.dp), verticalArrangement ?: Arrangement.Top,
        horizontalAlignment ?: Alignment.Start, columnAlignment ?: Alignment.Center, spacing, scrollState ?: rememberScrollState(),
        scrollEnabled, content.asComposable<@Composable ColumnScope.() -> Unit>())
}

@Composable
fun scrollablePanel(
    modifier: Modifier = Modifier,
    /**
     * The inner padding applied to the scrolling [Column]
     */
    contentPadding: PaddingValues = PaddingValues(0.dp),

    /**
     * The vertical arrangement of the [Column] children.
     */
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    /**
     * The horizontal alignment applied to the [Column] children.
     */
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    /**
     * The alignment of the scrolling [Column] inside the panel.
     */
    columnAlignment: Alignment = Alignment.Center,
    spacing: Dp = defaultPadding,
    /**
     * [ScrollState] that can be used to observe scroll events and allows changing current scroll position programmatically
     */
    scrollState: ScrollState = rememberScrollState(),

    /**
     * whether the content can be scrolled
     */
    scrollEnabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(modifier) {

        // verticalScroll comes before fillMaxSize and padding, so the padding scrolls with the
        // content instead of staying fixed at the edges.
        Column(
            Modifier.verticalScroll(scrollState, scrollEnabled).fillMaxSize().align(columnAlignment).padding(contentPadding),
            verticalArrangement,
            horizontalAlignment,
            content
        )

        // These lines read the same scrollState the Column scrolls with.
        edgeVisibility(scrollState, PageEdge.Top, Modifier.align(Alignment.TopCenter), spacing)
        edgeVisibility(scrollState, PageEdge.Bottom, Modifier.align(Alignment.BottomCenter), spacing)
    }
}

/**
 * Shows the edge line only while the state can still scroll toward that edge, animating it in and
 * out over 100 ms.
 */
@Composable
fun edgeVisibility(
    edgeState: ScrollableState,
    edge: PageEdge,
    modifier: Modifier,
    spacing: Dp
){
    // Top shows once scrolled away from the start; Bottom shows while content remains below.
    val visible = when(edge){
        PageEdge.Top -> edgeState.canScrollBackward
        PageEdge.Bottom -> {
            // a ScrollState reports Int.MAX_VALUE as its maximum until the content is measured
            ((edgeState as? ScrollState)?.maxValue ?: 0) < Int.MAX_VALUE && edgeState.canScrollForward
        }
    }
    // fillMaxWidth is added to the caller's alignment modifier so the line spans the whole panel.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.fillMaxWidth(),
        enter = expandVertically(animationSpec = tween(100)),
        exit = shrinkVertically(animationSpec = tween(100))
    ) {
        scrollableElevationLine(
            edge,
            spacing,
        )
    }
}
