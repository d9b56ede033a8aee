package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.SectionUi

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
            text = stringResource(titleRes)
        )
    }
}
