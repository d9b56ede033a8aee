package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui2.SectionUi
import app.ui.screens.StringResources

/**
 * Lazy-list header that shows a titled section from a string resource.
 */
class StickyHeaderContent(
    private val titleRes: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the header only when no input changed (81 mask equals 16) and the composer allows
        // skipping.
        if (changed and 81 != 16 || !composer.skipping) {
            SectionUi.TitledSection(StringResources.get(composer, titleRes), null, 0L, null, composer, 0, 14)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
