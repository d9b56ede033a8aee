package app.jobs.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import app.schedule3.AllTimeData
import app.schedule3.JobItemScheduleFlags
import app.schedule3.ThisScheduleData
import com.alritor.crewtracksandroid.ui.job.JobItemDetailsFragment
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingsPageData
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingsViewModel
import com.alritor.crewtracksandroid.ui.settings.renderNotificationSettingsPage

// Re-runs the data section with the captured arguments
fun JobItemDetailsLambda(
    fragment: JobItemDetailsFragment,
    startingTab: DataTab,
    key: String?,
    canEdit: Boolean,
    atData: AllTimeData?,
    wksData: ThisScheduleData?,
    flags: JobItemScheduleFlags?,
    ofData: Boolean
): @Composable () -> Unit = {
    fragment.dataSection(startingTab, key, canEdit, atData, wksData, flags, ofData)
}

// Re-runs the notification settings page with the captured arguments
fun JobItemDetailsLambda(
    vm: NotificationSettingsViewModel,
    tmpPageData: NotificationSettingsPageData,
    settings: List<*>?,
    mandatory: List<*>?,
    isLoggedIn: Boolean,
    showHeader: Boolean,
    optInClicked: (() -> Unit)?,
    childFragmentManager: FragmentActivity?
): @Composable () -> Unit = {
    renderNotificationSettingsPage(
        vm, tmpPageData, settings, mandatory, isLoggedIn, showHeader, optInClicked, childFragmentManager
    )
}
