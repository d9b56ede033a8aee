/*
 * Renders a dialog header row holding a title and one tappable icon, styled entirely by the
 * caller's modifiers, text style, drawable and tint. The icon is built once as a lambda and
 * invoked in one of two spots depending on shouldShowBackButton.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

@Composable
fun DialogTitleBar(
    title: String,
    titleStyle: TextStyle,
    modifier: Modifier,
    @DrawableRes iconDrawable: Int,
    iconTint: Color,
    shouldShowBackButton: Boolean,
    onClick: () -> Unit,
    iconModifier: Modifier,
    titleModifier: Modifier
) {
    // Clipping to CircleShape before clickable keeps the touch ripple circular, and the test tag
    // is identical in either position, so tests find the icon the same way.
    val icon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(iconDrawable),
            contentDescription = "",
            modifier = iconModifier
                .clip(CircleShape)
                .clickable { onClick() }
                .testTag("PSPDF_DIALOG_TITLE_BACK_CLOSE"),
            tint = iconTint
        )
    }
    // The icon sits before the title as a back button, otherwise after it as a close button.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (shouldShowBackButton) {
            icon.invoke()
        }
        // Weight 1f gives the title all width left over by the icon, which pushes a trailing icon
        // to the row's end edge.
        Text(
            text = title,
            modifier = titleModifier.weight(1f),
            style = titleStyle
        )
        // The negated check makes this branch the exact complement of the one above, so the icon
        // is drawn exactly once.
        if (shouldShowBackButton.not()) {
            icon.invoke()
        }
    }

}
