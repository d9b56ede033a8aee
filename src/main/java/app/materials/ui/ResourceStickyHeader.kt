/*
 * Draws a titled section header whose text is always the jobs string resource.
 */
package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import app.ui2.SectionUi

// Sticky header with a fixed section title
internal class ResourceStickyHeader {
    private val titleRes = R.string.jobs

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // stringResource resolves during composition, so the title follows the current locale.
        SectionUi.TitledSection(
            text = stringResource(titleRes)
        )
    }
}
