/*
 * Fills an animated-visibility scope with a ContentContainer whose content is the button column,
 * passing the button action straight through.
 */
package app.materials.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui2.ContentContainer

// ===== Helper composable for Animated Visibility Scope Content =====

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    buttonAction: () -> Unit
) {
    ContentContainer(
        content = { ButtonColumnContent(buttonAction) })
}
