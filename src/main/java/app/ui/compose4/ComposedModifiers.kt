package app.ui.compose4

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Wraps the modifier in a composed modifier
 */
fun Modifier.wrapComposed(): Modifier = composed { this }

/** [block] applied to this modifier when [condition] holds, else this modifier unchanged. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier = if (condition) block() else this
