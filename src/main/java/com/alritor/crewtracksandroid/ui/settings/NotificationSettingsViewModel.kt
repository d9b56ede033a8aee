/*
 * Holds the state of a list-detail settings screen: the tab list, the open page, profile and about
 * data, and notification preferences with their page-level flags. refreshData rebuilds the tabs
 * from the signed-in session, while updateOriginalNotificationSettings and
 * updateNotificationSettings take fetched data and keep a snapshot beside the editable copy.
 * buildChanges diffs the edited settings and opt-out flags against that snapshot, so only changed
 * options, per-channel opt-ins and global opt-outs are produced. Request failures go through
 * handleNetworkException into a rendezvous channel, which the dialogs flow turns into message
 * dialogs.
 */
package com.alritor.crewtracksandroid.ui.settings

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import app.dialog.BasicAlertDialogResourceStrings
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import app.dialog.MessageDialogFragment
import app.ui.compose2.ListDetailViewModel
import app.analytics.ErrorReporter.reportException
import app.featureflags.UserSession
import app.text.FormattedText

class NotificationSettingsViewModel : ListDetailViewModel<SettingsPage>() {

    val tabs: MutableLiveData<List<SettingsPage>> =
        MutableLiveData<List<SettingsPage>>()

    val selectedTab = MutableStateFlow<SettingsPage?>(null)

    /**
     * Snapshot of the settings as last fetched, keyed by notificationId; its values are copies, so
     * edits made through setOptIn never reach it.
     */
    private var originalSettings: Map<String, NotificationSetting> =
        emptyMap()

    /**
     * Global opt-out flags as fetched, one per channel; missing data is stored as false.
     */
    private var originalOptOutAll: Map<NotificationChannelType, Boolean> =
        emptyMap()

    val settings: MutableLiveData<List<NotificationSetting>> =
        MutableLiveData<List<NotificationSetting>>()

    val sections: MutableLiveData<List<NotificationSettingSection>> =
        MutableLiveData<List<NotificationSettingSection>>()

    val appInfo: MutableLiveData<AboutPageData> =
        MutableLiveData<AboutPageData>()

    val userProfile: MutableLiveData<ProfilePageData> =
        MutableLiveData<ProfilePageData>()

    /**
     * The starting value has no user and both opt-out flags false; updateNotificationSettings
     * later replaces it whole.
     */
    val pageData: MutableLiveData<NotificationSettingsPageData> =
        MutableLiveData<NotificationSettingsPageData>(
            NotificationSettingsPageData(true, false, null, false, false)
        )

    val isLoading: MutableLiveData<Boolean> =
        MutableLiveData(true)

    /**
     * A rendezvous channel: each send suspends the failing coroutine until a collector of dialogs
     * takes the value.
     */
    val dialogChannel: Channel<BasicAlertDialogResourceStrings> =
        Channel()

    /**
     * Assigned by loadNotificationSettings; cancelSaveJob checks isInitialized first because it
     * can run before any load has started.
     */
    lateinit var fetchNotificationSettingsJob: Job

    /** Whether the network is up (saving needs it); kept current by connect(). */
    @JvmField val isConnected: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * These two overrides give the list-detail base class the tab list and the open page.
     */
    override fun rowsState() = tabs

    override fun selectedItemState() = selectedTab

    private suspend fun connect() = SettingsFlowCollector(this).collectConnectionState()

    /** The page's data under the name the fragment reads. */
    val notificationSettingsPageData get() = pageData

    /** The open page under the name the fragment reads. */
    val selectedPage get() = selectedTab

    /** Whether the detail pane is open (narrow layout). */
    val isDetailOpen = MutableStateFlow(false)

    /** Request failures as dialogs for the fragment to show. */
    val dialogs get() = dialogChannel.receiveAsFlow().map { MessageDialogFragment(it) }

    /** GET users/notifications into the cache, then the page (see NotificationSettingsLoader). */
    suspend fun fetchNotificationSettings() = NotificationSettingsLoader(this).loadSettings()

    /** The open page under the name the close action reads. */
    val selectedItem get() = selectedTab

    /** The page data under the name the close action reads. */
    val notificationSettings get() = pageData

    /** Back to the page list: the detail pane is closed. */
    fun resetPage() {
        isDetailOpen.value = false
    }

    /** Starts fetching the notification settings (see fetchNotificationSettings). */
    fun loadNotificationSettings() {
        // Each call replaces the stored job, so cancelSaveJob reaches only the latest fetch.
        fetchNotificationSettingsJob = viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { fetchNotificationSettings() }
    }

    init {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch { connect() }
    }

    override fun refreshData() {
        // Without both a signed-in user and an organization nothing is rebuilt, and tabs and page
        // data stay as they were.
        val user = UserSession.user ?: return
        val org = UserSession.organization ?: return

        userProfile.value = ProfilePageData(
            displayName = user.display_name,
            title = user.title,
            email = user.email,
            username = user.username,
            phone = user.mobile_phone,
            orgName = org.name,
            orgCode = org.organization_code
        )

        appInfo.value = AboutPageData(
            userName = user.display_name,
            orgName = org.name,
            appVersion = "0.27.20",
            buildNumber = "9635",
            serverURL = ApiRequest.SERVER_TARGET,
            currentYear = Calendar.getInstance().get(Calendar.YEAR)
        )

        // Each tab is marked selected when its id matches the open page, so the mark survives a
        // rebuild.
        val menuItems = mutableListOf(
            SettingsPage(1, 2131952296, selectedTab.value?.id == 1),
            SettingsPage(2, 2131952318, selectedTab.value?.id == 2),
            SettingsPage(3, 2131952320, selectedTab.value?.id == 3)
        )

        // Tab 4 goes in at index 1, right after tab 1, only on Android 13 or later with the flag
        // on.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            FeatureFlag.spanishTranslation.value as Boolean
        ) {
            menuItems.add(
                1,
                SettingsPage(4, 2131952312, selectedTab.value?.id == 4)
            )
        }

        tabs.value = menuItems

        // If the open page's tab is gone, for example tab 4 after the flag is turned off, the
        // selection is cleared.
        val currentSelected = selectedTab.value
        if (currentSelected != null) {
            val tabsList = tabs.value
            val stillExists = tabsList?.any { it.id == currentSelected.id } == true

            if (!stillExists) {
                selectedTab.value = null
            }
        }
    }

    fun cancelSaveJob() {
        if (::fetchNotificationSettingsJob.isInitialized) {
            fetchNotificationSettingsJob.cancel()
            // Cancelling does not touch the loading flag, so it is cleared here; a null pageData
            // stays null.
            pageData.value = pageData.value?.copy(isLoading = false)
        }
    }

    /**
     * Settings with no snapshot entry are skipped, and a change to null is never sent, because
     * only non-null new values are added.
     */
    fun buildChanges(): NotificationSettingChanges {
        val optionChanges = mutableListOf<OptionChange>()
        val optInChanges = mutableListOf<OptInChange>()
        val optOutChanges = mutableListOf<UniversalChange>()

        for (setting in settings.value ?: emptyList()) {
            val original = originalSettings[setting.notificationId] ?: continue

            if (original.selectedOptionId != setting.selectedOptionId) {
                val selectedOptionId = setting.selectedOptionId
                if (selectedOptionId != null) {
                    optionChanges.add(OptionChange(setting.notificationId, selectedOptionId))
                }
            }

            // Example: the snapshot has appOptIn false and the live setting has true, which gives
            // OptInChange(id, "app", true); an unchanged emailOptIn adds nothing.
            if (original.appOptIn != setting.appOptIn) {
                val appOptIn = setting.appOptIn
                if (appOptIn != null) {
                    optInChanges.add(
                        OptInChange(
                            setting.notificationId,
                            "APP".lowercase(),
                            appOptIn
                        )
                    )
                }
            }

            if (original.emailOptIn != setting.emailOptIn) {
                val emailOptIn = setting.emailOptIn
                if (emailOptIn != null) {
                    optInChanges.add(
                        OptInChange(
                            setting.notificationId,
                            "EMAIL".lowercase(),
                            emailOptIn
                        )
                    )
                }
            }
        }

        // If the snapshot was never filled, the lookup is null and differs from any page flag, so
        // the current flag is sent; with no page data on either side nothing is added.
        if (
            pageData.value?.appOptOutAll != originalOptOutAll[NotificationChannelType.APP]
        ) {
            pageData.value?.let {
                optOutChanges.add(
                    UniversalChange(
                        "APP".lowercase(),
                        it.appOptOutAll
                    )
                )
            }
        }

        if (
            pageData.value?.emailOptOutAll != originalOptOutAll[NotificationChannelType.EMAIL]
        ) {
            pageData.value?.let {
                optOutChanges.add(
                    UniversalChange(
                        "EMAIL".lowercase(),
                        it.emailOptOutAll
                    )
                )
            }
        }

        return NotificationSettingChanges(
            optionChanges = optionChanges,
            enrollmentChanges = optInChanges,
            globalPreferenceChanges = optOutChanges
        )
    }

    fun setOptIn(
        notificationId: String,
        type: NotificationChannelType,
        checked: Boolean
    ) {
        // Only the matching entry is copied before it is changed, so the snapshot and the old list
        // keep their values and observers receive a new list.
        val updated = settings.value?.map {
            if (it.notificationId == notificationId) it.copy() else it
        } ?: emptyList()

        val target = updated.firstOrNull {
            it.notificationId == notificationId
        }

        // An unknown notificationId leaves target null, so the list is reassigned without changes;
        // with null settings an empty list is assigned.
        when (type) {
            NotificationChannelType.APP -> target?.appOptIn = checked
            NotificationChannelType.EMAIL -> target?.emailOptIn = checked
        }

        settings.value = updated
    }

    fun setOptOutAll(
        type: NotificationChannelType,
        checked: Boolean
    ) {
        when (type) {
            NotificationChannelType.APP -> {
                // With no page data, the copy is null and the value stays null.
                pageData.value = pageData.value?.copy(
                    appOptOutAll = checked
                )
            }
            NotificationChannelType.EMAIL -> {
                pageData.value = pageData.value?.copy(
                    emailOptOutAll = checked
                )
            }
        }
    }

    // Maps a failed request to the dialog shown to the user
    suspend fun handleNetworkException(e: Exception, isFetching: Boolean) {
        when (e) {
            is UnknownHostException, is SocketTimeoutException, is ConnectException -> {
                // For connection failures, the dialog depends on whether isLoading is still true.
                if (isLoading.value == true) {
                    showDialog(2131953028, 2131953027)
                } else {
                    showDialog(2131952353, 2131952352)
                }
            }
            is ServerInMaintenanceException -> showDialog(2131952119, 2131952118)
            is ApiException -> {
                // An ApiException whose code is "Internet" gets the same dialog as a connection
                // failure while not loading; any other shows the exception's own message.
                if (e.code == "Internet") {
                    showDialog(2131952353, 2131952352)
                } else {
                    showDialog(2131953294, e.message)
                }
            }
            else -> {
                // Only exception types not matched above are reported; isFetching picks one of two
                // messages under the same title.
                reportException("NotificationSettingsViewModel", e)
                showDialog(2131953294, if (isFetching) 2131952402 else 2131952405)
            }
        }
    }

    fun updateNotificationSettings(data: NotificationSettingsData?) {
        val user = UserSession.user
        // A missing user or missing data leaves every value unchanged.
        if (user != null && data != null) {
            pageData.value = NotificationSettingsPageData(
                false,
                false,
                user,
                data.appOptOutAll,
                data.emailOptOutAll
            )
            settings.value = data.settings
            // Sections without subsections are not shown
            sections.value = data.sections.filter { it.subsections.isNotEmpty() }
        }
    }

    fun updateOriginalNotificationSettings(data: NotificationSettingsData?) {
        // Replaces the snapshot; null data empties it, so buildChanges then reports no per-setting
        // changes, and with duplicate notificationIds the last one wins.
        originalSettings = (data?.settings ?: emptyList()).associateBy(
            { it.notificationId },
            { it.copy() }
        )
        originalOptOutAll = mapOf(
            NotificationChannelType.APP to (data?.appOptOutAll ?: false),
            NotificationChannelType.EMAIL to (data?.emailOptOutAll ?: false)
        )
    }

    /**
     * Both overloads share the resource title; this one also takes the message from resources.
     */
    private suspend fun showDialog(title: Int, message: Int) {
        dialogChannel.send(
            BasicAlertDialogResourceStrings(
                title = androidx.appcompat.widget.FormattedResourceText(title),
                text = androidx.appcompat.widget.FormattedResourceText(message)
            )
        )
    }

    /**
     * Used for message text that is not a resource, such as an ApiException's message.
     */
    private suspend fun showDialog(title: Int, message: String) {
        dialogChannel.send(
            BasicAlertDialogResourceStrings(
                title = androidx.appcompat.widget.FormattedResourceText(title),
                text = FormattedText(message)
            )
        )
    }
}
