package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.SectionUi
import app.ui.screens.StringResources

// Sticky header showing a string resource as section title
internal class StickyHeaderTitle(
    private val titleRes: Int
) {
    /**
     * The title is looked up on every recomposition, not cached.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SectionUi.TitledSection(
            text = StringResources.get(titleRes)
        )
    }
}
