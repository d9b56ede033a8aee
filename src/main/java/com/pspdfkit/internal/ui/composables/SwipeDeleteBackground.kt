/*
 * Draws the background shown behind a list item while it is swiped away. The background color
 * animates between white and the supplied delete color, depending on the swipe direction. A white
 * delete icon is pinned to the end edge, inset by the padding from SwipeDeleteBackgroundStyling.
 * The preview renders the delete state with default zero padding.
 */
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
import androidx.compose.material.DismissDirection
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.pspdfkit.R

@Composable
fun SwipeDeleteBackground(
    direction: DismissDirection?,
    @ColorInt deleteBackground: Int,
    @DrawableRes deleteIcon: Int,
    styling: SwipeDeleteBackgroundStyling,
    modifier: Modifier
) {
    // Only an end-to-start swipe gets the delete color; start-to-end and a null direction both
    // fall back to white. Against white, the white icon does not show.
    val color = if (direction == DismissDirection.EndToStart) Color(deleteBackground) else Color.White
    val backgroundColor by animateColorAsState(label = "swipe_to_delete_background", targetValue = color)
    // The alignment is fixed, so the icon stays at the end edge whatever the swipe direction.
    val alignment = Alignment.CenterEnd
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
        // With a null content description, accessibility services skip the icon.
        Icon(
            painterResource(deleteIcon),
            contentDescription = null,
            tint = Color.White
        )
    }
}

/**
 * Passing EndToStart makes the preview show the delete color instead of the white idle state.
 */
@Preview
@Composable
internal fun SwipeDeleteBackgroundPreview() {
    val styling = SwipeDeleteBackgroundStyling()

    SwipeDeleteBackground(
        direction = DismissDirection.EndToStart,
        deleteBackground = androidx.core.content.ContextCompat.getColor(LocalContext.current, R.color.pspdf__red),
        deleteIcon = R.drawable.pspdf__ic_delete,
        styling = styling,
        modifier = Modifier
    )
}
