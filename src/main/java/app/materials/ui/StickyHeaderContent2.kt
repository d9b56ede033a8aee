/*
 * Composes a list's sticky header as a TitledSection whose text comes from the titleRes string
 * resource.
 */
package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui2.TitledSection
import compose.compose

class StickyHeaderContent2 : Function3<LazyItemScope, Composer, Int, Unit> {

    val titleRes: Int = 2131952420

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only if the masked flags equal 16, with bit 0 clear, and skipping is
        // allowed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { TitledSection(stringResource(titleRes)) }
        }
    }
}
