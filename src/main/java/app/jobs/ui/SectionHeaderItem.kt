/*
 * Lazy-list item content that shows a status section from three string resources and the held
 * list, read as ScheduleDataRow entries. It uses the same second resource as FooterItem but
 * different first and third ones.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function3
import compose.compose

class SectionHeaderItem(private val items: List<Any?>) :Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            changed: Int
        ) {
            val it = composer
            val dirty = changed
            // The section is drawn unless the masked flags equal 16 while the composer is
            // skipping.
            if ((dirty and 81) != 16 || !it.skipping) {
                @Suppress("UNCHECKED_CAST") it.compose { StatusPanels.showStatusSection(stringResource(2131953147), stringResource(2131953185), stringResource(2131953155), items as List<ScheduleDataRow>,) }
            } else {
                it.skipToGroupEnd()
            }
        }

}
