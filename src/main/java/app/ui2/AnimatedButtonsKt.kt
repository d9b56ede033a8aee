/*
 * Shows buttons beneath a divider only while show is true, animating them in and out as enabled
 * flips.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider

@Composable
fun AnimatedButtons(
   show: Boolean,
   enabled: Boolean,
   buttons: @Composable () -> Unit,
) {
   if (show) {
      if (enabled) {
         HorizontalDivider()
      }
      // The divider switches instantly; only the buttons fade and resize.
      AnimatedVisibility(enabled, enter = fadeIn() + expandVertically(), exit = fadeOut() + shrinkVertically()) {
         buttons()
      }
   }
}
