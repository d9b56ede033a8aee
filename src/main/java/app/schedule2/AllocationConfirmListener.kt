package app.schedule2

import android.content.DialogInterface
import app.pdf.listeners.dismiss

internal class AllocationConfirmListener(
    private val allocations: ArrayList<AllocationEntry>,
    private val dialog: AllocationDialogFragment,
    private val selectedId: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        allocations.forEach { allocation ->
            val allocatedId = allocation.allocatedId
            val user = allocation.user
            // A null allocatedId leaves any existing userIds entry for that user unchanged, but
            // allocate still runs.
            if (allocatedId != null) {
                dialog.userIds[user.id] = allocatedId
            }
            dialog.allocate(user, allocation.secondsAllocated, allocation.secondsUnallocated)
        }
        // onConfirm runs only after every allocation has been applied, and the dialog is dismissed
        // after that.
        dialog.onConfirm(dialog.jobItemId, selectedId)
        dialog.dismiss()
    }
}
