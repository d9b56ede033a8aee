/*
 * Draws a TitledSection showing the titleRes string as lazy-list header content, and skips when
 * the masked changed bits equal 16 while the composer is skipping.
 */
package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui2.TitledSection
import compose.compose

class StickyHeaderContent(
    private val titleRes: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 81 != 16 || !composer.skipping) {
            composer.compose { TitledSection(stringResource(titleRes)) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
