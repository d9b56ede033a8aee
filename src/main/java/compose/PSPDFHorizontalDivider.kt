package compose

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The PDF screens' thin divider between list rows (the SDK's own divider, under a lost package name). */
@Composable
fun PSPDFHorizontalDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier)
}
