/*
 * Handles a dialog button click by saving each pending allocation, then reporting the mass
 * allocation for the dialog's job item and selectedId, then closing the dialog. The report and
 * dismiss run once, after the loop.
 */
package app.schedule2

import android.content.DialogInterface

internal class AllocationConfirmListener(
    private val allocations: ArrayList<AllocationEntry>,
    private val dialog: AllocationDialogFragment,
    private val selectedId: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        allocations.forEach { allocation ->
            val allocatedId = allocation.existingSeconds
            val user = allocation.user
            // Only non-null existing values overwrite the user's entry in the per-user map.
            if (allocatedId != null) {
                dialog.secondsAllocatedPerUser[user.id] = allocatedId
            }
            dialog.saveAllocation(user, allocation.phasesUser, allocation.seconds)
        }
        dialog.onTimeMassAllocated(dialog.jobItem, selectedId)
        dialog.dismiss()
    }
}
