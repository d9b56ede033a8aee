package app.schedule

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.foundation.lazy.LazyItemScope
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment

// Lambda forwarders for sticky headers.
internal class StickyHeaderContent(
    private val fragment: MiscInfoFragment,
    private val group: MiscInfoGroup
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The group header is drawn with a fixed changed value of 64 and ignores the incoming one.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when the inputs are unchanged and the composer can skip.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            composer.compose { fragment.RenderHeader(group.title) }
        }
    }
}
