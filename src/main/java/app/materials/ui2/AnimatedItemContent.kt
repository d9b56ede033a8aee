/*
 * Shows content inside a lazy list item only while the list is not collapsed. It fades in and
 * expands vertically when it appears, and fades out and shrinks vertically when it hides.
 */
package app.materials.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.AnimatedItemContent(
    listIsCollapsed: Boolean,
    content: @Composable () -> Unit
){
    AnimatedVisibility(
        visible = !listIsCollapsed,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        content()
    }
}
