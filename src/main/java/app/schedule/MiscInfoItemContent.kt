/*
 * Composes one group as a lazy list item and chooses the layout from the maximum width of the
 * surrounding box: the flow layout when it is wider than 800, the column otherwise.
 */
package app.schedule

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.foundation.lazy.LazyItemScope
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment

// Lambda that picks the flow or column layout for a group.
internal class MiscInfoItemContent(
    private val constraints: androidx.compose.foundation.layout.BoxWithConstraintsScope,
    private val fragment: MiscInfoFragment,
    private val viewState: ScheduleLayoutViewModel,
    private val enabled: Boolean,
    private val group: MiscInfoGroup
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when the inputs are unchanged and the composer can skip.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            // Wide layouts (over 800) use the flow layout.
            when {
                // Float.compare sends exactly 800 to the column (result 0) and 801 to the flow
                // layout; an unbounded max width compares greater and also takes the flow layout.
                java.lang.Float.compare(constraints.maxWidth.value, 800f) > 0 -> {
                    // Separate group keys keep the composition state of the two layouts apart when
                    // the width crosses 800.
                    composerImpl.startReplaceableGroup(-281105400)
                    composerImpl.compose { fragment.MiscInfoFlowLayout(viewState, enabled, group.fields) }
                    composerImpl.endReplaceableGroup()
                }
                else -> {
                    composerImpl.startReplaceableGroup(-281021080)
                    composerImpl.compose { fragment.MiscInfoColumn(viewState, enabled, group.fields) }
                    composerImpl.endReplaceableGroup()
                }
            }
        }
    }
}
