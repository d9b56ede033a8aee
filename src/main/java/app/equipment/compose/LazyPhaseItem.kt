// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.equipment.compose

import compose.compose
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.material3.HorizontalDivider

/**
 * Stateless lazy-list item content that draws one horizontal divider; a single shared object
 * serves every place it is passed.
 */
object LazyPhaseItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(`$this$item`: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked change flags equal 16 and the composer allows skipping, the divider from
        // the previous composition is kept.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { HorizontalDivider() }
        }
    }
}
