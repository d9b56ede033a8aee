/*
 * Hosts the settings screen as a list-detail layout: a list of settings pages and a detail pane
 * for the selected one, both fed from the view model's LiveData and flows as Compose state. All
 * page changes go through navigateToPage. It sends the language page to the system locale screen.
 * It loads the notification page's data on an IO coroutine and sets a back handler for it. Every
 * other page goes through openPage. Before the user leaves the notification page,
 * confirmDiscardChanges counts the unsaved edits and asks before dropping them. A state flow holds
 * the notification permission, which is refreshed on every resume and after permission requests.
 */
package com.alritor.crewtracksandroid.ui.settings

import app.analytics.ErrorReporter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.provider.Settings.ACTION_APP_LOCALE_SETTINGS
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.ui.compose2.BooleanHolder
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import app.controls.ButtonColor
import app.dialog.MessageDialogFragment
import app.util2.isNullOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui.compose2.ListDetailView
import app.ui.compose.AlritorPageFragment

class SettingsFragment: AlritorPageFragment() {
    override val model: NotificationSettingsViewModel by viewModels()
    /**
     * Starts at true, so the UI treats permission as granted until the first check, and on devices
     * before Android 13 it stays true.
     */
    private val notificationPermissionState = MutableStateFlow(true)

    @Composable
    override fun renderContent() {
        val pages = model.tabs.observeAsState(emptyList())

        val listDetailUninitializedState = model.appInfo.observeAsState()

        val listDetailData = model.userProfile.observeAsState()
        val detailData = model.notificationSettingsPageData.observeAsState()
        val globalSettingOptions = model.settings.observeAsState(emptyList())
        val employeeSettingOptions = model.sections.observeAsState(emptyList())
        val enrollmentData = model.isConnected.observeAsState(true)
        val hasNotificationPermission = notificationPermissionState.collectAsState(true)
        val selectedPage = model.selectedPage.collectAsState()

        // Each source is passed as a State object rather than as a value, so the detail pane reads
        // the current value itself and recomposes when it changes.
        ListDetailView(
            model = model,
            activity = alritorActivity,
            listContent = { ListDetailContent(pages, this@SettingsFragment).Content(model) },
            detailContent = {
                SettingsListDetailContent(
                    selectedPage,
                    listDetailUninitializedState,
                    this@SettingsFragment,
                    enrollmentData,
                    listDetailData,
                    detailData,
                    employeeSettingOptions,
                    globalSettingOptions,
                    hasNotificationPermission
                ).invoke(BooleanHolder(true), it, currentComposer, 0)
            },
        )
    }

    override fun onStart() {
        super.onStart()

        updateNotificationPermission()

        // A missing argument gives 0 from getInt, and missing arguments give null, so both cases
        // fall back to the page the activity remembered.
        val startingPageRes = arguments?.getInt("starting_page_res")

        if (isNullOrZero(startingPageRes)) {
            (alritorActivity.getCurrentSettingsPage() as? SettingsPage)?.let {
                // Wide means more than 600 dp across. For example, 1080 px at density 2.625 is
                // about 411 dp, which is narrow, while 1600 px at density 2.0 is 800 dp, which is
                // wide.
                navigateToPage(it, resources.displayMetrics.let { metrics -> metrics.widthPixels / metrics.density > 600f })
            }
        } else {
            // The page is found by matching its title resource, and if no page matches, nothing is
            // opened.
            SettingsOptions.items.firstOrNull { it.titleRes == startingPageRes }?.let {
                navigateToPage(it, resources.displayMetrics.let { metrics -> metrics.widthPixels / metrics.density > 600f })
            }
        }
    }

    /**
     * Refreshes our notification permission state
     */
    fun updateNotificationPermission() {
        // POST_NOTIFICATIONS is only a runtime permission from TIRAMISU (API 33) on, so older
        // versions always count as granted.
        notificationPermissionState.value =
            SDK_INT < TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    alritorActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestNotificationPermission() {
        if (SDK_INT >= TIRAMISU) {
            // When Android says to show a rationale, the permission is requested in-app; otherwise
            // the user is sent to the system notification settings for this app instead. Below
            // TIRAMISU this method does nothing.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                launchPermissionRequest(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) {
                    // refresh our permission state once the request has been answered
                    updateNotificationPermission()
                }
            } else {
                // Open the system notification settings for this app
                val context: Context = alritorActivity
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package name is supplied under two extra keys and the app uid is added as
                // well, all taken from the same context.
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the launcher exists before the fragment starts, which
        // launchPermissionRequest relies on.
        registerPermissionLauncher()
        lifecycleScope.launch {
            // Re-checks the permission on every resume, which also catches changes made in the
            // system settings screen while the app was in the background.
            repeatOnLifecycle(Lifecycle.State.RESUMED) { updateNotificationPermission() }
        }
        lifecycleScope.launch {
            // View-model dialogs are only shown while the fragment is at least started, because
            // collection stops on stop and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) { model.dialogs.collect { showDialog(it) } }
        }
        // Each newly created fragment starts with the detail pane closed.
        model.isDetailOpen.value = false
    }

    override fun isScheduleValid(configuredSchedule: Schedule?): Boolean {
        return true
    }

    override fun onStop() {
        // Cleared on stop so the activity keeps no result callback or back handler that points at
        // this stopped fragment.
        alritorActivity.settingsResultCallback = null
        alritorActivity.removeBackHandler(this)

        super.onStop()
    }

    fun openPage(page: SettingsPage, isWideLayout: Boolean) {
        // In a wide layout back does not close the detail pane, while in a narrow one back closes
        // it without reporting a wide layout.
        if (isWideLayout) {
            alritorActivity.removeBackHandler(this)
        } else {
            alritorActivity.setBackHandler(this) { closeDetail(false) }
        }

        // Only the notifications page sets this callback, so any other page clears it.
        alritorActivity.settingsResultCallback = null
        alritorActivity.setCurrentSettingsPage(page)
        if (!isWideLayout) {
            alritorActivity.setToolbarTitle(page.titleRes)
        }
        model.selectItem(page)
    }

    /** Closes the open page (back from it): see SettingsDialogAction type 0. */
    fun closeDetail(isWideLayout: Boolean) {
        alritorActivity.removeBackHandler(this)
        alritorActivity.setCurrentSettingsPage(null) // a closed page isn't restored by onStart
        SettingsDialogAction(this, 0).invoke()
    }

    fun navigateToPage(page: SettingsPage, isWideLayout: Boolean) {
        // Ignore requests to navigate to the current item
        val currentPage = model.selectedPage.value
        // Pages are compared by multiselectId, so choosing the page that is already open neither
        // reloads it nor resets its state.
        if (currentPage != null && currentPage.multiselectId == page.multiselectId) {
            return
        }

        // The language page is never selected in the model: on TIRAMISU and later the system
        // per-app locale screen opens, and on older devices an error is only reported.
        if (page.titleRes == R.string.settings_tab_language) {
            if (SDK_INT >= TIRAMISU) {
                alritorActivity.startActivity(
                    Intent(
                        ACTION_APP_LOCALE_SETTINGS,
                        Uri.fromParts("package", alritorActivity.getPackageName(), null)
                    )
                )
            } else {
                ErrorReporter.reportException(
                    "Settings",
                    IllegalStateException("Tried to navigate to app language settings on a device that doesn't support it")
                )
            }
        } else if (page.titleRes == R.string.settings_tab_notifications) {
            // Sets loading before the fetch starts so that confirmDiscardChanges skips its change
            // count until the data arrives. If the page data is still null, it stays null.
            model.notificationSettingsPageData.value =
                model.notificationSettingsPageData.value?.copy(isLoading = true)
            // The running fetch is kept on the model as fetchNotificationSettingsJob.
            model.fetchNotificationSettingsJob = model.viewModelScope.launch(Dispatchers.IO) {
                model.fetchNotificationSettings()
            }

            // Back from the notification page, in either layout, first asks whether to discard
            // unsaved edits and then closes the detail.
            alritorActivity.setBackHandler(this) {
                confirmDiscardChanges { closeDetail(isWideLayout) }
            }
            // A settings result refreshes the notification permission state.
            alritorActivity.settingsResultCallback = { updateNotificationPermission() }

            if (!isWideLayout) {
                alritorActivity.setToolbarTitle(page.titleRes)
            }

            alritorActivity.setCurrentSettingsPage(page)
            model.selectItem(page)
        } else if (model.selectedPage.value?.titleRes == R.string.settings_tab_notifications) {
            confirmDiscardChanges {
                openPage(
                    page, isWideLayout
                )
            }
        } else {
            openPage(page, isWideLayout)
        }
    }

    /**
     * Each reader returns the state's current value, so a composable that calls one subscribes to
     * that state's changes.
     */
    companion object {
        // State readers of the compiled detail pane (SettingsListDetailContent).
        @JvmStatic fun selectedOption(state: State<SettingsPage?>) = state.value
        @JvmStatic fun aboutPageData(state: State<AboutPageData?>) = state.value
        @JvmStatic fun profilePageData(state: State<ProfilePageData?>) = state.value
        @JvmStatic fun notificationSettingsPageData(state: State<NotificationSettingsPageData?>) = state.value
        @JvmStatic fun detailStateValue(state: State<Boolean>) = state.value
        @JvmStatic fun optInStateValue(state: State<Boolean>) = state.value
        @JvmStatic fun toggleStateValue(state: State<List<NotificationSettingSection>>) = state.value
        @JvmStatic fun optionStateValue(state: State<List<NotificationSetting>>) = state.value
    }

    /** Runs [action] (leaving the open page) once unsaved notification edits are confirmed or absent. */
    fun runNavigation(action: () -> Any?) = confirmDiscardChanges { action() }

    /**
     * Calls exit at once when nothing is unsaved, or shows a confirmation dialog that calls exit
     * only on the discard button.
     */
    fun confirmDiscardChanges(exit: () -> Unit) {
        val notificationSettings = model.notificationSettingsPageData.value

        // When the page data is null or still loading, the change count is skipped and exit runs
        // straight away.
        if (notificationSettings?.isLoading == false) {
            val changes = model.buildChanges()
            // The count adds all three kinds of change, so for example 2 option changes, 0
            // enrollment changes and 1 global change give 3, which shows the dialog.
            val changedSettingsCount =
                changes.optionChanges.size + changes.enrollmentChanges.size + changes.globalPreferenceChanges.size
            if (changedSettingsCount > 0) {
                showDialog(
                    MessageDialogFragment(
                        title = getString(R.string.discard_changes),
                        text = getString(R.string.discard_changes_message)
                    ).also {
                        it.setPositiveButton {
                            color = ButtonColor.Red
                            textRes = R.string.discard_changes
                            onClick = { exit() }
                        }
                        it.setNeutralButton {
                            textRes = R.string.cancel
                        }
                    }
                )

                // Returns here so that exit only runs from the discard button's onClick and not as
                // well.
                return
            }
        }

        exit()
    }
}
