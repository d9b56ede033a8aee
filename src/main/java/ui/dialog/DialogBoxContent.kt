/*
 * Draws a dialog in two layers inside the constraints box. First comes a full-size,
 * half-transparent scrim that only fades and absorbs taps. Then comes a centered, shadowed content
 * box that fades and slides vertically. The box width comes from getContentAngle and its height
 * from getPaddingFor, each given the maximum size in dp truncated to an int, and each is turned
 * into a size by the rule written above the width step.
 */
package ui.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

@Composable
fun BoxWithConstraintsScope.DialogBoxContent(
    scope: AnimatedVisibilityScope,
    dialog: DialogExtensions
) {
    val boxScope = this
    val enterAnimation = fadeIn()
    val exitAnimation = fadeOut()
    val sharedModifier = scope.run { Modifier.animateEnterExit(enter = enterAnimation, exit = exitAnimation) }
        .background(ThemeColors.scrim.copy(alpha = 0.5f))
        .fillMaxSize()
    // Dimmed backdrop that takes the touches behind the dialog
    Box(modifier = sharedModifier.pointerInput(Unit) { detectTapGestures { } })
    // With the default getContentAngle of 360, a 411.4dp-wide box passes 411 and gets a 360dp
    // content width, while a 300dp-wide box caps it at 300dp. The default getPaddingFor of 0 makes
    // the height wrap the content.
    val width = dialog.getContentAngle(boxScope.maxWidth.value.toInt())
    val height = dialog.getPaddingFor(boxScope.maxHeight.value.toInt())
    val mods = scope.run {
        Modifier.animateEnterExit(
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        )
    }
        .shadow(16.dp)
        .align(Alignment.Center)
    // 0 wraps the content, Int.MAX_VALUE fills the available space, anything else is a limit in dp
    val paddingval = if (width != 0) {
        if (width != Int.MAX_VALUE) {
            mods.width(minOf(width.dp, boxScope.maxWidth))
        } else {
            mods.width(boxScope.maxWidth)
        }
    } else {
        mods.wrapContentWidth()
    }
    val paddingval2 = if (height != 0) {
        if (height != Int.MAX_VALUE) {
            paddingval.height(minOf(height.dp, boxScope.maxHeight))
        } else {
            paddingval.height(boxScope.maxHeight)
        }
    } else {
        paddingval.wrapContentHeight()
    }

    Box(modifier = paddingval2) {
        // The content receives the full box size as floats, not the width or height chosen for the
        // content box.
        dialog.layoutContent(boxScope.maxWidth.value, boxScope.maxHeight.value)
    }
}
