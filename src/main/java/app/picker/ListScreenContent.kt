/*
 * Captures the arguments of one ItemListScreen call and replays them each time the composer
 * invokes it. The screen therefore recomposes with the values fixed at construction.
 */
package app.picker

import app.selection.SelectableItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import compose.compose

/**
 * Recomposition callback that re-runs [ItemListScreen] with the captured arguments.
 */
class ListScreenContent(
    private val owner: BaseItemMultiselectDialog?,
    private val listAnimationState: ListAnimationState,
    private val data: List<State<List<SelectableItem>?>>,
    private val loadedItems: List<SelectableItem>?,
    private val selectedId: Int?,
    private val currentLevel: Int,
    private val enableSelection: Boolean,
    private val spacing: Int,
    private val leftContent: String?,
    private val searchTag: String,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val state = data
        val scroll = listAnimationState
        // Arguments are positional and must follow ItemListScreen's parameter order. Fresh data
        // reaches the screen only through the State entries in data, because the other captured
        // values never change.
        composer.compose { ItemListScreen(
            owner,
            scroll,
            state,
            loadedItems,
            selectedId,
            currentLevel,
            enableSelection,
            spacing,
            leftContent,
            searchTag
        ) }
    }
}
