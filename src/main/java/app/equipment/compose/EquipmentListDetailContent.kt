/*
 * Renders the selectable equipment list pane from state owned by the caller. The rows and the
 * selection, detail, add and remove flags are read on each call. A row tap selects that item in
 * the fragment's model, and two fragment action objects take the other callbacks.
 */
package app.equipment.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose2.ListDetailScope
import app.ui2.renderSelectionList
import compose.compose
import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment

class EquipmentListDetailContent(private val fragment: EquipmentFragment, private val listState: MutableState<List<*>>, private val selectionState: MutableState<Boolean>, private val detailState: MutableState<Boolean>, private val addState: MutableState<Boolean>, private val removeState: MutableState<Boolean>): Function3<ListDetailScope, Composer, Int, Unit> {
                override fun invoke(scope: ListDetailScope, composer: Composer, changed: Int) {
                    // Nothing changed and recomposition may be skipped
                    if ((changed and 0x51) == 16 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val rows = listState.value as List<EquipmentItem>
                        composer.compose {
                            renderSelectionList(
                                fragment.model,
                                rows,
                                selectionState.value,
                                detailState.value,
                                addState.value,
                                !removeState.value,
                                { index -> rows.getOrNull(index)?.let { fragment.model.selectItem(it) } },
                                EquipmentFragmentAction(fragment, 1)::invoke,
                                EquipmentFragmentAction(fragment, 2)::invoke,
                            )
                        }
                    }
                }
            }
