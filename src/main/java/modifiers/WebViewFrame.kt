package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** Keeps an embedded web view's drawing inside its own bounds. */
fun Modifier.webViewFrame(): Modifier = this.clipToBounds()
