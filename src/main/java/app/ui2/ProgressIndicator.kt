/*
 * Shows an indeterminate Material 3 spinner in the theme's progress colour, centred in a
 * full-width box.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/** A spinning progress circle centred in the space it is given. */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    // Alignment.Center centres the spinner across the full width and within whatever height the
    // caller's modifier allows.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The 24 dp padding keeps the circle clear of neighbouring content.
        CircularProgressIndicator(modifier = Modifier.padding(24.dp), color = ThemeColors.progressIndicator)
    }
}
