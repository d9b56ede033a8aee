package app.materials.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.callbacks.DismissLambda
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment

/**
 * Supplies the list content for the materials screen, wiring fragment state into the selectable
 * items section.
 */
class MaterialsListDetailContent(
    private val fragment: MaterialsFragment,
    private val searchState: MutableState<String?>,
    private val sortState: MutableState<String?>,
    private val filterState: MutableState<String?>,
    private val countState: MutableState<Int>,
    private val drawerState: MutableState<Boolean>,
) : Function3<app.ui.compose2.BooleanHolder, Composer, Int, Unit> {
    override fun invoke(holder: app.ui.compose2.BooleanHolder, c: Composer, rev: Int) {
        app.ui2.SelectableJobItems.SelectableItemsSection(
            fragment.model,
            searchState.value,
            sortState.value,
            filterState.value,
            countState.value,
            !drawerState.value,
            DismissLambda(fragment, 26),
            MaterialsMenuAction(fragment, 1),
            MaterialsMenuAction(fragment, 2),
            c,
            72,
        )
    }
}
