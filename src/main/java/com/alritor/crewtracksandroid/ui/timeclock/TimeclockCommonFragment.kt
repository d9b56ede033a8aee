/*
 * Base fragment for timeclock pages that walks a user through clocking in or out. startClockIn,
 * and validateAndClockOut followed by startClockOut, check the schedule, the user's state, the
 * location permission and settings, and geofencing in turn. Each then hands a ClockEventData to
 * performClockIn or performClockOut, which may go through the camera first and end in the
 * ClockViewModel that subclasses provide. A clock-out without a photo passes through a
 * confirmation dialog, a signature dialog and an injury question before the model's clockOut runs.
 * onResume starts the model's refresh and, when geofencing is on, fused location updates; onPause
 * stops both, and the dialog fields let dismissDialogs close every open prompt at once.
 */
package com.alritor.crewtracksandroid.ui.timeclock

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.edit
import app.dialog.AlertDialogBuilder
import app.analytics.AnalyticsLogger
import app.analytics.ErrorReporter
import app.controls.ButtonColor
import app.dialog.DialogButton
import app.dialog.MessageDialogFragment
import app.dialog.SignatureDialog
import app.dialog.ValidationErrorsDialog
import app.report.TimeclockSignatureCallback
import app.featureflags.AppState
import app.featureflags.PunchState as GpsTrackingLevel
import app.featureflags.UserSession
import app.geofence.GeofenceJobSelectionDialog
import app.geofence.ClockOutGeofenceDialog
import app.geofence.GeofenceTimelogData
import app.timeclock.GeofenceDataHandler
import app.location.LocationThread
import app.schedule.ScheduleDates
import app.time.TimeFormat
import app.timeclock.ClockEventData
import app.timeclock.ClockViewModel
import app.photo.PhotoGpsHelper
import app.ui.compose.AlritorPageFragment
import app.dialog.PhotoPreviewDialog
import app.sync.Synchronizer
import io.realm.Realm
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Subclasses supply the concrete model and may override the open hooks. onCreate, onPause and
 * onResume are final, so the permission launcher registration, the model refresh and the location
 * cleanup in them cannot be skipped.
 */
abstract class TimeclockCommonFragment : AlritorPageFragment() {
    companion object {
        const val NONE = 0
    }

    /**
     * showClockOutDialog stores its confirmation dialog here, so showPendingDialog can show it
     * again and dismissDialogs can close it.
     */
    var dialog: AlertDialogBuilder? = null
    /**
     * Closed by dismissDialogs together with dialog.
     */
    var dialogSecond: AlertDialogBuilder? = null
    var dialogThird: AlertDialogBuilder? = null
    /**
     * Set by showSignatureDialog so dismissDialogs can close an open signature prompt.
     */
    var signatureDialog: SignatureDialog? = null
    /**
     * Set by validateAndClockOut whenever it shows clock-out issues, so dismissDialogs can close
     * that dialog.
     */
    var validationDialog: ValidationErrorsDialog? = null
    /**
     * Counts denied location answers in onPermissionsResult and is never reset in this class. From
     * 0 and from 1 the permission is asked again; at 2 the rationale is shown, so the third denial
     * is the first to reach the rationale.
     */
    private var permissionDeniedCount = 0
    /**
     * Non-null only between a successful start in requestLocationUpdates and the next onPause,
     * which removes the updates and clears this field.
     */
    private var locationProvider: FusedLocationProviderClient? = null
    /**
     * Guards against registering location updates twice while the page is resumed; onPause resets
     * it.
     */
    private var locationRequested = false

    /**
     * A single lazy instance, so removeLocationUpdates in onPause receives the same object that
     * requestLocationUpdates registered. It overrides nothing, so this class ignores the results
     * it is handed.
     */
    private val locationCallback: LocationCallback by lazy {
        object : LocationCallback() {}
    }

    /**
     * The lint suppression holds because the fine-location check is made inside the method before
     * any request. Updates start only when that permission is granted, GPS or network location is
     * enabled, and no request is already open.
     */
    @Suppress("MissingPermission")
    fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The "location" service name is Context.LOCATION_SERVICE. The safe cast leaves a null
            // manager, which counts as both providers being off.
            val locationManager = requireContext().getSystemService("location") as? LocationManager
            val isGpsEnabled =
                try {
                    // isProviderEnabled can throw, so a failed check counts as disabled rather
                    // than ending the method.
                    locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                } catch (e: Exception) {
                    false
                }

            val isNetworkEnabled =
                try {
                    locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
                } catch (e: Exception) {
                    false
                }

            // One enabled provider is enough; the fused client picks whichever is available.
            val canGetLocation = isGpsEnabled || isNetworkEnabled

            if (canGetLocation && !locationRequested) {
                // The flag is set before the asynchronous request, so a second call made while
                // this one is in flight does not register again.
                locationRequested = true
                // The request asks for high accuracy every 15 s, never faster than every 5 s, and
                // ignores distance moved. It waits for an accurate first fix and keeps to the
                // precision the granted permission allows.
                val locationRequest =
                    LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 15_000L)
                        .setMinUpdateIntervalMillis(5000L)
                        .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                        .setMinUpdateDistanceMeters(0f)
                        .setWaitForAccurateLocation(true)
                        .build()
                locationProvider =
                    LocationServices.getFusedLocationProviderClient(requireContext())

                // Results arrive on the looper of LocationThread's handler thread, so they do not
                // run on the main thread.
                locationProvider
                    ?.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        LocationThread.handlerThread.looper,
                    )?.also { task ->
                        task.addOnSuccessListener {
                        }
                        task.addOnFailureListener {
                            requestLocationUpdates()
                        }
                    }
            }
        }
    }

    /**
     * Called from the signature dialog's callbacks; the default does nothing.
     */
    open fun onClockStateChanged() {
    }

    /** Whether clocking [user] must first ask for the location permission and settings. */
    open fun requiresUserGroupSelection(user: User): Boolean = needsLocationSettings(user)

    /** Whether the page may clock [user]; an inactive user is never clocked (see [startClockIn]). */
    open fun isUserAllowed(user: User): Boolean = user.active

    /** Reloads the page's data, as on resume. */
    fun reloadData() {
        model.onResumed()
        model.onRefresh()
    }

    /** Shows the dialog the page holds ([dialog]), if one was set up. */
    fun showPendingDialog() {
        dialog?.show()
    }

    /** Goes on with the next queued clock-out of a mass clock-out. */
    open fun continueMassClockOut() {
    }

    /** Asks before a running mass clock-out is cancelled; [callback] cancels it. */
    open fun confirmCancelMassClockOut(callback: () -> Unit) {
        // The default has no prompt: it runs callback at once, cancelling right away.
        callback()
    }

    /** True while a clock event's location request is still open. */
    fun isRequestPending(): Boolean = model.pendingRequestId != null

    /** Stops the page's once-a-second refresh of the running totals. */
    fun cancelRefreshTimer() {
        // This is the same call that onPause makes when the page stops.
        model.onDestroyed()
    }

    /** A supervisor acting on a submitted schedule confirms first; [action] runs on continue. */
    fun confirmSupervisorAction(message: String?, action: () -> Unit) {
        // Continue runs action; the neutral Cancel only closes the dialog. A null message falls
        // back to the default warning text.
        AlertDialogBuilder(requireAlritorActivity())
            .setTitle(getString(R.string.admin_warning_dialog_title))
            .setContentText(message ?: getString(R.string.admin_warning_dialog_text_sure))
            .setPositiveButton(getString(R.string.continue_text)) { action() }
            .setNeutralButton(getString(R.string.cancel))
            .show()
    }

    /** False, after telling the user, when the device has no connection. */
    fun ensureOnline(): Boolean {
        // Returns true at once when Synchronizer reports a connection. Otherwise it shows an
        // OK-only dialog and returns false, and callers are expected to stop.
        if (!Synchronizer.isOffline()) return true
        AlertDialogBuilder(requireAlritorActivity())
            .setTitle(getString(R.string.no_connection_title))
            .setContentText(getString(R.string.no_connection_message))
            .setPositiveButton(getString(R.string.ok))
            .show()
        return false
    }

    /** Opens the photo stored under [photoKey] full screen. */
    fun openPhoto(photoKey: String?) {
        // The Realm is opened and closed here. The record is copied out with copyFromRealm first,
        // because a managed object cannot be read after its Realm closes.
        val realm = Realm.getDefaultInstance()
        // The first FileRecord whose fs_key matches is used. A null key or no match leaves record
        // null, and nothing is shown.
        val record = photoKey?.let { key -> realm.where(FileRecord::class.java).equalTo("fs_key", key).findFirst()?.let { realm.copyFromRealm(it) } }
        realm.close()
        if (record == null) return
        // The preview shows one page, with swiping and presending turned off.
        PhotoPreviewDialog(requireAlritorActivity(), listOf(record), initialPage = 0, canSwipe = false, isPresendable = false)
            .show(requireAlritorActivity())
    }

    /**
     * Delegates to the page's launchPermissionRequest. The callback receives each permission name
     * mapped to whether it was granted.
     */
    fun requestPermissionsForResult(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) =
        launchPermissionRequest(permissions, callback)

    /**
     * Clocks [user] in or out ([clockIn]) through [onGranted]; when the location permission or
     * settings are missing, the permission is asked for first and [onGranted] runs once it is answered.
     */
    fun requestAccess(user: User, clockIn: Boolean, onGranted: () -> Unit) {
        // No prompt is needed when the fine permission is held and a provider is on, so onGranted
        // runs synchronously.
        if (!needsLocationSettings(user)) {
            onGranted()
            return
        }
        requestPermissionsForResult(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            onGranted()
        }
    }

    /**
     * The permission launcher is registered at creation, before requestPermissionsForResult can be
     * used.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPermissionLauncher()
    }

    final override fun onPause() {
        super.onPause()
        // Stops the model's refresh while the page is not visible.
        model.onDestroyed()
        // Stop location updates
        locationProvider?.removeLocationUpdates(locationCallback)
        // Clearing the client and the flag lets the next onResume register updates afresh.
        locationProvider = null
        locationRequested = false
    }

    final override fun onResume() {
        super.onResume()

        // Resume then refresh, the same order reloadData uses. Location updates are started only
        // while the geofencing flag is on.
        model.onResumed()
        model.onRefresh()
        if (FeatureFlag.geofencing.value) {
            requestLocationUpdates()
        }
    }

    /**
     * Each subclass supplies its own view model; every clock action in this class goes through it.
     */
    abstract override val model: ClockViewModel<*>

    /**
     * The checks run in this order: the time-based prevention, an inactive user, a missing
     * schedule, a non-current schedule date, location access, then geofencing. forceDate only
     * picks the date prompt's wording; forceNoReschedule skips the date check.
     */
    fun startClockIn(
        user: User,
        forceDate: Boolean = false,
        forceNoReschedule: Boolean = false,
    ) {
        // validateSchedule shows its own blocking dialog before returning false.
        if (!validateSchedule()) return

        if (!user.active) {
            val alert =
                AlertDialogBuilder(requireAlritorActivity()).run {
                    setTitle(requireAlritorActivity().getString(R.string.inactive_user_header))
                    setContentText(
                        requireAlritorActivity().getString(
                            R.string.inactive_user_content,
                            user.display_name,
                        ),
                    ).setPositiveButton(requireAlritorActivity().getString(R.string.ok))
                }
            alert.show()
            return
        }
        // With no selected schedule there is nothing to clock into, so the method returns without
        // a message.
        val schedule = AppState.selectedSchedule ?: return

        // forceNoReschedule is true after the user has accepted a non-current date, or after a
        // permission round trip, so that prompt is not shown twice.
        if (forceNoReschedule || ScheduleDates.isCurrent(schedule)) {
            // check if still want location
            if (needsLocationSettings(user)) {
                // Once permission is handled, clock-in restarts with forceNoReschedule set.
                // forceDate falls back to false, which only matters for the date prompt, and that
                // prompt is skipped.
                getLocationPermissions(false) {
                    startClockIn(user, forceNoReschedule = true)
                }
                return
            }

            // geofencing:
            if (handleGeofence(user, true)) {
                // A geofence dialog has taken over; its handler continues the clock-in.
                return
            }

            performClockIn(ClockEventData(user))
        } else {
            // With forceDate the prompt names only the schedule date; otherwise it also names the
            // user.
            val prompt =
                if (forceDate) {
                    requireAlritorActivity().getString(
                        R.string.prompt_clockin_date,
                        schedule.getDateText("EEE, MMM d"),
                    )
                } else {
                    requireAlritorActivity().getString(
                        R.string.prompt_clockin_date_user,
                        schedule.getDateText("EEE, MMM d"),
                        user.display_name,
                    )
                }
            AlertDialogBuilder(requireAlritorActivity())
                .setTitle(requireAlritorActivity().getString(R.string.schedule_number, schedule.id))
                .setContentText(
                    prompt,
                ).setPositiveButton(requireAlritorActivity().getString(R.string.continue_text)) {
                    // Continue re-enters with forceNoReschedule = true, skipping the date check
                    // and keeping forceDate.
                    startClockIn(user, forceDate, true)
                }.setNeutralButton(requireAlritorActivity().getString(R.string.cancel))
                .show()
        }
    }

    fun validateAndClockOut(
        user: User,
        allowSkip: Boolean,
    ) {
        // The model validates this single user. The lambda lets the model run this same validation
        // again for the user.
        val errors =
            model.collectValidationErrors(listOf(user)) {
                validateAndClockOut(user, allowSkip)
            }
        // With errors, a "clock out anyway" button is offered only when allowSkip is true; with a
        // null button the dialog has no way past the issues. No errors goes straight to
        // startClockOut.
        if (errors.isNotEmpty()) {
            val errorsDialog =
                ValidationErrorsDialog(
                    requireAlritorActivity(),
                    errors,
                    R.string.clock_out_issues_header,
                    R.string.clock_out_issues_message,
                    if (allowSkip) {
                        DialogButton(R.string.clock_out_anyway, ButtonColor.White) {
                            startClockOut(user)
                        }
                    } else {
                        null
                    },
                )
            validationDialog = errorsDialog
            errorsDialog.show(requireAlritorActivity())
        } else {
            startClockOut(user)
        }
    }

    fun cancelPendingRequest() {
        // The open location request is completed in PhotoGpsHelper before the id is cleared, after
        // which isRequestPending returns false. A null id completes nothing.
        model.pendingRequestId?.let { PhotoGpsHelper.completeLocationRequest(it) }
        model.pendingRequestId = null
    }

    fun showSignatureDialog(
        user: User,
        later: Boolean,
        forceNow: Boolean,
        onSigned: () -> Unit,
    ) {
        // Unscheduled users are not asked to sign. Without forceNow, an expired clock-out window
        // also stops here after checkClockOutWindow's message.
        if (!model.isUserScheduled(user.id)) {
            return
        }
        if (!forceNow && checkClockOutWindow()) return
        val activity = requireAlritorActivity()
        val schedule = model.schedule
        // worked time, less the minimum lunch when a required lunch was not taken
        val totalTime =
            if (schedule != null) {
                val timelog = model.getTimelog(user.id)
                if (timelog != null) {
                    // Example: totalSeconds 30000, threshold 21600, minimum_lunch 1800, no lunch
                    // taken, lunch required, gives 28200 seconds formatted. With a lunch recorded,
                    // or 20000 seconds under that threshold, the total stays unchanged.
                    val totalSeconds = timelog.getTotalSeconds(schedule)
                    val organization = UserSession.organization
                    if (organization != null) {
                        val threshold = organization.required_minimum_lunch_threshold
                        TimeFormat.formatSeconds(
                            if (timelog.lunch == null &&
                                schedule.require_lunch &&
                                schedule.minimum_lunch != 0 &&
                                totalSeconds >= threshold
                            ) {
                                totalSeconds - schedule.minimum_lunch
                            } else {
                                totalSeconds
                            },
                        )
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }
        // The user's existing signature record, if any, is passed to the dialog.
        val record = model.getSignatureRecord(user.id)
        // The three trailing callbacks split on forceNow. With forceNow only the first acts,
        // calling onClockStateChanged. Without it the second restarts startClockOut for the user
        // and the third calls onClockStateChanged.
        val signature =
            SignatureDialog(
                activity,
                user.display_name,
                { path ->
                    // The injury question (as the shift's details ask it, ShiftDetailsAction kind 2); the answer and the
                    // signature are stored on the timelog before the clock-out
                    val store = { injured: Boolean ->
                        TimeclockSignatureCallback(1, enabled = injured, timeclockFragment = this, user = user, callback = onSigned)(BitmapFactory.decodeFile(path))
                    }
                    // Yes stores injured = true and No stores false. Either answer decodes the
                    // signature image saved at path and passes it to TimeclockSignatureCallback,
                    // which runs onSigned.
                    AlertDialogBuilder(activity)
                        .setTitle(getString(R.string.injury_question_title))
                        .setContentText(getString(R.string.injury_question_message, user.display_name))
                        .setNegativeButton(getString(R.string.button_yes), 2131099722) { store(true) }
                        .setPositiveButton(getString(R.string.button_no), onClick = { store(false) })
                        .show()
                },
                totalTime,
                later,
                record,
                forceNow,
                { if (forceNow) onClockStateChanged() },
                { if (!forceNow) startClockOut(user) },
                { if (!forceNow) onClockStateChanged() },
            )
        // Kept so dismissDialogs can close it.
        signatureDialog = signature
        signature.show(requireAlritorActivity())
    }

    /**
     * Same gate as clock-in, without the schedule checks. After permission handling it re-enters
     * itself, then tries geofencing, then performClockOut.
     */
    fun startClockOut(user: User) {
        if (needsLocationSettings(user)) {
            getLocationPermissions(false) {
                startClockOut(user)
            }
            return
        }
        if (handleGeofence(user, false)) {
            return
        }
        performClockOut(ClockEventData(user))
    }

    /**
     * Geofencing applies only when the flag is on, the user has geofencing enabled, and the
     * tracking level is at least OnPunch. A true result means a dialog now owns the clock event
     * and the caller must stop.
     */
    fun handleGeofence(
        user: User,
        forClockIn: Boolean,
    ): Boolean {
        if (FeatureFlag.geofencing.value &&
            user.geofence_enabled &&
            user.gpsTrackingLevel >= GpsTrackingLevel.OnPunch
        ) {
            if (forClockIn) {
                GeofenceJobSelectionDialog(
                    requireAlritorActivity(),
                    user.id,
                    true,
                    continueClockProcess = { data, cb -> GeofenceDataHandler(this, user, 0)(data as GeofenceTimelogData, cb as (() -> Unit)?) },
                ).show(requireAlritorActivity())
            } else {
                // On clock-out, a timelog that already has a clock-in job goes to the clock-out
                // geofence dialog for that job. Otherwise the user picks a job, as on clock-in.
                val timelog = model.getTimelog(user.id)
                timelog?.clock_in_job_id?.let { jobId ->
                    ClockOutGeofenceDialog(
                        requireAlritorActivity(),
                        user.id,
                        jobId.toInt(),
                        GeofenceDataHandler(this, user, 1),
                    ).show(requireAlritorActivity())
                    // A non-local return from inside let, so the job-selection dialog below is not
                    // also shown.
                    return true
                }
                GeofenceJobSelectionDialog(
                    requireAlritorActivity(),
                    user.id,
                    false,
                    continueClockProcess = { data, cb -> GeofenceDataHandler(this, user, 1)(data as GeofenceTimelogData, cb as (() -> Unit)?) },
                ).show(requireAlritorActivity())
            }
            return true
        }
        return false
    }

    fun performClockIn(
        clockEventData: ClockEventData,
        callback: (() -> Unit)? = null,
    ) {
        // Without a selected schedule nothing is logged or sent.
        val scheduleNum = AppState.selectedSchedule ?: return
        AnalyticsLogger.event("clock_in")
        ErrorReporter.log("Timeclock", "Clocking in ${clockEventData.user.display_name}")
        // When the schedule requires a photo, model.clockIn runs from the camera callback with the
        // photo copied into the event data. isUser marks a self-punch, and supervisor mode asks
        // for read-only.
        if (scheduleNum.require_photo_on_clock_events) {
            requireAlritorActivity().openCamera(
                subtitle = getString(R.string.take_clock_in_photo, clockEventData.user.display_name),
                callback = {
                    model.clockIn(requireAlritorActivity(), clockEventData.copy(photo = it), callback)
                },
                isUser = clockEventData.user.id == UserSession.currentUserId,
                needReadOnly = scheduleNum.inSupervisorMode(),
                isFacialRecognition = FeatureFlag.facialRecognition.value,
            )
        } else {
            model.clockIn(requireAlritorActivity(), clockEventData, callback)
        }
    }

    fun performClockOut(
        clockEventData: ClockEventData,
        callback: (() -> Unit)? = null,
    ) {
        val scheduleNum = AppState.selectedSchedule ?: return
        AnalyticsLogger.event("clock_out")
        ErrorReporter.log("Timeclock", "Clocking out ${clockEventData.user.display_name}")
        // Records when the clock-out started; checkClockOutWindow measures its five-minute window
        // from this time.
        requireAlritorActivity().prefs.edit {
            this.putLong(
                "clockOutStart",
                Date().time,
            )
        }
        // The photo path calls model.clockOut straight from the camera callback, with no
        // confirmation or signature dialog.
        if (scheduleNum.require_photo_on_clock_events) {
            requireAlritorActivity().openCamera(
                subtitle = getString(R.string.take_clock_out_photo, clockEventData.user.display_name),
                callback = {
                    model.clockOut(requireAlritorActivity(), clockEventData.copy(photo = it), callback)
                },
                isUser = clockEventData.user.id == UserSession.currentUserId,
                needReadOnly = scheduleNum.inSupervisorMode(),
                isFacialRecognition = FeatureFlag.facialRecognition.value,
            )
        } else {
            // Without a photo, the confirmation dialog comes first, and model.clockOut runs only
            // through clockOutCallback after the signature.
            showClockOutDialog(
                clockEventData.user,
                forceNow = false,
                clockOutCallback = {
                    model.clockOut(requireAlritorActivity(), clockEventData, callback)
                },
            )
        }
    }

    fun showClockOutDialog(
        user: User,
        forceNow: Boolean,
        clockOutCallback: () -> Unit,
    ) {
        // Users who are not scheduled skip the confirmation entirely, and clockOutCallback never
        // runs.
        if (!model.isUserScheduled(user.id)) {
            return // do not prompt for users who are not scheduled
        }
        if (!forceNow && checkClockOutWindow()) return
        dialog =
            AlertDialogBuilder(requireAlritorActivity()).run {
                setTitle(user.display_name)
                setContentText(getString(R.string.clock_out_confirm)).setPositiveButton(
                    getString(
                        R.string.clock_out_now,
                    ),
                ) {
                    showSignatureDialog(user, false, forceNow, clockOutCallback)
                }.setNegativeButton(
                    getString(
                        R.string.clock_out_later,
                    ),
                ) {
                    // "Later" only opens the signature dialog, with later = true, when forceNow is
                    // set; otherwise the button just closes the dialog.
                    if (forceNow) {
                        showSignatureDialog(user, true, forceNow, clockOutCallback)
                    }
                }
            }
        // A forced clock-out cannot be dismissed by back or outside taps. Its logout button calls
        // clockOutCallback directly, without a signature.
        if (forceNow) {
            dialog!!.setCancelable(false)
            dialog?.setSecondaryButton(getString(R.string.logout)) {
                clockOutCallback()
            }
        }
        dialog!!.show()
        dialog
            ?.headerView
            ?.let { f -> f.setOnClickListener { } }
    }

    fun getLocationPermissions(
        showNoThanks: Boolean = false,
        onPermissionsGranted: () -> Unit,
    ) {
        val context = requireContext()
        if (!android.support.v4.media.session.LocationPermissions.hasFineLocationPermission(context)) {
            // The rationale is shown either when the caller asks for it (showNoThanks) or when the
            // system reports that an earlier request was declined; its continuation is
            // onPermissionsGranted.
            if (showNoThanks || shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                android.support.v4.media.session.LocationPermissions.showPermissionRationale(requireContext(), true) { onPermissionsGranted() }
            } else {
                // Both coarse and fine are requested together; the answer is judged in
                // onPermissionsResult.
                requestPermissionsForResult(
                    arrayOf(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION",
                    ),
                ) { result -> onPermissionsResult(result, onPermissionsGranted) }
            }
        }
        android.support.v4.media.session.LocationPermissions.isLocationEnabled(requireContext())
    }

    /**
     * Runs through the activity's pendingTasks after fine location is granted; the default does
     * nothing.
     */
    open fun onAccessGranted(callback: () -> Unit) {
    }

    fun onPermissionsResult(
        map: Map<String, Boolean>,
        onGranted: () -> Unit,
    ) {
        // Only the fine permission counts; coarse alone is treated as a denial.
        if (map[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
            // onAccessGranted is queued before onGranted, so the activity runs it first.
            requireAlritorActivity().pendingTasks += {
                this.onAccessGranted { }
            }
            requireAlritorActivity().pendingTasks += onGranted
        } else {
            // Post-increment: answers with the counter at 0 or 1 ask again; at 2 or more the
            // rationale is shown, and its continuation calls onAccessGranted rather than
            // onGranted.
            if (permissionDeniedCount++ >= 2) {
                android.support.v4.media.session.LocationPermissions.showPermissionRationale(requireContext(), true) { this.onAccessGranted { } }
            } else {
                getLocationPermissions { onGranted() }
            }
        }
    }

    fun dismissDialogs() {
        // The requested orientation is reset before the dialogs close, and null dialogs are
        // skipped.
        getActivity()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        dialog?.dismiss()
        dialogThird?.dismiss()
        dialogSecond?.dismiss()

        signatureDialog?.dismiss()
        validationDialog?.dismiss()
    }

    fun validateSchedule(): Boolean {
        // With the prevention flag off, clock-in is never blocked here.
        if (!FeatureFlag.crewTimeBasedClockInPrevention.value) {
            return true
        }

        // No selected schedule blocks clock-in without a message.
        val scheduleNum = AppState.selectedSchedule ?: return false

        // A schedule without an earliest time allows clock-in (the ?: true below).
        return scheduleNum.clock_in_earliest_time_seconds?.let {
            // Clamped to 0..86340 seconds, which is 23:59 at the latest, so the hour and minute
            // below stay in range.
            val earliestSeconds = it.coerceIn((0..86340))
            val date1 = Date()
            val date2 = scheduleNum.getDateForLocalTime()
            // Whole days since the epoch in the device time zone; comparing the two day counts gives 0 for the same
            // day and a positive number when the schedule is in the future.
            val day1 = (date1.time + TimeZone.getDefault().getOffset(date1.time)) / 1000 / 60 / 60 / 24
            // Example: the same local calendar day gives daysUntil 0; tomorrow gives 1; a past
            // schedule gives a negative number.
            val day2 = (date2.time + TimeZone.getDefault().getOffset(date2.time)) / 1000 / 60 / 60 / 24
            val daysUntil = day2 - day1

            val dateTimeText =
                if (daysUntil > 0) {
                    // A future schedule's message shows its date plus the earliest offset,
                    // formatted in UTC, so the printed time is the date's UTC time moved by
                    // earliestSeconds.
                    val dateTime = Date(scheduleNum.date.time).also { d ->
                        d.time += earliestSeconds * 1000
                    }
                    SimpleDateFormat("E, MMM dd h:mm a", Locale.getDefault()).apply {
                        this.timeZone = TimeZone.getTimeZone("UTC")
                    }.format(dateTime)
                } else {
                    // Example: 27000 s gives hour 7 and minute 30, so "7:30 AM". Hour 13 maps to
                    // ((13 + 11) % 12) + 1 = 1 PM, and hour 0 maps to 12 AM.
                    val hour = earliestSeconds / 60 / 60
                    val minute = (earliestSeconds / 60) % 60
                    val am = if (hour < 12) "AM" else "PM"
                    String.format("%d:%02d %s", ((hour + 11) % 12) + 1, minute, am)
                }

            // Today or earlier compares only the device's local time of day. Earliest 27000 with
            // now at 28800 (8:00) returns true; at 25200 (7:00) it falls through to the block. A
            // future schedule is always blocked.
            if (daysUntil <= 0) {
                val calendar = Calendar.getInstance().apply { time = Date() }
                val secondsOfDay =
                    calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
                if (earliestSeconds <= secondsOfDay) {
                    return true
                }
            }

            val message = androidx.appcompat.widget.FormattedResourceText(R.string.clockin_blocked_message, dateTimeText)
            message.c = true
            // Shows the blocked message with the formatted time, then returns false to
            // startClockIn.
            MessageDialogFragment(androidx.appcompat.widget.FormattedResourceText(R.string.clockin_blocked), message).showDialog()
            false
        } ?: true
    }

    fun checkClockOutWindow(): Boolean {
        // Returns true and shows the expired message when more than 5 minutes (300000 ms) have
        // passed since clockOutStart. Example: stored 1000000 and now 1400000 gives 1300000 <
        // 1400000, so the window has expired. A missing value defaults to now and never expires.
        if (requireAlritorActivity()
                .prefs
                .getLong(
                    "clockOutStart",
                    Date().time,
                ) + 5 * 60 * 1000 <
            System.currentTimeMillis()
        ) {
            requireAlritorActivity().showMessage(
                R.string.clock_out_double_tap_expired_message,
            )
            return true
        }
        return false
    }

    /**
     * True when the fine permission is missing, or when it is held but neither GPS nor network
     * location is enabled; a provider check that throws counts as disabled.
     */
    open fun needsLocationSettings(user: User): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager = requireContext().getSystemService("location") as? LocationManager
            val isGpsEnabled =
                try {
                    locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                } catch (e: Exception) {
                    false
                }

            val isNetworkEnabled =
                try {
                    locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
                } catch (e: Exception) {
                    false
                }

            if (isGpsEnabled || isNetworkEnabled) {
                return false
            }
        }
        return true
    }

    // Under the names the compiled timeclock actions call.
    fun handlePermissionResult(result: Map<String, Boolean>, onGranted: () -> Unit) = onPermissionsResult(result, onGranted)

    /**
     * Same as dismissDialogs.
     */
    fun closeDialogs() = dismissDialogs()

    /**
     * Exposes the abstract model to callers outside the subclass hierarchy.
     */
    fun getTimeclockModel(): ClockViewModel<*> = model
}
