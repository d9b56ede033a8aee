/*
 * Routes a restart request to one of many screen and item composables, choosing it by slot and
 * casting target to the type that slot expects. An instance holds the target, its changed flags
 * and a slot, and is later invoked with a Composer and flags. Most slots run their call inside
 * composer.compose. Slots 6 and 22 take the composer directly, and only slot 28 returns a value of
 * its own.
 */
package app.camera

import androidx.compose.runtime.Composer
import compose.compose
import app.ui.screens.ContactContent
import app.dialog.ActionDialogFragment
import app.dialog.MessageDialogFragment
import app.dialog.QuickSelectScreen
import app.dialog.WaitForSyncDialog
import app.dialog.SectionContent
import app.jobs.ui.NotEditableDataRow
import app.jobs.ui.renderJobItemDetails
import app.jobs.ui.NotEditableJobItemDetails
import app.jobs.ui.renderNotEditableDataRow
import app.notifications.ui.NotificationItem
import app.production.support.JobItemProductionData
import app.production.support.ProductionItem
import app.ui2.PermissionRequestContent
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
import com.alritor.crewtracksandroid.ui.login.LoginContent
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
     * The slot is fixed at construction, so each instance always runs the same branch. A target of
     * the wrong type for its slot fails the cast with a ClassCastException.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        // Slots 0 to 28 are listed explicitly, and any other value, negative ones included, falls
        // to the SettingsFragment branch at the end.
        when (slot) {
            // The camera screen gets a null second argument, the current lifecycle owner and the
            // current context. Both are read inside the composition, and the context must be an
            // AppCompatActivity for the cast to pass.
            0  -> composer.compose { CameraScreen(target as CameraState, null, androidx.compose.ui.platform.LocalLifecycleOwner.current, androidx.compose.ui.platform.LocalContext.current as androidx.appcompat.app.AppCompatActivity) }
            // Here target is the function value handed to PermissionRequestContent, not an object
            // with its own renderContent.
            1  -> composer.compose { PermissionRequestContent(target as () -> Unit) }
            2  -> composer.compose { (target as TelriLorFragment).renderContent() }
            3  -> composer.compose { (target as MessageDialogFragment).renderContent() }
            4  -> composer.compose { (target as QuickSelectScreen).renderContent() }
            5  -> composer.compose { (target as ActionDialogFragment).renderContent() }
            // This passes the composer and changed with its lowest bit set, so a changed of 4
            // arrives as 5 while 5 stays 5.
            6  -> SectionContent.showSection(target as WaitForSyncDialog, composer, changed or 1)
            7  -> composer.compose { (target as DocumentDetailsFragment).renderContent() }
            8  -> composer.compose { (target as DocumentListFragment).renderContent() }
            9  -> composer.compose { (target as EquipmentFragment).renderContent() }
            10 -> composer.compose { (target as CustomerDetailsFragment).renderContent() }
            11 -> composer.compose { (target as JobItemDetailsFragment).renderContent() }
            12 -> composer.compose { (target as JobsListFragment).renderContent() }
            // Slots 13 and 14 pass target as data to top-level render functions.
            13 -> composer.compose { renderNotEditableDataRow(target as NotEditableDataRow) }
            14 -> composer.compose { renderJobItemDetails(target as NotEditableJobItemDetails) }
            15 -> composer.compose { (target as PelviRioJobListFragment).renderContent() }
            16 -> composer.compose { (target as PelviRioListFragment).renderContent() }
            17 -> composer.compose { (target as LoginActivity).LoginContent() }
            18 -> composer.compose { (target as MaterialsFragment).renderContent() }
            19 -> composer.compose { (target as MiscInfoFragment).renderContent() }
            20 -> composer.compose { (target as NotesPage).renderContent() }
            21 -> composer.compose { NotificationItem(target as Notification) }
            // Uses the same direct form as slot 6: ProductionItem receives the composer and
            // changed or 1 instead of running inside composer.compose.
            22 -> ProductionItem(target as JobItemProductionData, composer, changed or 1)
            23 -> composer.compose { (target as ProductionFragment).renderContent() }
            24 -> composer.compose { (target as CustomReportFragment).renderContent() }
            25 -> composer.compose { (target as MassTimeAssignmentFragment).renderContent() }
            26 -> composer.compose { (target as TimeAssignmentFragment).renderContent() }
            27 -> composer.compose { ContactContent(target as ProfilePageData) }
            // Only this slot forwards both the stored changed and the incoming flags, and its
            // result becomes the return value instead of Unit. Here target must be a String.
            28 -> return NotificationSettingItem(target as String, changed, composer, flags)
            else -> composer.compose { (target as SettingsFragment).renderContent() }
        }
        // Every slot except 28 reaches this line, so callers get Unit from all of them.
        return Unit
    }
}
