/*
 * Content lambda for an animated visibility block that draws an expandable item whose open state
 * is the equipment item's isSelected flag. It wraps visibilityCallback in a ViewCallbackHandler
 * with code 3, kept in the composer's remembered slot so recompositions reuse one handler.
 * Toggling the item passes the new Boolean to that handler.
 */
package app.equipment.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.ui.compose2.ViewCallbackHandler
import app.controls.ExpandableControls
import compose.compose

class AnimatedPhaseVisibility(
    val allocation: EquipmentItem,
    val visibilityCallback: () -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(
        `$this$AnimatedVisibility`: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val expanded = allocation.isSelected
        val composerImpl = composer
        composerImpl.startReplaceableGroup(2130240763)
        val callback = visibilityCallback
        val callbackChanged = composerImpl.changed(callback)
        var toggle = composerImpl.rememberedValue()
        // A new handler is built only when the callback differs from the last composition or
        // nothing has been stored yet; otherwise the stored one is reused.
        if (callbackChanged || toggle === Composer.Empty) {
            toggle = ViewCallbackHandler(3, callback)
            composerImpl.updateRememberedValue(toggle)
        }
        // The remembered slot is untyped, so the handler is cast to a one-argument function before
        // it is called.
        @Suppress("UNCHECKED_CAST")
        val onToggle = toggle as (Any?) -> Any?
        composerImpl.endReplaceableGroup()
        composerImpl.compose { ExpandableControls.ExpandableItem(expanded, { checked: Boolean -> onToggle(checked) }) }
    }
}
