/*
 * Renders the item list for one frame of an animated transition. The animation state chooses which
 * data source and which level to show, and taps on items are routed to the dialog through
 * ListCallback.
 */
package app.picker

import app.selection.SelectableItem
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import compose.compose

/**
 * AnimatedContent body that shows the item list for the current animation state.
 */
class AnimatedListContent(
    private val data: List<State<List<SelectableItem>?>>,
    private val searchTag: String,
    private val owner: BaseItemMultiselectDialog?
) : (AnimatedContentScope, ListAnimationState, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        animationState: ListAnimationState,
        composer: Composer,
        flags: Int
    ) {
        // A null value in the chosen state, such as data not yet loaded, shows as an empty list.
        // dataIndex must be a valid index into data.
        val items = data[animationState.dataIndex].value ?: emptyList()
        val level = animationState.level
        // Only level 0 passes true for the first flag, and non-blank searchTag text sets the
        // second. ListCallback id 2 falls to its default branch, so each tapped item reaches the
        // state holder's onDatumSelected.
        composer.compose { ItemList(
            items,
            level,
            ListCallback(owner, 2),
            level == 0,
            searchTag.isNotBlank(),
            null,
            owner
        ) }
    }
}
