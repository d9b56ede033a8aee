/*
 * Renders a lazy list item as a titled section headed by the no_jobs string; the item scope is not
 * used.
 */
package app.jobs.ui

import app.ui.screens.StringResources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui2.SectionUi
import compose.compose
import com.alritor.crewtracksandroid.R

object JobsEmptyStickyContent : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        // Change bits of 16 under mask 0x51 let a skipping composer keep the previous section; 17
        // masks to 17 and forces a redraw.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { SectionUi.TitledSection(StringResources.stringResource(composer!!, R.string.no_jobs), null) }
        }
    }
}
