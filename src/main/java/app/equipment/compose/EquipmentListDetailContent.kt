package app.equipment.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose2.ListDetailScope
import app.ui2.SelectableList
import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment

class EquipmentListDetailContent(private val fragment: EquipmentFragment, private val listState: MutableState<List<*>>, private val selectionState: MutableState<Boolean>, private val detailState: MutableState<Boolean>, private val addState: MutableState<Boolean>, private val removeState: MutableState<Boolean>): Function3<ListDetailScope, Composer, Int, Unit> {
                /**
                 * Renders the selectable list from the current values of the held states, reading
                 * them on each invocation.
                 */
                override fun invoke(scope: ListDetailScope, composer: Composer, changed: Int) {
                    // Nothing changed and recomposition may be skipped
                    if ((changed and 0x51) == 16 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // The remove flag is passed inverted, so a true removeState disables that
                        // list option.
                        SelectableList.renderSelectionList(
                            fragment.model,
                            listState.value,
                            selectionState.value,
                            detailState.value,
                            addState.value,
                            !removeState.value,
                            { schedule -> fragment.onSelect()
                            },
                            { fragment.onAdd() },
                            { fragment.onRemove() },
                            composer, 0x48
                        )
                    }
                }
            }
