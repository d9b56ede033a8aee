/*
 * Runs one of several activity actions chosen by an integer kind fixed at construction, so one
 * class serves as many no-argument callbacks. Kinds 0 and 4 unlock full-sensor rotation, and 1 and
 * 5 return orientation to the system default. The other kinds close overlays, save settings,
 * request location permissions, log out, launch a synchronizer job, load notifications or open the
 * system notification settings. Any kind outside 0 to 12, including a negative one, opens
 * notification settings inside the app.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import app.navdrawer.NotificationInitialLoader
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0

/**
 * Callbacks on [AlritorActivity]; [kind] selects which one runs.
 */
class ScopeCallback(private val activity: AlritorActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // allow rotation to all four orientations
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
            1 -> {
                // hand orientation back to the system default
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            2 -> {
                val viewModel = activity.viewModel
                // Only an explicit true closes the overlays; a null or false value does nothing.
                if (viewModel.overlayOpen.value == true) {
                    activity.closeOverlays()
                }
            }
            3 -> {
                activity.saveSettings()
            }
            // Kinds 4 and 5 are the pair that ShowMessageAction hands to the message manager.
            4 -> {
                // allow rotation to all four orientations
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
            5 -> {
                // hand orientation back to the system default
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            6 -> {
                activity.requestPermissionsIfNeeded(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            }
            7 -> {
                activity.performLogout()
            }
            8 -> {
                // GlobalScope ties the job to no lifecycle, so it is not cancelled when the
                // activity is destroyed.
                GlobalScope.launch {
                    SynchronizerPauseJob(activity, false)
                }
            }
            9 -> {
                GlobalScope.launch {
                    SynchronizerPauseJob(activity, false)
                }
            }
            10 -> {
                activity.closeOverlays()
            }
            11 -> {
                val viewModel = activity.viewModel
                // Launched in the view model's scope, so the load survives activity recreation and
                // is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    NotificationInitialLoader(viewModel)(this)
                }
            }
            12 -> {
                activity.closeOverlays()
                // The package is supplied under EXTRA_APP_PACKAGE and again as app_package
                // together with app_uid. FLAG_ACTIVITY_NEW_TASK starts the settings screen in its
                // own task.
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    putExtra("app_package", activity.packageName)
                    putExtra("app_uid", activity.applicationInfo.uid)
                }
                activity.startActivity(intent)
            }
            else -> {
                activity.closeOverlays()
                // Already on the settings page, so its notification settings are opened in place.
                // Otherwise the app navigates to settings with notifications as the starting page.
                if (activity.currentPageRes == R.string.title_settings) {
                    // This is tied to the activity's lifecycle, so the work is cancelled if the
                    // activity is destroyed first.
                    activity.lifecycleScope.launch {
                        openNotificationSettingsInPlace(activity)
                    }
                } else {
                    // For example, from the home page this opens title_settings with
                    // starting_page_res set to the notifications tab.
                    val args = Bundle()
                    args.putInt("starting_page_res", R.string.settings_tab_notifications)
                    activity.setPage(R.string.title_settings, args)
                }
            }
        }
    }
}
