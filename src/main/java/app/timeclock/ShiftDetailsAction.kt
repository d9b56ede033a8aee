/*
 * Carries out one lunch or flag action on a shift's timelog from the shift details screen. Kinds 0
 * and 5 open the geofence dialog with false and true. Kind 1 and the default update the timelog
 * with false and true. Kind 2 opens a question whose two buttons are new actions of kinds 3 and 4.
 * Those two kinds write the timelog flag directly, true or false, each inside its own Realm
 * transaction.
 */
package app.timeclock

import app.dialog.AlertDialogBuilder
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment

class ShiftDetailsAction(
    private val fragment: ShiftDetailsItemFragment,
    private val data: ShiftDetailsItemData,
    private val kind: Int,
) : () -> Unit {

    private fun showUnddeductLunchConfirm() {
        ShiftDetailsGeofenceDialog(data.timelog, true).show(fragment.alritorActivity)
    }

    private fun showDeductLunchConfirm() {
        ShiftDetailsGeofenceDialog(data.timelog, false).show(fragment.alritorActivity)
    }

    private fun deductLunchTime() {
        fragment.updateTimelog(data.timelog, false)
    }

    private fun undeductLunchTime() {
        fragment.updateTimelog(data.timelog, true)
    }

    private fun setDeductLunchNo() {
        val getFragment = fragment

        // The body text includes the timelog's username. The negative button leads to kind 3,
        // which sets the flag true, and the positive button leads to kind 4, which sets it false.
        val name = fragment.getString(2131953280)
        val text3 = fragment.getString(2131953279, data.timelogUsername)
        val text4 = fragment.getString(2131953361)
        val text6 = fragment.getString(2131952337)

        AlertDialogBuilder(getFragment.alritorActivity)
            .setTitle(name)
            .setContentText(text3)
            .setNegativeButton(text4, 2131099722, onClick = ShiftDetailsAction(getFragment, data, 3))
            .setPositiveButton(text6, onClick = ShiftDetailsAction(getFragment, data, 4))
            .show()
    }

    private fun setDeductLunchYes() {
        val model = fragment.model
        val realmController = model.realm
        // Realm accepts writes only inside a write transaction, so the update sits between begin
        // and commit on the model's Realm.
        realmController.beginTransaction()
        data.timelog.update(realmController, TimelogFlagProperty, true)
        realmController.commitTransaction()
    }

    private fun setDeductLunchNoTransaction() {
        val model = fragment.model
        val realmController = model.realm
        realmController.beginTransaction()
        data.timelog.update(realmController, TimelogFlagProperty, false)
        realmController.commitTransaction()
    }

    override fun invoke() {
        when (kind) {
            0 -> showDeductLunchConfirm()
            1 -> deductLunchTime()
            2 -> setDeductLunchNo()
            3 -> setDeductLunchYes()
            4 -> setDeductLunchNoTransaction()
            5 -> showUnddeductLunchConfirm()
            else -> undeductLunchTime()
        }
    }
}

/** The shift's yes / no answer that kinds 3 and 4 set: whether the employee was injured. */
val TimelogFlagProperty = Timelog::injury
