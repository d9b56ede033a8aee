/*
 * Draws a titled job picker as a column body that is called with an explicit Composer. The jobs,
 * the enabled flag, a remembered wrapper around onJobSelected and a weight modifier go to
 * SelectionPickers.itemList inside composer.compose.
 */
package app.materials.ui

import app.selection.SelectionItem
import compose.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens.StringResources
import com.alritor.crewtracksandroid.R

class JobListContent(
    private val jobs: List<Any>,
    private val enabled: Boolean,
    private val onJobSelected: (Any) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The composer is asked about the scope only when the caller's flags leave its state
        // unknown.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = StringResources.getString(composer, R.string.select_job)

            // Remembered again whenever the selection callback changes
            composer.startReplaceGroup(404649261)
            val selectionChanged = composer.changed(onJobSelected)
            var selectionHandler = composer.rememberedValue()
            // A new wrapper is stored when onJobSelected differs from the last composition, or
            // when nothing is stored yet.
            if (selectionChanged || selectionHandler === Composer.Empty) {
                selectionHandler = { selected: Any -> onJobSelected(selected) }
                composer.updateRememberedValue(selectionHandler)
            }
            composer.endReplaceGroup()

            val onPick = selectionHandler as (Any) -> Unit
            val modifier = with(scope) { Modifier.weight(1f) }
            composer.compose {
                // The enabled flag fills the slot that ItemListContent fills with its multi-select
                // flag.
                SelectionPickers.itemList(jobs as List<SelectionItem<*>>, enabled, R.string.no_jobs, title, onPick, false, modifier)
            }
        }
    }
}
