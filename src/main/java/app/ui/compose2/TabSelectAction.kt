/*
 * Reacts to a tab choice by its index, either through a callback or through an allocation dialog.
 */
package app.ui.compose2

import app.schedule2.AllocationDialogFragment

class TabSelectAction(
    private val onSelectedMemoized: Any?,
    private val index: Int,
    private val caseIndex: Int
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseIndex){
            0 -> (onSelectedMemoized as (Int) -> Unit).invoke(index)

            else -> {
                // A null dialog turns both calls into no-ops; any other type throws
                // ClassCastException.
                val dialog = onSelectedMemoized as AllocationDialogFragment?
                dialog?.assignSeconds(index)
                dialog?.dismiss()
            }
        }
    }

}
