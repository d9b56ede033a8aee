/*
 * Builds a two-segment toggle in which the whole row is one click target that calls onSwitched
 * with the negated checked value. The left segment shows as selected when checked is true, and the
 * right one otherwise. Each segment stacks an inactive-colored base, with its label in the active
 * color, under an animated overlay that swaps the two colors, so the selected half looks filled.
 * SegmentedSwitchUi forwards to the top-level functions with the same defaults.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors

@Composable
fun segmentedSwitch(
    checked: Boolean,
    onSwitched: (Boolean) -> Unit,
    modifier: Modifier,
    leftLabel: kotlin.String = stringResource(R.string.on),
    rightLabel: kotlin.String = stringResource(R.string.off),
    activeColor: Color = ThemeColors.accent,
    inactiveColor: Color = ThemeColors.background,
) {
    // The click handler sits on the whole row, so tapping the segment that is already selected
    // also flips the value.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clickable(
                onClick = { onSwitched(!checked) },
            )
            .border(1.dp, activeColor, RoundedCornerShape(5.dp))
            .clip(RoundedCornerShape(5.dp))
            .clipToBounds()
            .height(IntrinsicSize.Min),
    ) {
        // Equal weights split the row in half. Passing checked here and !checked below keeps
        // exactly one segment selected.
        segmentOption(
            isStart = true,
            text = leftLabel,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            selected = checked,
            modifier = Modifier.weight(1f),
        )
        segmentOption(
            isStart = false,
            text = rightLabel,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            selected = !checked,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun segmentOption(
    isStart: kotlin.Boolean,
    text: kotlin.String,
    activeColor: Color,
    inactiveColor: Color,
    selected: kotlin.Boolean,
    modifier: Modifier,
) {
    val textPadding = 6.dp
    val fontSize = 14.sp
    // For the start segment the edge is End. When checked turns false, the left overlay shrinks
    // toward its right edge while the right overlay expands from its left edge, so the color seems
    // to move across the middle.
    val edge = if (isStart) Alignment.End else Alignment.Start
    Box(modifier = modifier) {
        // The base layer is always drawn, so the unselected look shows wherever the overlay has
        // not yet expanded.
        Box(modifier = Modifier.background(inactiveColor)) {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(textPadding)
                    .fillMaxWidth(),
                color = activeColor,
                fontSize = fontSize,
                textAlign = TextAlign.Center,
            )
        }
        // The highlight grows from the edge that borders the other segment.
        AnimatedVisibility(
            visible = selected,
            modifier = Modifier.align(if (isStart) Alignment.CenterEnd else Alignment.CenterStart),
            enter = expandHorizontally(expandFrom = edge),
            exit = shrinkHorizontally(shrinkTowards = edge),
        ) {
            // The overlay repeats the label with the text and background colors swapped, using the
            // same padding and font size.
            Box(modifier = Modifier.background(activeColor)) {
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(textPadding)
                        .fillMaxWidth(),
                    color = inactiveColor,
                    fontSize = fontSize,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/** The switch parts above, for the callers that name them through SegmentedSwitchUi. */
object SegmentedSwitchUi {
    /**
     * The defaults match the top-level function, including the labels read with stringResource
     * during composition.
     */
    @Composable
    fun segmentedSwitch(
        checked: Boolean, onSwitched: (Boolean) -> Unit, modifier: Modifier, leftLabel: String = stringResource(R.string.on),
        rightLabel: String = stringResource(R.string.off), activeColor: Color = ThemeColors.accent, inactiveColor: Color = ThemeColors.background,
    ) = app.ui2.segmentedSwitch(checked, onSwitched, modifier, leftLabel, rightLabel, activeColor, inactiveColor)

    @Composable
    fun segmentOption(isStart: Boolean, text: String, activeColor: Color, inactiveColor: Color, selected: Boolean, modifier: Modifier) =
        app.ui2.segmentOption(isStart, text, activeColor, inactiveColor, selected, modifier)
}
