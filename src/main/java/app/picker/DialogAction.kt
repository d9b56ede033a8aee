/*
 * Runs a dialog button or row click according to a fixed action id. Ids 0 and 1 only dismiss, 2
 * applies the current selection and then dismisses, 3 steps back one level, and any other id
 * selects the newest history entry. A null dialog makes every branch except the last do nothing.
 */
package app.picker

import com.alritor.crewtracksandroid.models.util.AlritorModel

/**
 * Actions run by the multiselect dialog's buttons and rows, chosen by [actionId].
 */
class DialogAction(
    private val dialog: BaseItemMultiselectDialog?,
    private val actionId: Int
) : () -> Unit {
    
    override fun invoke() {
        when (actionId) {
            0 -> dialog?.let { it.dismiss() }
            1 -> dialog?.let { it.dismiss() }
            // The selection is applied before dismiss, and onSelectionApplied runs last, after the
            // dialog is closed.
            2 -> {
                val stateHolder = dialog?.stateHolder
                stateHolder?.applySelection(stateHolder.selectedIds)
                dialog?.let { it.dismiss() }
                dialog?.onSelectionApplied()
            }
            3 -> {
                val stateHolder = dialog?.stateHolder
                stateHolder?.goBack()
            }
            else -> {
                // This branch needs a non-null dialog and a last history entry that is an
                // AlritorModel. An empty history makes last() throw NoSuchElementException.
                val stateHolder = dialog!!.stateHolder
                val activeItem = stateHolder.history.last() as AlritorModel
                dialog.selectModel(activeItem)
            }
        }
    }
}
