package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A column that scrolls when its content is taller than the room it gets, with a shadow at the
 * top edge while content is scrolled away above and at the bottom edge while more lies below.
 * [contentArrangement] places the content as a whole, [verticalArrangement] spaces its children.
 */
@Composable
fun ScrollableColumnWithShadows(
    modifier: Modifier = Modifier,
    horizontalPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    contentArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    useFullWidth: Boolean = true,
    scrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scrollState = rememberScrollState()
    // The box hands its minimum size on, so [contentArrangement] places short content within it
    Box(modifier = modifier, propagateMinConstraints = true) {
        Column(
            modifier = Modifier
                .then(if (useFullWidth) Modifier.fillMaxWidth() else Modifier)
                .verticalScroll(scrollState, enabled = scrollable),
            verticalArrangement = contentArrangement,
        ) {
            Column(
                modifier = Modifier
                    .then(if (useFullWidth) Modifier.fillMaxWidth() else Modifier)
                    .padding(horizontalPadding),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                content = content,
            )
        }
        if (scrollState.canScrollBackward) {
            Box(Modifier.align(Alignment.TopCenter).wrapContentSize(Alignment.TopCenter)) { scrollableElevationLine(PageEdge.Top, 8.dp) }
        }
        if (scrollState.canScrollForward) {
            Box(Modifier.align(Alignment.BottomCenter).wrapContentSize(Alignment.BottomCenter)) { scrollableElevationLine(PageEdge.Bottom, 8.dp) }
        }
    }
}
