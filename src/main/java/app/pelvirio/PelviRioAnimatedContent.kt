/*
 * Compose content for one list row, shown inside an AnimatedVisibilityScope: an expandable item
 * marked by the row's selection, with a callback that toggles that row's selection in the
 * fragment's model.
 */
package app.pelvirio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.controls.ExpandableControls
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment

class PelviRioAnimatedContent(
    private val row: PelviRioDataRow,
    private val fragment: PelviRioListFragment
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ExpandableControls.ExpandableItem(
            row.isSelected,
            { fragment.model.toggleSelection(row.multiselectId) }
        )
    }
}
