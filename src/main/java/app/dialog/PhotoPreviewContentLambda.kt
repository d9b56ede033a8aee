package app.dialog

import ui.dialog.DialogExtensions
import app.materials.ui.JobSelectionDialog
import app.materials.ui.EmployeeSelectionDialog
import app.materials.ui.EquipmentPicker
import app.materials.ui.EquipmentTypeSelectionDialog
import app.materials.ui.JobItemPicker
import app.materials.ui.MaterialSelectionDialog
import app.materials.ui.MaterialTypeSelectionDialog
import app.materials.ui.CustomerSelectionDialog
import app.materials.ui2.CreateMaterialDialog
import app.materials.ui2.CreateMaterialTypeDialog
import app.materials.ui2.MaterialAmountsDialog
import app.picker.BaseItemMultiselectDialog
import app.equipment.compose.EquipmentTimeDialog
import app.geofence.AddJobItemGeofenceDialog
import app.geofence.ClockOutGeofenceDialog
import app.geofence.GeofenceJobSelectionDialog
import app.geofence.OutsideGeofenceError
import app.geofence.OutsideGeofenceExplanationDialog
import app.geofence.OutsideGeofenceWarningDialog
import app.jobs.ui.LockingJobsDialog
import app.jobs.ui.JobStatusListener
import app.pelvirio.PelviRioDialog
import app.ui.compose3.DocumentSharingOptionsDialog
import app.ui.compose3.ComposeDialog
import o0.e1_2
import o0.p_2

/**
 * Recomposition callback shared by the dialogs: re-runs the Content of the
 * dialog type selected by [slot].
 */
class PhotoPreviewContentLambda(
    val dialogReceiver: DialogExtensions,
    val offsetX: Float,
    val offsetY: Float,
    val changedFlags: Int,
    val slot: Int
) : Function2<p_2, Int, Unit> {
    /**
     * Called again by the runtime whenever this dialog's content must recompose, reusing the
     * offsets and flags that were captured when the group was registered.
     */
    override fun invoke(composer: p_2, composerChanged: Int) {
        // The slot must match the dialogReceiver's type, or the cast throws ClassCastException.
        // Each dialog passes its own fixed slot number when it registers this callback.
        when (slot) {
            // Setting bit 1 of changedFlags before passing them on is done identically in every
            // branch, so each dialog's Content always receives the same adjusted flags.
            0 -> (dialogReceiver as PhotoPreviewDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            1 -> (dialogReceiver as ListFragment).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            2 -> (dialogReceiver as SignatureDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            3 -> (dialogReceiver as SyncStatusDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            4 -> (dialogReceiver as ValidationErrorsDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            5 -> (dialogReceiver as WaitForSyncDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            6 -> (dialogReceiver as BaseItemMultiselectDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            7 -> (dialogReceiver as CustomerSelectionDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            8 -> (dialogReceiver as EmployeeSelectionDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            9 -> (dialogReceiver as EquipmentPicker).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            10 -> (dialogReceiver as EquipmentTypeSelectionDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            11 -> (dialogReceiver as JobItemPicker).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            12 -> (dialogReceiver as JobSelectionDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            13 -> (dialogReceiver as MaterialSelectionDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            14 -> (dialogReceiver as MaterialTypeSelectionDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            15 -> (dialogReceiver as DocumentSharingOptionsDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            16 -> (dialogReceiver as ComposeDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            17 -> (dialogReceiver as EquipmentTimeDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            18 -> (dialogReceiver as AddJobItemGeofenceDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            19 -> (dialogReceiver as ClockOutGeofenceDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            20 -> (dialogReceiver as GeofenceJobSelectionDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            21 -> (dialogReceiver as OutsideGeofenceError).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            22 -> (dialogReceiver as OutsideGeofenceExplanationDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            23 -> (dialogReceiver as OutsideGeofenceWarningDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            // Slot 24 casts to JobStatusListener, so whatever registers with that slot has to
            // implement that type.
            24 -> (dialogReceiver as JobStatusListener).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            25 -> (dialogReceiver as LockingJobsDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            26 -> (dialogReceiver as PelviRioDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            27 -> (dialogReceiver as CreateMaterialDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            // Any slot other than 0 through 28, including negative numbers, falls through to
            // MaterialAmountsDialog. A wrong slot number therefore surfaces as a failed cast here
            // and not as a missing branch.
            28 -> (dialogReceiver as CreateMaterialTypeDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
            else -> (dialogReceiver as MaterialAmountsDialog).Content(
                offsetX, offsetY, composer, e1_2.a(changedFlags or 1)
            )
        }
    }
}
