package app.pdf.listeners

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.ui.settings.SettingsFragment
import com.alritor.crewtracksandroid.ui.settings.SettingsOptions

/**
 * The settings page is already showing: instead of opening it anew, its notification settings are
 * opened in place, as its start does for the "starting_page_res" that setPage would have given it.
 */
fun openNotificationSettingsInPlace(activity: AlritorActivity) {
    val settings = activity.pageFragmentManager.findFragmentById(R.id.frameLayout) as? SettingsFragment ?: return
    SettingsOptions.items.firstOrNull { it.titleRes == R.string.settings_tab_notifications }?.let {
        settings.navigateToPage(it, settings.resources.displayMetrics.let { metrics -> metrics.widthPixels / metrics.density > 600f })
    }
}
