/*
 * Lazy-list item content for one index: it draws the NotEditableDataRow at that position, then a
 * 10 dp spacer below it.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import compose.compose
import kotlin.jvm.functions.Function4

class IndexedItemContent(private val items: List<Any?>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(

        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Scope flags are filled in only when the caller left them unset; for example, changed 0
        // gives dirty 4 if the scope changed, else 2.
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        val present = (dirty and 112) == 0
        if (present) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs the masked flags to equal 146 (the unchanged bits 2 and 16 plus bit 128
        // from the caller) and a skipping composer.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composer.compose {
            JobItemComposables.renderNotEditableDataRow(items[index] as NotEditableDataRow)
            Spacer(
                modifier = androidx.compose.ui.Modifier.height(10.dp)
            )
        }
    }
}
