/*
 * Wraps 24 small actions plus a fallback in one function object. invoke switches on kind and casts
 * target to the type that action needs, so a kind paired with a target of another type throws at
 * the cast. Side-effect actions return Unit. The others return a value such as a list size, a
 * ViewModelFactory, a lunch total, or a MarkerState for the LatLng fallback. Dialog kinds dismiss
 * the dialog and run one of its callbacks, in an order that differs by kind.
 */
package app.clocking

import android.content.Intent
import android.net.Uri
import app.dialog.ActionDialogFragment
import app.dialog.QuickSelectDialog
import app.dialog.QuickSelectScreen
import app.documents.DocumentCache
import app.actions.LocationProvider
import app.actions.PermissionRequester
import app.notes.ui.NoteEditDialog
import app.materials.ui.CustomerSelectionDialog
import app.materials.ui.EmployeeSelectionDialog
import app.materials.ui.EquipmentPicker
import app.materials.ui.EquipmentTypeSelectionDialog
import app.materials.ui.JobItemPicker
import app.materials.ui.JobSelectionDialog
import app.materials.ui.MaterialSelectionDialog
import app.materials.ui.MaterialTypeSelectionDialog
import app.jobs.ui.ViewModelFactory
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.unsynced.Notification
import com.alritor.crewtracksandroid.services.ClockTrackingService
import com.alritor.crewtracksandroid.ui.job.CustomerDetailsFragment
import com.alritor.crewtracksandroid.ui.job.JobItemDetailsFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Shared callback that runs one of several small actions on [target], chosen by [kind].
 */
class ItemSelectLambda(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Returns the location-updated callback from LocationProvider for this service,
                // with a ServiceLambda of kind 0 passed as its callback.
                val service = target as ClockTrackingService
                LocationProvider.getLocationUpdatedCallback(service, callback = ServiceLambda(service, 0))
            }
            1 -> {
                // Opens the system settings page of this app
                val requester = target as PermissionRequester
                val context = requester.context
                // This action string is the platform's application-details settings action.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // Lets the activity start even when the requester's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package URI selects which app's details page opens, here the running app's
                // own.
                intent.data = Uri.fromParts("package", requester.context.packageName, null)
                context.startActivity(intent, null)
                Unit
            }
            // Returns the element count; a target that is not a List throws.
            2 -> (target as List<*>).size
            3 -> {
                // Kinds 3 and 4 run the optional callback before dismissing. A null callback is
                // skipped, and dismissal still happens.
                val dialog = target as QuickSelectDialog
                dialog.callback?.invoke()
                dialog.dismiss()
                Unit
            }
            4 -> {
                val screen = target as QuickSelectScreen
                screen.callback?.invoke()
                screen.dismiss()
                Unit
            }
            // The nullable cast lets a null target pass with no effect.
            5 -> {
                (target as ActionDialogFragment?)?.dismiss()
                Unit
            }
            6 -> {
                // Kinds 6 to 13 dismiss first and then invoke the dialog's non-null callback.
                val dialog = target as CustomerSelectionDialog
                dialog.dismiss()
                dialog.callback.invoke()
                Unit
            }
            7 -> {
                val dialog = target as EmployeeSelectionDialog
                dialog.dismiss()
                dialog.callback.invoke()
                Unit
            }
            8 -> {
                val dialog = target as EquipmentPicker
                dialog.dismiss()
                dialog.callback.invoke()
                Unit
            }
            9 -> {
                val dialog = target as EquipmentTypeSelectionDialog
                dialog.dismiss()
                dialog.callback.invoke()
                Unit
            }
            10 -> {
                val dialog = target as JobItemPicker
                dialog.dismiss()
                // Unlike the other pickers, JobItemPicker runs onCloseWithoutSelection here.
                dialog.onCloseWithoutSelection.invoke()
                Unit
            }
            11 -> {
                val dialog = target as JobSelectionDialog
                dialog.dismiss()
                dialog.callback.invoke()
                Unit
            }
            12 -> {
                val dialog = target as MaterialSelectionDialog
                dialog.dismiss()
                dialog.callback.invoke()
                Unit
            }
            13 -> {
                val dialog = target as MaterialTypeSelectionDialog
                dialog.dismiss()
                dialog.callback.invoke()
                Unit
            }
            14 -> {
                DocumentCache.deleteFile(target as Document)
                Unit
            }
            // Cancels the coroutine Job with this text as its cancellation message. Cancellation
            // takes effect only at the Job's next suspension point or cancellation check.
            15 -> {
                (target as Job).cancel("User pressed cancel button")
                Unit
            }
            16 -> {
                (target as LoadingDialog).incrementProgress()
                Unit
            }
            17 -> {
                val fragment = target as CustomerDetailsFragment
                // Missing arguments fall back to id 0, as does a missing key, because
                // Bundle.getInt defaults to 0.
                ViewModelFactory(fragment.arguments?.getInt("customer_id") ?: 0, 0)
            }
            18 -> {
                val fragment = target as JobItemDetailsFragment
                ViewModelFactory(fragment.arguments?.getInt("phase_id") ?: 0, 4)
            }
            19 -> {
                val dialog = target as NoteEditDialog
                // Set before dismiss so the flag is already true when dismissal runs.
                dialog.confirmed = true
                dialog.dismiss()
                Unit
            }
            20 -> {
                (target as Notification).open()
                Unit
            }
            21 -> {
                val fragment = target as ShiftDetailsItemFragment
                ViewModelFactory(fragment.arguments?.getInt("timelog_id") ?: 0, 3)
            }
            22 -> (target as Timelog).totalLunchSeconds
            23 -> {
                val range = target as IntRange
                // Example: 2..5 gives 5 - 2 + 1 = 4, its 4 elements. The empty range 5..4 gives 0.
                range.last - range.first + 1
            }
            else -> MarkerState(target as LatLng)
        }
    }
}
