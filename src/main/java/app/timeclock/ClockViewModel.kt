/*
 * Records clock-ins and clock-outs for the current schedule as Timelog rows in Realm, checks what
 * must be done before users clock out, and links each clock event to a device location. clockIn
 * and clockOut each put their writes in one Realm transaction, then call sendClockLocation and
 * then finishLocationRequest. Those two share pendingRecords and pendingRequestId to group
 * location lookups made through PhotoGpsHelper. collectValidationErrors builds lunch, production
 * and document errors for the users being clocked out. Subclasses supply rows through getTimelog,
 * which the methods here look up by user id.
 */
package app.timeclock

import android.location.Location
import androidx.appcompat.widget.FormattedResourceText
import androidx.lifecycle.MutableLiveData
import app.actions.LocationProvider
import app.controls.ButtonColor
import app.analytics.ErrorReporter
import app.featureflags.AppState
import app.featureflags.PunchState as GpsTrackingLevel
import app.featureflags.UserSession
import app.multiselect.MultiselectItem
import app.multiselect.MultiselectViewModel
import app.photo.PhotoGpsHelper
import io.realm.kotlin.oneOf
import app.realm.ensureValid
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import app.util2.isEmpty
import app.realm.isNotEmpty
import app.schedule.ui.PhaseAction
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.models.unsynced.DocumentValidationError
import com.alritor.crewtracksandroid.models.unsynced.ShortcutValidationError
import com.alritor.crewtracksandroid.models.unsynced.ValidationError
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.services.ClockTrackingService
import com.google.gson.Gson
import io.realm.kotlin.where

abstract class ClockViewModel<T : MultiselectItem> : MultiselectViewModel<T>() {

    /**
     * Private backing field; loadingState hands out this same MutableLiveData object, so code
     * holding it can also post new states.
     */
    private val statusLiveData = MutableLiveData<LoadingState>()
    val loadingState: MutableLiveData<LoadingState>
        get() = statusLiveData

    /**
     * Starts as true, so observers see a ready state until something posts false.
     */
    val readyLiveData = MutableLiveData(true)

    /** Map of pending models to whether their location data has been handled. */
    val pendingRecords = mutableMapOf<AlritorModel<*>, Boolean>()
    /** Id of the pending location request from [PhotoGpsHelper]. */
    var pendingRequestId: Int? = null

    /**
     * Implemented by subclasses; getTimelog is the only lookup clockIn, clockOut,
     * updateTimelogFlag, isUserScheduled and getSignatureRecord use to find a user's timelog.
     */
    abstract fun getFileRecord(id: Int): FileRecord?

    abstract fun getTimelog(id: Int): Timelog?

    /** Returns a list of any validation errors to display on clock out, if any. */
    fun collectValidationErrors(
        usersToCheck: List<User>,
        refreshClockOutFragment: () -> Unit,
    ): List<ValidationError> {
        // With no current schedule or no organization there is nothing to check against, so the
        // result is an empty list rather than an error.
        val schedule = dateBoundCurrentSchedule ?: return emptyList()
        val organization = UserSession.organization ?: return emptyList()
        val errors = mutableListOf<ValidationError>()

        // Errors are added in a fixed order: lunch first, then production, then documents. The
        // caller receives them in that order.
        if (schedule.inEmployeeMode() || FeatureFlag.individualRequiredDocs.value) {
            // Validate lunch when in employee mode or when using required documents.
            val employeeTimelogRecords = usersToCheck.map { user ->
                realm.where<Timelog>()
                    .equalTo(Timelog::user_id, user.id)
                    .equalTo(Timelog::schedule_id, schedule.id)
                    .findFirstOrNull()
            }
            // A null entry means that user has no timelog on this schedule, and it adds no lunch
            // error.
            for (timelog in employeeTimelogRecords) {
                timelog?.validateLunch(realm, refreshClockOutFragment)?.let { errors.add(it) }
            }
        }

        // Despite its name, this is a Boolean. It is true when every user must enter production.
        // With the flag on, the setting comes from the schedule; with the flag off, it comes from
        // the organization. In both cases employee production must also be enabled on the
        // schedule.
        val usersToValidateProduction =
            if (FeatureFlag.individualEmployeeProduction.value) {
                schedule.enable_employee_production && schedule.require_all_user_production_entry
            } else {
                schedule.enable_employee_production && organization.schedule_require_all_user_production_entry
            }

        // Covers the case where production is not required from everyone but the foreman is among
        // the checked users. Example: users 5 and 9 with assigned_foreman 9 gives true, and only
        // user 9 is checked below.
        val foremanProductionAndEnabled =
            FeatureFlag.individualEmployeeProduction.value &&
            !usersToValidateProduction &&
            schedule.enable_employee_production &&
            usersToCheck.any { it.id == schedule.assigned_foreman }

        if (schedule.productionFeatureEnabled &&
            (usersToValidateProduction || foremanProductionAndEnabled)) {
            // Validate production requirements for users in the schedule.
            val phaseIdOf = PhasesSchedule::phase_id
            // Collects the ids of every phase linked to this schedule through PhasesSchedule rows.
            val phaseIds = realm.where<PhasesSchedule>()
                .equalTo(PhasesSchedule::schedule_id, schedule.id)
                .findAllAsList()
                .map { phaseIdOf.get(it) }
                .toTypedArray()
            // Keeps only phases that are still editable on the schedule's local date. Phases that
            // can no longer be edited never produce production errors.
            val phasesInSchedule =
                realm.where<Phase>().apply { oneOf("id", phaseIds) }.findAllAsList().filter { phase ->
                    phase.getFieldEditableState(schedule.dateForLocalTime, realm) ==
                        Phase.EditableState.EDITABLE
                }
            val editablePhaseIds = phasesInSchedule.map { it.id }.toTypedArray()
            // Loads the PhasesSchedule rows again, this time limited to the editable phases, so
            // each remaining row is one phase to check.
            val phasesSchedules = realm.where<PhasesSchedule>()
                .equalTo(PhasesSchedule::schedule_id, schedule.id)
                .apply { oneOf("phase_id", editablePhaseIds) }
                .findAllAsList()
            for (phasesSchedule in phasesSchedules) {
                val phase = realm.where<Phase>().equalTo("id", phasesSchedule.phase_id)
                    .findFirstOrNull()?.also { it.ensureValid() }
                // Covers both a phase that was not found and a phase with no unit type.
                if (phase?.unit_type == null) {
                    // Skip phases missing a unit type or job.
                    continue
                }
                // A phase whose job row is missing is skipped the same way.
                val job = realm.where<Job>().equalTo("id", phase.job_id)
                    .findFirstOrNull()?.also { it.ensureValid() }
                    ?: continue

                val usersToValidate =
                    if (foremanProductionAndEnabled)
                        usersToCheck.filter { it.id == schedule.assigned_foreman }
                    else usersToCheck

                // One error is added per user and phase with no IndividualProduction row for this
                // schedule. For example, two users and three phases can give up to six errors.
                for (user in usersToValidate) {
                    val productionMissing = realm.where<IndividualProduction>()
                        .equalTo(IndividualProduction::schedule_id, schedule.id)
                        .equalTo(IndividualProduction::phase_id, phasesSchedule.phase_id)
                        .equalTo(IndividualProduction::user_id, user.id)
                        .isEmpty()
                    // The session user gets a message without a name, and other users are named in
                    // theirs. Job and phase names fill the rest of the text in both cases.
                    val message =
                        if (user.id == UserSession.userId) {
                            FormattedResourceText(R.string.damage_sign_out_zero_production, job.name, phase.name)
                        } else {
                            FormattedResourceText(R.string.sign_out_zero_production, user.display_name, job.name, phase.name)
                        }
                    if (productionMissing) {
                        errors +=
                            ShortcutValidationError(
                                ValidationError.Type.Production,
                                message,
                                PhaseAction(phase, 2),
                            )
                    }
                }
            }
        }

        // Document checks need the flag, an organization setting of zero or more, and the
        // documents feature enabled on the schedule.
        if (FeatureFlag.individualRequiredDocs.value &&
            organization.schedule_feature_documents >= 0 &&
            schedule.documentsFeatureEnabled
        ) {
            // Validate each required document.
            val documentErrors = HashMap<Int, DocumentValidationError>()

            // documentErrors is keyed by document id, so each document yields at most one
            // DocumentValidationError, listing all affected users.
            val assocDocs = schedule.getAssociatedDocuments(realm)
            for (document in assocDocs) {
                // Only users who are also being clocked out now are kept. Other users who still
                // owe this document are ignored here.
                val usersThatNeedToSubmit = document.getUsersThatNeedToSubmit(schedule.id, realm)

                val filteredUsers = mutableListOf<User>()
                for (user in usersThatNeedToSubmit) {
                    if (usersToCheck.any { it.id == user.id }) {
                        filteredUsers.add(user)
                    }
                }

                if (filteredUsers.isNotEmpty()) {
                    documentErrors[document.id] =
                        DocumentValidationError(
                            document.name,
                            document.folderPath,
                            filteredUsers.map {
                                // Each user who has not submitted gets a green mark-as-submitted
                                // button that opens the document for that user.
                                DocumentValidationError.User(
                                    it.display_name,
                                    null,
                                    ValidationError.ButtonDefinition(
                                        FormattedResourceText(R.string.mark_as_submitted),
                                        ButtonColor.Green,
                                        DocumentOpener(document, it, 0),
                                    )
                                )
                            }.toMutableList()
                        )
                }
            }

            // Only submissions for this schedule from checked users and associated documents are
            // considered.
            val submissions = realm.where<DocumentSubmission>()
                .equalTo(DocumentSubmission::schedule_id, schedule.id)
                .apply {
                    oneOf("user_id", usersToCheck.map { it.id }.toTypedArray())
                    oneOf("document_id", assocDocs.map { it.id }.toTypedArray())
                }
                .findAllAsList()
            for (submission in submissions) {
                // A submission is reported only when its own validation returns problems.
                if (submission.validate(realm).isNotEmpty()) {
                    // A submission that points at a document id with no row throws
                    // RealmObjectMissingException instead of being skipped.
                    val document = realm.where<Document>().equalTo("id", submission.document_id)
                        .findFirstOrNull()?.also { it.ensureValid() }
                        ?: throw RealmObjectMissingException(
                            Document::class.java,
                            "id #${submission.document_id}",
                        )
                    val docError = documentErrors[document.id]
                    // Adds the submission's user to the document's existing error entry, or
                    // creates a new entry when the document had none.
                    if (docError != null) {
                        docError.usersWithError.add(
                            DocumentValidationError.User(
                                submission.getUserDisplayName(realm) ?: "",
                                submission.name,
                                ValidationError.ButtonDefinition(
                                    FormattedResourceText(R.string.review),
                                    ButtonColor.Orange,
                                    DocumentOpenAction(document, submission, 0),
                                )
                            )
                        )
                        // Keeps the user list sorted by name after each addition, since this entry
                        // may already hold users from the missing-submission pass.
                        if (docError.usersWithError.size > 1) {
                            docError.usersWithError.sortWith(
                                Comparator { first, second -> compareValues(first.userName, second.userName) }
                            )
                        }
                    } else {
                        documentErrors[document.id] =
                            DocumentValidationError(
                                document.name,
                                document.folderPath,
                                mutableListOf(
                                    DocumentValidationError.User(
                                        submission.getUserDisplayName(realm) ?: "",
                                        submission.name,
                                        ValidationError.ButtonDefinition(
                                            FormattedResourceText(R.string.review),
                                            ButtonColor.Orange,
                                            DocumentOpenAction(document, submission, 1),
                                        )
                                    )
                                )
                            )
                    }
                }
            }
            // Document errors are sorted by document name and placed after all lunch and
            // production errors.
            errors.addAll(
                documentErrors.values.toList().sortedWith(
                    Comparator { first, second -> compareValues(first.name, second.name) }
                )
            )
        }

        return errors
    }

    /**
     * Sends or requests a location for one clock event. A known location is sent directly;
     * otherwise a lookup is started or joined.
     */
    internal fun sendClockLocation(
        location: Location?,
        user: User,
        timelog: Timelog,
        newClockIn: Boolean,
    ) {
        // The server action is "in" or "out" only when the clocked user is the session user. When
        // one user clocks another, action is null.
        val action =
            if (newClockIn &&
                UserSession.userId == user.id) "in"
            else if (!newClockIn &&
                UserSession.userId == user.id) "out"
            else null

        // A location that was already captured is sent only for the session user's own punch; with
        // a null action nothing is sent.
        if (location != null) {
            if (action != null) LocationProvider.sendLocationEventToServer(location, action)
        } else if (user.gpsTrackingLevel >= GpsTrackingLevel.OnPunch) {
            // With no pending records, a single-event request is made. Otherwise the event joins
            // the shared request, which is created on first use and kept in pendingRequestId.
            if (pendingRecords.isEmpty()) {
                PhotoGpsHelper.requestClockEventLocation(timelog.rid, newClockIn, action)
            } else {
                pendingRequestId?.let { currentRequestId ->
                    PhotoGpsHelper.addClockEventToLocationRequest(
                        currentRequestId,
                        timelog.rid,
                        newClockIn,
                    )
                } ?: run {
                    val requestId =
                        PhotoGpsHelper.submitLocationRequest(
                            listOf(timelog.rid),
                            newClockIn,
                        )
                    pendingRequestId = requestId
                }
            }
        }
    }

    /**
     * Marks the user's pending record as handled. Once every pending record is handled, it closes
     * the shared location request.
     */
    internal fun finishLocationRequest(userId: Int) {
        // Records are matched by comparing the model's id with the user id.
        pendingRecords.keys.find { it.id == userId }?.let {
            if (pendingRecords[it] != null) {
                pendingRecords.keys.find { rid ->
                    rid.id == userId
                }?.let { rid ->
                    pendingRecords[rid] = true
                }
            }
        }

        // The check on an empty map stops an empty map from closing a request, since an empty map
        // has no false values.
        if (!pendingRecords.isEmpty() &&
            !pendingRecords.values.contains(false)
        ) {
            // Clears the map before completing the request, so the next clock event starts a new
            // batch.
            pendingRecords.clear()
            pendingRequestId?.let { requestId ->
                PhotoGpsHelper.completeLocationRequest(requestId)
                pendingRequestId = null
            }
        }
    }

    /** Clocks in the user from [clockEventData], creating a [Timelog] if none exists. */
    fun clockIn(
        activity: AlritorActivity?,
        clockEventData: ClockEventData,
        onFinish: (() -> Unit)?,
    ) {
        // Without a current schedule the call returns before opening a transaction, and onFinish
        // is not called.
        val schedule = dateBoundCurrentSchedule ?: return
        // A time from clockEventData takes priority over the schedule's current time.
        val now = clockEventData.atTime ?: schedule.getNowOnScheduleDate()
        // Offset between the schedule's current time and the clock-in time.
        val markAsAdjustment =
            (FeatureFlag.individualDataEntry.value || FeatureFlag.crewLeadLunchStartStop.value)
        // The adjustment is kept only when either flag is on. Example: a schedule time of 1000 and
        // a clock-in time of 940 give an adjustment of 60.
        val adjustment =
            if (markAsAdjustment) schedule.getNowOnScheduleDate(false) - now
            else null

        // The photo record, the SchedulesUser row and the timelog are all written in this one
        // transaction.
        realm.beginTransaction()

        val clockInGeofenceData = clockEventData.geofenceData
        // A photo is stored only when one was taken, with the clock location as JSON and its
        // accuracy, if a location is known.
        val startFile = clockEventData.photo?.let { photo ->
            FileRecord.createFromBitmap(
                photo,
                0,
                schedule.id,
                realm,
                clockInGeofenceData?.clockLocation?.let { location -> Gson().toJson(Coordinates(location)) },
                clockInGeofenceData?.clockLocation?.accuracy?.toDouble(),
            )
        }

        // Ensure we have a `SchedulesUser` for this user.
        val user = clockEventData.user
        // The user is added to the schedule only if not already linked, so repeated clock-ins do
        // not create duplicate SchedulesUser rows.
        if (realm.where<SchedulesUser>()
                .equalTo(SchedulesUser::schedule_id, schedule.id)
                .equalTo(SchedulesUser::user_id, user.id)
                .isEmpty()
        ) {
            SchedulesUser(schedule.id, user.id).insert(realm)
        }

        // Reuse the user's existing timelog, or create a new one.
        val timelog = getTimelog(user.id)
        // An existing timelog gets its clock-in time reset to now. The new-row fields below apply
        // only when no timelog was returned.
        timelog?.setClockIn(realm, schedule, now)
        // A new Timelog is built and inserted when the user had no timelog or when
        // updateClockInData returns null.
        val newTimelog =
            timelog?.updateClockInData(clockEventData, startFile, realm)
            ?: Timelog(
                user_id = user.id,
                clock_in = now,
                schedule_id = schedule.id,
                adjustment = adjustment,
                start_file_id = startFile?.id,
                start_user_id = UserSession.userId,
                device_id = UserSession.deviceId,
                clock_in_location =
                    clockInGeofenceData?.clockLocation?.let { location -> Gson().toJson(Coordinates(location)) },
                distance_to_location_accuracy =
                    clockInGeofenceData?.clockLocation?.accuracy?.toDouble(),
                distance_to_geofence = clockInGeofenceData?.distanceToJob,
                geofence_polygon = clockInGeofenceData?.jobCoordinates?.let { Gson().toJson(it) },
                geofence_size = clockInGeofenceData?.jobGeofenceSize,
                geofence_violation = clockInGeofenceData?.insideGeofence,
                explanation = clockInGeofenceData?.outsideGeofenceExplanation,
                offline_mode = !FeatureFlag.geofencing.value,
                no_geofence = !user.geofence_enabled,
                disabled = clockInGeofenceData?.jobGeofenceDisabled ?: false,
                no_location = clockInGeofenceData?.clockLocation == null,
                supervisor_bypass = clockInGeofenceData?.supervisorBypassed ?: false,
                no_location_required = user.gpsTrackingLevel == GpsTrackingLevel.None,
            ).insert(realm)

        // The location work runs only after the commit, so it sees the saved timelog.
        realm.commitTransaction()

        sendClockLocation(
            clockInGeofenceData?.clockLocation,
            user,
            newTimelog,
            true,
        )
        // Called after sendClockLocation so this user's record can be marked handled and a
        // finished batch closed.
        finishLocationRequest(user.id)

        // The tracking service is started only when an activity is passed. onFinish always runs
        // last.
        activity?.let { ClockTrackingService.start(it, user) }
        onFinish?.invoke()
    }

    fun clockOut(
        activity: AlritorActivity?,
        clockOutData: ClockEventData,
        onFinish: (() -> Unit)?,
    ) {
        // Returns without writing anything when there is no schedule or the organization has no
        // lunch threshold.
        val schedule = dateBoundCurrentSchedule ?: return
        val requiredMinimumLunchThreshold =
            UserSession.organization?.required_minimum_lunch_threshold ?: return
        val now = clockOutData.atTime ?: schedule.getNowOnScheduleDate()
        // The end photo and all timelog changes share one transaction.
        realm.beginTransaction()
        val clockOutGeofenceData = clockOutData.geofenceData
        val endFile =
            clockOutData.photo?.let { photo ->
                FileRecord.createFromBitmap(
                    photo,
                    1,
                    schedule.id,
                    realm,
                    clockOutGeofenceData?.clockLocation?.let { location -> Gson().toJson(Coordinates(location)) },
                    clockOutGeofenceData?.clockLocation?.accuracy?.toDouble(),
                )
            }

        val user = clockOutData.user
        val timelog = getTimelog(user.id)
        // A missing timelog is reported instead of clocking out.
        if (timelog != null) {
            // End any lunch in progress before clocking out.
            timelog.endLunchInProgress(realm)

            timelog.setClockOut(realm, schedule, now)
            timelog.updateClockOutData(clockOutData, endFile, realm)
            // Adds the schedule's minimum lunch automatically when none was taken and the shift
            // reached the threshold. Example: a threshold of 18000 and 19000 total seconds set the
            // lunch; 17000 seconds do not.
            if (timelog.lunch == null &&
                schedule.require_lunch &&
                schedule.minimum_lunch != 0 &&
                timelog.getTotalSeconds(schedule) >= requiredMinimumLunchThreshold
            ) {
                timelog.setLunch(realm, schedule.minimum_lunch)
            }
        } else {
            ErrorReporter.reportException(
                "Timeclock",
                (IllegalStateException("Tried to clock out user ${user.id} with no timelog")),
            )
        }
        // The transaction is committed even when no timelog was found, so the end photo is still
        // saved.
        realm.commitTransaction()

        // Location is sent only when a timelog exists, but finishLocationRequest runs either way.
        timelog?.let {
            sendClockLocation(
                clockOutGeofenceData?.clockLocation,
                user,
                timelog,
                false,
            )
        }
        finishLocationRequest(user.id)

        activity?.let { ClockTrackingService.start(it, user) }
        onFinish?.invoke()
    }

    /**
     * Does nothing, not even open a transaction, when the user has no timelog.
     */
    fun updateTimelogFlag(userId: Int, injured: Boolean) {
        getTimelog(userId)?.let { timelog ->
            realm.beginTransaction()
            timelog.update(realm, Timelog::injury, injured)
            realm.commitTransaction()
        }
    }

    /**
     * True only when the user has a timelog and a SchedulesUser row for
     * AppState.selectedScheduleId.
     */
    fun isUserScheduled(userId: Int): Boolean =
        getTimelog(userId) != null && realm.where<SchedulesUser>()
            .equalTo(SchedulesUser::schedule_id, AppState.selectedScheduleId)
            .equalTo(SchedulesUser::user_id, userId)
            .isNotEmpty()

    /**
     * Empty default hook for subclasses to override.
     */
    open fun onRefresh() {}

    /** The page came back to the foreground: reload the rows. */
    open fun onResumed() = refresh()

    /** The signature photo of [userId]'s timelog on this schedule, if one was taken. */
    fun getSignatureRecord(userId: Int): FileRecord? =
        getTimelog(userId)?.signature_photo_id?.let { id ->
            realm.where<FileRecord>().equalTo("id", id).findFirstOrNull()
        }

    open fun onDestroyed() {}

    /** Forgets the clock event in progress: its open location request and pending records (TimeclockPermissionCallback). */
    fun clear() {
        // Completes any open request before forgetting its id, so it is not left open in
        // PhotoGpsHelper.
        pendingRequestId?.let { PhotoGpsHelper.completeLocationRequest(it) }
        pendingRequestId = null
        pendingRecords.clear()
    }

    open fun onScheduleLoaded() {}

    /**
     * Stores the current time as whole epoch seconds in lunch_start. A null timelog is ignored.
     */
    fun setTimelogTimestamp(timelog: Timelog?) {
        if (timelog == null) {
            return
        }
        realm.beginTransaction()
        timelog.update(realm, Timelog::lunch_start, (System.currentTimeMillis() / 1000).toInt())
        realm.commitTransaction()
    }

    /**
     * Pass beginTransaction = false when the caller already holds an open Realm transaction. The
     * caller must then commit it.
     */
    fun endLunch(
        timelog: Timelog?,
        beginTransaction: Boolean = true,
    ) {
        timelog?.also { safeTimelog ->
            if (beginTransaction) realm.beginTransaction()
            safeTimelog.endLunchInProgress(realm)
            if (beginTransaction) realm.commitTransaction()
        }
    }

    companion object {
        /**
         * With geofencing switched off, this is always false. Otherwise it is true if any user has
         * geofencing enabled and tracks location on punch or more often.
         */
        fun requiresGeofencing(users: List<User>): Boolean =
            if (!FeatureFlag.geofencing.value) {
                false
            } else {
                users.any {
                    it.geofence_enabled && it.gpsTrackingLevel >= GpsTrackingLevel.OnPunch
                }
            }
    }
}
