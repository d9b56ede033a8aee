/*
 * Emits a Spacer of zero height as a lazy list item, so the item takes up no vertical space.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import compose.compose

object SpacerItemContent : Function3<LazyItemScope, Composer?, Int, Unit> {
    public override operator fun invoke(
        scope: LazyItemScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Change bits of 16 under mask 0x51 let a skipping composer keep the spacer; other masked
        // values, such as 17, emit it again.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { androidx.compose.foundation.layout.Spacer(
                Modifier.Companion.height(0f.dp),
            ) }
        }
    }
}
