/*
 * Fills the available space and hands the enclosing animation scope, together with the dialog, to
 * DialogBoxContent so it can animate the backdrop and the content box.
 */
package ui.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AnimatedVisibilityScope.AnimatedDialogContent(dialog: DialogExtensions) {
    val scope = this
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        DialogBoxContent(scope, dialog)
    }
}
