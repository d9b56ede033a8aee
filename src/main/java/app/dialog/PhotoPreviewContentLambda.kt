/*
 * Redraws one dialog's content when Compose re-runs a restart scope. Each instance carries the
 * dialog, the two floats to hand back to it, a set of change flags and a slot number that picks
 * the dialog class. PhotoPreviewDialog.RenderContent builds one with slot 0 after endRestartGroup
 * and registers it through updateScope, so the runtime later calls invoke with a fresh composer.
 * Most other slots cast the receiver to one dialog class and call its layoutContent inside compose
 * { }, so the slot and the receiver's class must agree or the cast throws ClassCastException.
 */
package app.dialog

import ui.dialog.DialogExtensions
import app.materials.ui.JobSelectionDialog
import app.materials.ui.EmployeeSelectionDialog
import app.picker.EquipmentMultiselectDialog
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
import androidx.compose.runtime.Composer
import compose.compose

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
) : Function2<Composer, Int, Unit> {
    /**
     * The composerChanged argument from the runtime is not read; slot 0 uses the captured
     * changedFlags instead, and the other slots pass no flags at all.
     */
    override fun invoke(composer: Composer, composerChanged: Int) {
        // Slots 0 to 28 each have a case below; any other value, negative ones included, falls to
        // else and is treated as a MaterialAmountsDialog.
        when (slot) {
            // Slot 0 calls RenderContent directly with the given composer and the captured flags
            // with the lowest bit set; RenderContent ends its own restart group and registers a
            // new instance of this class, so the scope stays current after each re-run.
            0 -> (dialogReceiver as PhotoPreviewDialog).RenderContent(
                offsetX, offsetY, composer, changedFlags or 1
            )
            // Slots 1 and 16 do not cast, so layoutContent is dispatched to whatever
            // DialogExtensions subclass the receiver is, and these two slots cannot fail on a
            // cast.
            1 -> dialogReceiver.let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            // A dialog that registers this callback must pass the slot whose cast matches its own
            // class; for example, a SignatureDialog registered with slot 3 fails the cast to
            // SyncStatusDialog only when the scope re-runs, not when the instance is built.
            2 -> (dialogReceiver as SignatureDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            3 -> (dialogReceiver as SyncStatusDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            4 -> (dialogReceiver as ValidationErrorsDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            5 -> (dialogReceiver as WaitForSyncDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            6 -> (dialogReceiver as BaseItemMultiselectDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            7 -> (dialogReceiver as CustomerSelectionDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            8 -> (dialogReceiver as EmployeeSelectionDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            9 -> (dialogReceiver as EquipmentMultiselectDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            10 -> (dialogReceiver as EquipmentTypeSelectionDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            11 -> (dialogReceiver as JobItemPicker).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            12 -> (dialogReceiver as JobSelectionDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            13 -> (dialogReceiver as MaterialSelectionDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            14 -> (dialogReceiver as MaterialTypeSelectionDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            15 -> (dialogReceiver as DocumentSharingOptionsDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            16 -> dialogReceiver.let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            17 -> (dialogReceiver as EquipmentTimeDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            18 -> (dialogReceiver as AddJobItemGeofenceDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            19 -> (dialogReceiver as ClockOutGeofenceDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            20 -> (dialogReceiver as GeofenceJobSelectionDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            21 -> (dialogReceiver as OutsideGeofenceError).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            22 -> (dialogReceiver as OutsideGeofenceExplanationDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            23 -> (dialogReceiver as OutsideGeofenceWarningDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            // Slot 24 succeeds only when the receiver is also an instance of JobStatusListener.
            24 -> (dialogReceiver as JobStatusListener).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            25 -> (dialogReceiver as LockingJobsDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            26 -> (dialogReceiver as PelviRioDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            27 -> (dialogReceiver as CreateMaterialDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            28 -> (dialogReceiver as CreateMaterialTypeDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
            else -> (dialogReceiver as MaterialAmountsDialog).let { composer.compose { it.layoutContent(offsetX, offsetY) } }
        }
    }
}
