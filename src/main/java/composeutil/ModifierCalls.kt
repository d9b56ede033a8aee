package composeutil

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Modifier factories as the compiled composable classes call them: sizes in dp as floats, and a
 * defaults mask (bit i set = argument i not given, its default used) with a trailing unused marker.
 */
object ModifierCalls {
    /** clickable with its enabled flag, label and role given or defaulted (bits 0 to 2). */
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, defaults: Int, marker: Any?): Modifier =
        modifier.clickable(
            enabled = defaults and 1 != 0 || enabled,
            onClickLabel = if (defaults and 2 == 0) onClickLabel else null,
            role = if (defaults and 4 == 0) role else null,
            onClick = onClick,
        )

    /** padding on each side (start, top, end, bottom; bits 0 to 3, a defaulted side is 0). */
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int, marker: Any?): Modifier =
        modifier.padding(
            start = if (defaults and 1 == 0) start.dp else 0.dp,
            top = if (defaults and 2 == 0) top.dp else 0.dp,
            end = if (defaults and 4 == 0) end.dp else 0.dp,
            bottom = if (defaults and 8 == 0) bottom.dp else 0.dp,
        )

    /** padding of [horizontal] at the sides and [vertical] above and below. */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
