/*
 * Renders a lazy list item as a titled section headed by the showing_x_jobs string; the item scope
 * is not used.
 */
package app.jobs.ui

import app.ui.screens.StringResources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui2.SectionUi
import compose.compose
import com.alritor.crewtracksandroid.R

object JobsFooterStickyContent : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        // Reuses the previous section only when the change bits mask to 16 under 0x51 and the
        // composer may skip; any other result redraws it.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { SectionUi.TitledSection(StringResources.stringResource(composer!!, R.string.showing_x_jobs), null) }
        }
    }
}
