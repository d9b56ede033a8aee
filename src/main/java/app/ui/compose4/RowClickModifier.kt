package app.ui.compose4

import androidx.compose.ui.Modifier

/**
 * Applies [block] to this modifier only when [condition] is true.
 */

internal inline fun Modifier.applyIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier {
    // When condition is false, block never runs and this modifier is returned as is.
    return if (condition) block() else this
}
