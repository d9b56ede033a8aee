package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Keeps an icon's place in a row where no icon is shown. */
@Composable
fun IconPlaceholder(modifier: Modifier = Modifier) {
    Spacer(modifier)
}
