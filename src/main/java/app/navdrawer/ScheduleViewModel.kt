/*
 * Builds the navigation drawer's state for the current schedule and holds the main screen's shared
 * UI state. refreshData reopens the base Realm if it is closed and picks the first page from the
 * schedule's enabled features. It then filters the mobile custom reports by user type and job
 * types, following schedule to PhasesSchedule to Phase to Job, and publishes one
 * NavigationDrawerData, carrying some fields over from the previous value. A second Realm on the
 * notifications config is replaced and given its listener on each onResume and is closed in
 * onCleared. Several properties alias the same LiveData or CaptureSession objects, so a write
 * through one name is seen through all of them.
 */
package app.navdrawer

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.camera.CaptureSession
import app.featureflags.RealmConfigs
import app.featureflags.UserSession
import app.paging.PagingController
import app.photo.PhotoCache
import app.picker.ChangeListener
import app.report.CustomReportState
import app.ui.compose.ScheduleViewModel as BaseScheduleViewModel
import app.ui.SharedState
import app.util2.addPropertyEqualTo
import app.util2.findAllAndRegister
import app.util2.mapWithSelector
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.CustomReport
import com.alritor.crewtracksandroid.models.CustomReportsJobType
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup
import com.alritor.crewtracksandroid.models.unsynced.Notification
import io.realm.Realm
import ui.dialog.DialogExtensions

class ScheduleViewModel : BaseScheduleViewModel() {

    /**
     * refreshData replaces this value whole, but first reads the old one to carry over
     * inScheduleMode, the previous pages and the selected page.
     */
    val uiState = MutableLiveData(NavigationDrawerData())
    /**
     * When set, this wins over the old value's pageRes in selectedPage. When null, the page
     * selected before stays selected.
     */
    var selectedId: Int? = null

    override fun refreshData() {
        val user = UserSession.user
        val organization = UserSession.organization
        // A closed Realm cannot be queried, so a fresh default instance is opened and the base
        // listener is registered on it again before any query below.
        if (realm.isClosed) {
            realm = Realm.getDefaultInstance()
            realm.addChangeListener(realmChangeListener)
        }
        
        // With no schedule the query uses id 0. The result gates miscEnabled, so the misc page
        // shows only when the feature is on and at least one group row exists.
        val hasPropertyGroup = realm.where(SchedulesPropertyGroup::class.java).addPropertyEqualTo(SchedulesPropertyGroupScheduleIdProperty, schedule?.id ?: 0).count() > 0L

        // first page to show for this schedule, picked from its enabled features
        val firstButtonId = schedule?.let {
            // The first enabled feature in this order wins. For example, with time clock and time
            // assignment off but jobs and notes on, the result is schedule_details. Documents
            // count only when the organization's schedule_feature_documents is zero or more. A
            // null organization gives -1, so that branch is skipped.
            when {
                it.timeclockFeatureEnabled -> if (it.inEmployeeMode()) R.string.punch_in else R.string.punch_in_out
                it.timeAssignmentFeatureEnabled -> R.string.direct_assignments
                it.jobsFeatureEnabled -> R.string.schedule_details
                it.notesFeatureEnabled -> R.string.notes
                it.documentsFeatureEnabled && (organization?.schedule_feature_documents ?: -1) >= 0 -> R.string.add_document
                it.miscFeatureEnabled -> R.string.misc
                else -> null
            }
        }

        // This is null when there is no schedule or no listed feature is enabled. It is only used
        // as the fallback for previousSchedulePage.
        val initialPageInfo = firstButtonId?.let {
            PageInfo(it, null)
        }

        // With the flag off the list is empty, so every custom report field below is empty or
        // false.
        val customReports: List<CustomReport> = if (FeatureFlag.customReports.value) {

            val customReportsJobTypeRealmResults = realm.where(CustomReportsJobType::class.java).findAllAndRegister()
            // Every report id that has any job type link, with one entry per link row. No
            // active-job filter is applied here.
            val customReportsRelevantToActiveJobs = customReportsJobTypeRealmResults.map { it.custom_report_id }

            // Job type ids reached through the schedule's phases and their jobs. Duplicates are
            // kept, which does not matter because the list is only tested for membership.
            val jobTypeIdsScheduledOnThisSchedule: List<Int> =
                    if (schedule != null) {
                        // schedule is read again with !!, so this relies on it still being
                        // non-null after the check above.
                        val phasesRealmList = realm.where(PhasesSchedule::class.java).addPropertyEqualTo(PhasesScheduleScheduleIdProperty, schedule!!.id).findAllAndRegister()
                        val phaseIdList = phasesRealmList.map { it.phase_id }

                        val phaseRealmQuery = realm.where(Phase::class.java)
                        phaseRealmQuery.`in`("id", phaseIdList.toTypedArray())
                        val realmResults: List<Phase> = phaseRealmQuery.findAllAndRegister()
                        val jobIdList: List<Int> = realmResults.map { it.job_id }

                        val jobRealmQuery = realm.where(Job::class.java)
                        jobRealmQuery.`in`("id", jobIdList.toTypedArray())
                        val jobsList: List<Job> = jobRealmQuery.findAllAndRegister()
                        val jobTypeIds: List<Int> = jobsList.map { it.job_type_id }
                        jobTypeIds
                    } else
                        listOf()

            // jobTypeIdsWithActiveJobs is used to hide custom reports relevant only to inactive jobs
            val activeJobs = realm.where(Job::class.java).addPropertyEqualTo(JobActiveProperty.INSTANCE, true).findAllAndRegister()
            val jobTypeIdsWithActiveJobs: List<Int> = activeJobs.map { it.job_type_id }

            val customReportQuery =
                realm.where(CustomReport::class.java).addPropertyEqualTo(CustomReportMobileProperty.INSTANCE, true)
            // The user's type must be at least the report's
            customReportQuery.lessThanOrEqualTo("user_type_id", user?.user_type_id ?: 0)
            // Job-specific reports with job type links pass only on a matching job type. All other
            // reports pass. Example: a report linked to types 3 and 5 that is schedule-specific
            // shows when this schedule's jobs include type 5. If it is not schedule-specific, it
            // shows when any active job anywhere has type 3 or 5.
            ArrayList(
                customReportQuery.findAllAndRegister().filter {
                                customReport ->
                            if (customReport.job_specific &&
                                    customReportsRelevantToActiveJobs.contains(customReport.id)) {
                                // The job type ids linked to this one report, found by scanning
                                // every link row.
                                val customReportJobTypeIds =
                                    customReportsJobTypeRealmResults.filter { it.custom_report_id == customReport.id }.map { it.job_type_id }
                                if (customReport.schedule_specific) {
                                    jobTypeIdsScheduledOnThisSchedule.any {
                                        customReportJobTypeIds.contains(it)
                                    }
                                } else {
                                    customReportJobTypeIds.any {
                                        jobTypeIdsWithActiveJobs.contains(it)
                                    }
                                }
                            } else
                                true
                        },
).mapWithSelector { it.name }

        } else {
            listOf()
        }

        // A local copy lets the when branches below use it as non-null after the null check.
        val currentSchedule = schedule

        // Primary reports become their own drawer entries, split into schedule-specific and
        // global. Non-primary ones only enable the matching reports page. telriLorEnabled needs a
        // user type above 1, so a null user, read as 0, disables it.
        val navigationDrawerData = NavigationDrawerData(
            userName = user?.display_name ?: "",
            orgName = organization?.name ?: "",
            // The page AlritorActivity.showPageTitle selected stays selected
            selectedPage = SelectedPageInfo(selectedId ?: uiState.value?.selectedPage?.pageRes, pageInfo.customReport?.customReportId),
            scheduleId = schedule?.id,
            scheduleDate = schedule?.date,
            timeClockEnabled = schedule?.timeclockFeatureEnabled ?: false,
            jobsEnabled = schedule?.jobsFeatureEnabled ?: false,
            timeAssignmentEnabled = schedule?.timeAssignmentFeatureEnabled ?: false,
            timeEntriesEnabled = if (FeatureFlag.timeEntries.value) {
                // Time entries follow the time assignment feature, but only while the timeEntries
                // flag is on.
                schedule?.timeAssignmentFeatureEnabled ?: false
            } else {
                false
            },
            productionEnabled = schedule?.productionFeatureEnabled ?: false,
            equipmentEnabled = schedule?.equipmentFeatureEnabled ?: false,
            notesEnabled = schedule?.notesFeatureEnabled ?: false,
            materialsEnabled = schedule?.materialsFeatureEnabled ?: false,
            documentsEnabled = schedule?.documentsFeatureEnabled ?: false,
            miscEnabled = (schedule?.miscFeatureEnabled ?: false) && hasPropertyGroup,
            pelviRioEnabled = schedule?.pelviRioFeatureEnabled ?: false,
            scheduleAction =
                when {
                    // The first match wins. A supervisor gets Approve once the foreman has
                    // submitted and SubmitAndApprove before. A foreman gets Submit before
                    // submission and Locked after. In employee mode under individualDataEntry
                    // there is no action.
                    currentSchedule==null -> null
                    user == null -> null
                    FeatureFlag.individualDataEntry.value && schedule?.inEmployeeMode(user) == true -> null
                    currentSchedule.inSupervisorMode(user) && currentSchedule.foreman_submitted -> ReportType.Approve
                    currentSchedule.inSupervisorMode(user) && !currentSchedule.foreman_submitted -> ReportType.SubmitAndApprove
                    !currentSchedule.foreman_submitted && currentSchedule.inForemanMode(user) -> ReportType.Submit
                    else -> ReportType.Locked
                },
            telriLorEnabled = FeatureFlag.telriLor.value && (user?.user_type_id ?: 0) > 1,
            inEmployeeMode = FeatureFlag.individualDataEntry.value && (schedule?.inEmployeeMode() ?: false),
            timecardEnabled = FeatureFlag.webTimecard.value &&(user?.enable_timecard == true || user?.enable_timecard_production_units == true),
            inScheduleMode = uiState.value?.inScheduleMode ?: false,
            scheduleCustomReports = customReports.filter { it.is_primary && it.schedule_specific }
                .map { CustomReportPageInfo(it.id, it.short_name, R.drawable.ic_circle_mini) },
            scheduleReportsPageEnabled = customReports.any { !it.is_primary && it.schedule_specific },
            globalCustomReports = customReports.filter { it.is_primary && !it.schedule_specific }
                .map { CustomReportPageInfo(it.id, it.short_name, R.drawable.ic_circle_mini) },
            globalReportsPageEnabled = customReports.any { !it.is_primary && !it.schedule_specific },
            previousSchedulePage = uiState.value?.previousSchedulePage ?: initialPageInfo,
            previousGlobalPage = uiState.value?.previousGlobalPage ?: PageInfo(2131952325, null)
        )

        // Assigning value directly means refreshData has to run on the main thread, as
        // MutableLiveData.setValue requires.
        uiState.value = navigationDrawerData
    }

    /**
     * There is a single capture session. cameraSession and captureSession return this same object,
     * and onCleared cancels it.
     */
    val resources = CaptureSession()
    // The in-app camera of the main screen
    val cameraSession: CaptureSession get() = resources

    /** Title of the page the toolbar shows (the clock-in page shows the employee clock title). */
    var selectedPageRes = 0

    /** The custom report on screen, and the reports under it on the back stack. */
    val pageInfo = ReportPageState()

    /** Dialogs shown over the main screen; the last one is on top. */
    val dialogs = MutableLiveData<List<DialogExtensions>>(emptyList())
    /** The page fragments open in the activity; one with unsaved changes makes a queued action ask first. */
    val openPages = MutableLiveData<List<app.ui.compose.AlritorPageFragment>>(emptyList())

    /**
     * minus drops only the first element equal to dialog. If the list is null, the value stays
     * null.
     */
    fun dismiss(dialog: DialogExtensions) {
        dialogs.value = dialogs.value?.minus(dialog)
    }

    /** Whether the notification panel under the toolbar's bell is open. */
    val panelOpen = MutableLiveData(false)

    /** What lies over the page (the notification panel) is open. */
    val overlayOpen: MutableLiveData<Boolean> get() = panelOpen

    // The notification centre's list, filled page by page by stateFlow's handlers
    val loadingState = mutableStateOf(NotificationListState())

    /**
     * This reads the current value each call, as getFilterState also does.
     */
    fun state(): NotificationListState = loadingState.value

    fun getFilterState(): NotificationListState = loadingState.value

    /**
     * The starting cursor is read once, when the controller is built. loadingState must therefore
     * be declared above this line, or it would not be initialized yet.
     */
    val stateFlow = PagingController<Notification>(
            getFilterState().cursor,
            PageUpdateHandler(this, 1),
            OnRequestNextAction(this, null),
            OnRefreshAction(this, null),
            GetNextKeyAction(this, null),
            NotificationErrorHandler(this),
            NotificationAppendHandler(this),
            NotificationReplaceHandler(this))

    // The notification pages' loader, as the notification components name it
    val reportsState get() = stateFlow

    val captureSession: CaptureSession get() = resources

    /**
     * onResume caps this at 99. badgeCountState is not written in this class.
     */
    val unseenCountState = MutableLiveData(0)
    val badgeCountState = MutableLiveData(0)

    // The same states under the names the compiled activity content (app/pdf/listeners/Activity*Content.java) reads
    @JvmField val navigationDrawerData: MutableLiveData<NavigationDrawerData> = uiState
    @JvmField val photosVisible: MutableLiveData<Boolean> = panelOpen
    @JvmField val count: MutableLiveData<Int> = unseenCountState
    @JvmField val toolbars: MutableLiveData<List<DialogExtensions>> = dialogs
    val notificationListState: NotificationListState get() = loadingState.value

    /**
     * Opened when the view model is built. Its change listener is only added in onResume.
     */
    var realm2 = Realm.getInstance(RealmConfigs.notificationsConfig)

    private val realmChangeListener2 = ChangeListener(this, 6)

    val listItems = MutableLiveData<List<Any>>(emptyList())

    /**
     * A NullPointerException from removing the listener is swallowed so that the close and cancel
     * calls still run. super.onCleared comes last.
     */
    override fun onCleared() {
        try {
            realm2.removeChangeListener(realmChangeListener2)
        } catch (_: NullPointerException) { }

        realm2.close()

        resources.tryCancel(true)

        super.onCleared()
    }

    /**
     * The old instance is closed first, with any exception only printed, and then a new one is
     * opened with the listener. Each resume therefore ends with one open notifications Realm that
     * has one listener.
     */
    override fun onResume(owner: LifecycleOwner) {
        try {
            realm2.close() // clean up existing realm
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        realm2 = Realm.getInstance(RealmConfigs.notificationsConfig)
        realm2.addChangeListener(realmChangeListener2)
        val count = Notification.unseenCount()
        // For example, 150 unseen notifications show as 99.
        unseenCountState.value = if (count > 99) 99 else count

        // load a pending image, if one is waiting
        val pendingUri = SharedState.pendingUri
        // The pending uri and the related shared fields are cleared before the image loads, so a
        // later resume does not load the same image again.
        if (pendingUri != null) {
            SharedState.pendingUri = null
            SharedState.lastErrorCode = 0
            SharedState.selectedId = null
            PhotoCache.instance.getImage(pendingUri, callback = PageUpdateHandler(this, 0))
        }

        // The base resume handling runs only after the notification Realm and count are ready.
        super.onResume(owner)
    }
}
