package app.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.components.ProfilePage
import app.dialog.ActionDialogFragment
import app.dialog.MessageDialogFragment
import app.dialog.QuickSelectScreen
import app.dialog.Section
import app.dialog.SectionContent
import app.jobs.ui.NotEditableDataRow
import app.jobs.ui.NotEditableDetails
import app.jobs.ui.NotEditableJobItemDetails
import app.jobs.ui.NotEditableRow
import app.notifications.ui.NotificationItem
import app.production.support.JobItemProductionData
import app.production.support.ProductionItem
import app.ui2.PermissionRequest
import com.alritor.crewtracksandroid.models.unsynced.Notification
import com.alritor.crewtracksandroid.ui.telriLor.TelriLorFragment
import com.alritor.crewtracksandroid.ui.documents.DocumentDetailsFragment
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment
import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment
import com.alritor.crewtracksandroid.ui.job.CustomerDetailsFragment
import com.alritor.crewtracksandroid.ui.job.JobItemDetailsFragment
import com.alritor.crewtracksandroid.ui.job.JobsListFragment
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioJobListFragment
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.production.ProductionFragment
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingItem
import com.alritor.crewtracksandroid.ui.settings.ProfilePageData
import com.alritor.crewtracksandroid.ui.settings.SettingsFragment
import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment
import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment

// Restarts the composable of `target` selected by `slot`, passing on the captured `changed` flags.
class RecomposeDispatcher(val target: Any?, val changed: Int, val slot: Int) : (Composer, Int) -> Any? {
    /**
     * The incoming flags argument is ignored by every slot except 28; the other restarts rebuild
     * their flags from the captured changed value alone.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        // Each slot must agree with the type stored in target; a mismatch throws
        // ClassCastException at restart time, not at construction.
        when (slot) {
            // Setting bit 1 before updateChangedFlags forces the restarted call to treat its
            // parameters as changed, so the group is not skipped on recomposition.
            0  -> CameraScreen(target as CameraState, composer, updateChangedFlags(changed or 1))
            1  -> PermissionRequest(target as () -> Unit, composer, updateChangedFlags(changed or 1))
            2  -> (target as TelriLorFragment).Content(composer, updateChangedFlags(changed or 1))
            3  -> (target as MessageDialogFragment).DialogContent(composer, updateChangedFlags(changed or 1))
            4  -> (target as QuickSelectScreen).DialogContent(composer, updateChangedFlags(changed or 1))
            5  -> (target as ActionDialogFragment).DialogContent(composer, updateChangedFlags(changed or 1))
            6  -> Section(target as SectionContent, composer, updateChangedFlags(changed or 1))
            7  -> (target as DocumentDetailsFragment).Content(composer, updateChangedFlags(changed or 1))
            8  -> (target as DocumentListFragment).Content(composer, updateChangedFlags(changed or 1))
            9  -> (target as EquipmentFragment).Content(composer, updateChangedFlags(changed or 1))
            10 -> (target as CustomerDetailsFragment).Content(composer, updateChangedFlags(changed or 1))
            11 -> (target as JobItemDetailsFragment).Content(composer, updateChangedFlags(changed or 1))
            12 -> (target as JobsListFragment).Content(composer, updateChangedFlags(changed or 1))
            13 -> NotEditableRow(target as NotEditableDataRow, composer, updateChangedFlags(changed or 1))
            14 -> NotEditableDetails(target as NotEditableJobItemDetails, composer, updateChangedFlags(changed or 1))
            15 -> (target as PelviRioJobListFragment).Content(composer, updateChangedFlags(changed or 1))
            16 -> (target as PelviRioListFragment).Content(composer, updateChangedFlags(changed or 1))
            17 -> (target as LoginActivity).LoginContent(composer, updateChangedFlags(changed or 1))
            18 -> (target as MaterialsFragment).Content(composer, updateChangedFlags(changed or 1))
            19 -> (target as MiscInfoFragment).Content(composer, updateChangedFlags(changed or 1))
            20 -> (target as NotesPage).Content(composer, updateChangedFlags(changed or 1))
            21 -> NotificationItem(target as Notification, composer, updateChangedFlags(changed or 1))
            22 -> ProductionItem(target as JobItemProductionData, composer, updateChangedFlags(changed or 1))
            23 -> (target as ProductionFragment).Content(composer, updateChangedFlags(changed or 1))
            24 -> (target as CustomReportFragment).Content(composer, updateChangedFlags(changed or 1))
            25 -> (target as MassTimeAssignmentFragment).Content(composer, updateChangedFlags(changed or 1))
            26 -> (target as TimeAssignmentFragment).Content(composer, updateChangedFlags(changed or 1))
            27 -> ProfilePage(target as ProfilePageData, composer, updateChangedFlags(changed or 1))
            // Slot 28 is the only branch that returns the callee's result and passes changed and
            // flags through unmodified, since NotificationSettingItem takes both values itself.
            28 -> return NotificationSettingItem(target as String, changed, composer, flags)
            else -> (target as SettingsFragment).Content(composer, updateChangedFlags(changed or 1))
        }
        // Every branch except 28 yields Unit, matching a restart lambda that produces no value.
        return Unit
    }
}
