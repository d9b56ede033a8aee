/*
 * Renders ExpandableItem inside an animated visibility block, with showContent and a handler that
 * forwards to contentCallback.
 */
package app.timeclock

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.controls.ExpandableItem
import compose.compose

class AnimatedVisibilityContent(val contentCallback: () -> Unit, val showContent: Boolean) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        composer.compose {
        // Keyed on contentCallback, so the wrapper survives recomposition until the callback
        // changes; the handler's argument is dropped.
        val onChange = remember(contentCallback) { { _: Any? -> contentCallback() } }
        ExpandableItem(showContent, onChange)
        }
    }
}
