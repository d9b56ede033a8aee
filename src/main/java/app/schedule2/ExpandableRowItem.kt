/*
 * Makes a lazy-list item that shows or hides a FormComposables block with an animation, depending
 * on a collapsed flag.
 */
package app.schedule2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.renderContainer

/**
 * The two callbacks and both flags are passed unchanged to FormComposables, and isCollapsed only
 * controls visibility. Expanding fades in and grows vertically, while collapsing fades out and
 * shrinks.
 */
fun ExpandableRowItem(
    onTopContent: () -> Unit,
    onBottomContent: () -> Unit,
    isCollapsed: Boolean,
    isAnimated: Boolean,
    isTransient: Boolean,
): @Composable LazyItemScope.() -> Unit = {
    AnimatedVisibility(
        visible = !isCollapsed,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        renderContainer {
            FormComposables(
                onTopContent = onTopContent,
                onBottomContent = onBottomContent,
                isAnimated = isAnimated,
                isTransient = isTransient,
            )
        }
    }
}
