/*
 * Supplies the body of an AnimatedVisibility block: an ExpandableItem driven by the given visible
 * flag and a listener wrapping the content callback. The listener lives in the composer's
 * remembered slot inside a replaceable group.
 */
package app.jobs.ui

import compose.compose
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.controls.ExpandableControls
import app.ui.compose2.ViewCallbackHandler

internal class AnimatedVisibilityContent(
    private val content: () -> Unit,
    private val visible: Boolean,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$AnimatedVisibility`: AnimatedVisibilityScope,
        composer: Composer,
        `$changed`: Int
    ) {
        // Remembers the change listener until the content callback changes.
        composer.startReplaceableGroup(1059697302)
        val contentChanged = composer.changed(content)
        var listener = composer.rememberedValue()
        // Composer.Empty means nothing was stored yet, so the first composition always builds the
        // listener. Later compositions reuse it until content changes.
        if (contentChanged || listener == Composer.Empty) {
            listener = ViewCallbackHandler(6, content)
            composer.updateRememberedValue(listener)
        }
        @Suppress("UNCHECKED_CAST")
        val onChange = listener as (Any?) -> Unit
        composer.endReplaceableGroup()
        composer.compose { ExpandableControls.ExpandableItem(
            visible,
            onChange,
        ) }
    }
}
