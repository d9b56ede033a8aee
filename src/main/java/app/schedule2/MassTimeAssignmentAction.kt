/*
 * Wraps a fragment action as a no-argument function picked by kind: 0 builds a factory from the
 * user_ids argument, 1 adds job items, and any other kind auto-allocates.
 */
package app.schedule2

import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment

class MassTimeAssignmentAction(
    val fragment: MassTimeAssignmentFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // A missing arguments bundle or key falls back to an empty list.
        0 -> UserIdsViewModelFactory(fragment.arguments?.getIntegerArrayList("user_ids") ?: emptyList())
        1 -> fragment.onAddJobItemsClicked().let { Unit }
        else -> fragment.onAutoAllocateClicked().let { Unit }
    }
}
