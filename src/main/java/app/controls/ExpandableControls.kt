/*
 * Provides a checkbox that shows an animated focus circle and, while disabled, still reacts to
 * taps through a separate click handler. FocusableCheckbox does all the work. The top-level
 * ExpandableItem and the ones in ExpandableControls only forward to it, and the compiled-form
 * overload first rebuilds default arguments from a bitmask. Focus lives in a remembered flag that
 * the focus modifier writes and the radius animation reads.
 */
package app.controls

import compose.compose
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.theme.DisabledColor
import app.theme.OnPrimaryColor
import app.theme.PrimaryColor

/**
 * Serves as both the focus circle's full radius and the ripple radius of the disabled-state click.
 */
internal val Spacing = 24.dp
/**
 * In this file it is used only as the padding around a disabled checkbox.
 */
internal val IconSize = 12.dp

@androidx.compose.runtime.Composable
fun FocusableCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // Written by onFocusChanged below and kept across recompositions; a newly composed checkbox
    // starts unfocused.
    var focused by remember { mutableStateOf(false) }
    // Radius of the focus indicator drawn behind the checkbox
    val indicatorRadius = animateDpAsState(if (focused) Spacing else 0.dp)
    Checkbox(
        checked = checked,
        onCheckedChange = if (enabled) onCheckedChange else null,
        modifier = modifier
            .padding(if (enabled) 0.dp else IconSize)
            // Clicks are only handled here while the checkbox itself is disabled
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = Spacing),
                enabled = !enabled,
                onClick = { onClick?.invoke() },
            )
            .drawBehind {
                // The radius animates from 0 to Spacing (24dp) when focus is gained and back when
                // it is lost. An unfocused checkbox therefore draws a zero-radius, invisible
                // circle, and drawBehind places the circle under the box.
                drawCircle(PrimaryColor.copy(alpha = 0.12f), radius = indicatorRadius.value.toPx())
            }
            .onFocusChanged { focused = it.isFocused },
        enabled = enabled,
        colors = CheckboxDefaults.colors(PrimaryColor, PrimaryColor, OnPrimaryColor, DisabledColor, DisabledColor),
    )
}

/** FocusableCheckbox, under the name the list rows call it by. */
@androidx.compose.runtime.Composable
fun ExpandableItem(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: (() -> Unit)? = null) =
    FocusableCheckbox(checked, onCheckedChange, modifier, enabled, onClick)

object ExpandableControls {
    // Does the same forwarding as the top-level ExpandableItem, reachable through the object.
    @androidx.compose.runtime.Composable
    fun ExpandableItem(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: (() -> Unit)? = null) =
        FocusableCheckbox(checked, onCheckedChange, modifier, enabled, onClick)

    /** The compiled form: the arguments, the composer, the changed word and the defaults mask (bit i = argument i). */
    @JvmName("ExpandableItemCompiled")
    fun ExpandableItem(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, onClick: (() -> Unit)?,
                       composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        composer.compose {
            // Bits 4, 8 and 16 mark modifier, enabled and onClick as defaulted. For example,
            // defaults = 8 forces enabled to true whatever was passed, while modifier and onClick
            // pass through unchanged. A null modifier also falls back to Modifier, and changed is
            // never read.
            FocusableCheckbox(checked, onCheckedChange, if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                defaults and 8 != 0 || enabled, if (defaults and 16 == 0) onClick else null)
        }
}
