package app.ui.compose4

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Wraps the modifier in a composed modifier
 */
fun Modifier.wrapComposed(): Modifier = composed { this }
