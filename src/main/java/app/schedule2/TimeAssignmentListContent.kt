/*
 * Composable lambda that renders AllocationScreen with the state, flags and callbacks captured at
 * construction, so showing different values needs a new instance.
 */
package app.schedule2

import androidx.compose.runtime.Composer
import compose.compose

class TimeAssignmentListContent(
    private val listState: ScheduleViewModel2,
    private val data: List<ScheduleUserDataRow>,
    private val showAdd: Boolean,
    private val showAutoAllocate: Boolean,
    private val massAllocateEnabled: Boolean,
    private val isEmpty: Boolean,
    private val showFullscreenMap: Boolean,
    private val select: (ScheduleUserDataRow) -> Unit,
    private val add: () -> Unit,
    private val remove: () -> Unit,
    private val massAllocate: () -> Unit,
    private val autoAllocate: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedChanged = changedFlags or 0x00000001
        val updatedDefault = defaultFlags
        // Arguments are positional and must follow AllocationScreen's parameter order. Swapping
        // two Booleans or two () -> Unit callbacks would still compile but change what the screen
        // does.
        composer.compose { AllocationScreen(
            listState,
            data,
            showAdd,
            showAutoAllocate,
            massAllocateEnabled,
            isEmpty,
            showFullscreenMap,
            select,
            add,
            remove,
            massAllocate,
            autoAllocate,
        ) }
    }
}
