package com.pspdfkit.internal.ui.composables

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import B0.b_2
import H0.A_2
import H0.D_2
import com.pspdfkit.R
import l0.W2_2
import l0.z1_2

@Composable
fun SwipeDeleteBackground(
    direction: z1_2?,
    @ColorInt deleteBackground: Int,
    @DrawableRes deleteIcon: Int,
    styling: SwipeDeleteBackgroundStyling,
    modifier: Modifier
) {
    // Only an end-to-start swipe shows the delete color. Any other direction, or null, gets the
    // A_2.g color instead.
    val color = if (direction == z1_2.EndToStart) D_2.b(deleteBackground) else A_2.g
    // Animating the color fades the background in and out as the swipe direction changes, instead
    // of switching at once.
    val backgroundColor by animateColorAsState(label = "swipe_to_delete_background", targetValue = color)
    val alignment = b_2.f
    Box(
        modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(
                start = styling.itemHorizontalPadding,
                end = styling.itemHorizontalPadding,
                top = styling.itemVerticalPadding,
                bottom = styling.itemVerticalPadding
            ),
        alignment
    ) {
        // The icon has no content description because the swipe gesture itself carries the delete
        // meaning. Its tint is A_2.g, the same color as the non-delete background.
        W2_2.b(
            b1.e_2.a(deleteIcon),
            contentDescription = null,
            tint = A_2.g
        )
    }
}

/**
 * The preview fixes the direction to end-to-start so the red delete state is what gets rendered.
 */
@Preview
@Composable
internal fun SwipeDeleteBackgroundPreview() {
    val styling = SwipeDeleteBackgroundStyling()

    SwipeDeleteBackground(
        direction = z1_2.EndToStart,
        deleteBackground = F1.b_2.a(LocalContext.current, R.color.pspdf__red),
        deleteIcon = R.drawable.pspdf__ic_delete,
        styling = styling,
        modifier = Modifier
    )
}
