package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import app.selection.model.CrewMember
import app.theme.ThemeColors

/**
 * Row content for members not yet chosen; tapping reports the member with false.
 */
class LazyItemDeselectedContent(
    val content: (CrewMember, Boolean) -> Unit,
    val items: List<Any?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, idx: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(idx)) 32 else 16)
        }
        // Both scope and index must be unchanged before the row can skip.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[idx] as CrewMember
            composer.startReplaceableGroup(-144716512)
            val state = rememberUpdatedState(item, composer)
            composer.startReplaceableGroup(1796450029)
            val inputsChanged = composer.changed(content) or composer.changed(state)
            var onSelect = composer.rememberedValue()
            if (inputsChanged || onSelect === Composer.Empty) {
                onSelect = SelectOnFalseHandler(content, state)
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceableGroup()

            SelectionPickers.actionButton(
                item,
                onSelect as (CrewMember) -> Unit,
                false,
                ThemeColors.selectionTint,
                true,
                composer,
                221568
            )
            composer.endReplaceableGroup()
        }
    }
}
