package app.photo

import android.location.Location
import app.actions.LocationProvider
import app.camera.FaceRectCanvasLambda
import app.realm.load
import app.analytics.ErrorReporter
import app.sync.ModelInstanceTracker
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Timelog
import io.realm.Realm
import io.realm.kotlin.where

/**
 * Tracks location requests for clock events and writes the fix onto the timelog and its clock-in
 * or clock-out photo.
 */
internal object PhotoGpsHelper {

    // Pending location requests, keyed by request id
    private val pendingRequests = mutableMapOf<Int, LocationRequest2>()
    private var requestCount = 0

    fun addLocationForClockEvent(
        timelogRid: ModelInstanceTracker<Timelog>,
        clockIn: Boolean,
        accuracyThreshold: String? = null
    ) {
        LocationProvider.getCurrentLocation(
            event = accuracyThreshold,
            callback = FaceRectCanvasLambda(timelogRid, clockIn)
        )

    }

    /** Gets a fix for one clock event; [action] ("in"/"out") is also sent as a location event. */
    fun requestClockEventLocation(timelogRid: ModelInstanceTracker<Timelog>, clockIn: Boolean, action: String?) =
        addLocationForClockEvent(timelogRid, clockIn, action)

    /**
     * Gets one fix for several clock events (a mass clock-in/out) and writes it onto each; more
     * events may join until completeLocationRequest. Returns the request's id.
     */
    fun submitLocationRequest(timelogRids: List<ModelInstanceTracker<Timelog>>, clockIn: Boolean): Int {
        val request = LocationRequest2(timelogRids.toMutableList(), clockIn)
        val requestId = synchronized(pendingRequests) {
            (++requestCount).also { pendingRequests[it] = request }
        }
        LocationProvider.getCurrentLocation { location ->
            synchronized(request) { request.location = location }
            val realm = Realm.getDefaultInstance()
            for (model in synchronized(request) { request.models.toList() }) {
                addLocationToModels(location, model, clockIn, realm)
            }
            realm.close()
            checkRequestFinished(requestId, request)
        }
        return requestId
    }

    /** Adds a clock event to an open request; it gets the fix now if it already came. */
    fun addClockEventToLocationRequest(requestId: Int, timelogRid: ModelInstanceTracker<Timelog>, clockIn: Boolean) {
        val request = synchronized(pendingRequests) { pendingRequests[requestId] } ?: return
        val location = synchronized(request) {
            request.models.add(timelogRid)
            request.location
        }
        if (location != null) {
            val realm = Realm.getDefaultInstance()
            addLocationToModels(location, timelogRid, clockIn, realm)
            realm.close()
        }
    }

    /**
     * Does nothing on a null location. Must run on a thread that may use this realm; it opens and
     * commits its own transaction, so the caller must not already be inside one.
     */
    fun addLocationToModels(location: Location?, model: ModelInstanceTracker<Timelog>, clockIn: Boolean, realm: Realm) {
        if (location == null) return

        realm.beginTransaction()
        val timelogRid = model.modelId

        val timelog = realm.where<Timelog>().equalTo("id", timelogRid).load()
        // The clock direction picks which photo id applies; a missing timelog or photo id leaves
        // that record untouched.
        val photoKey = if (clockIn) timelog?.in_photo_id else timelog?.out_photo_id
        val photo = photoKey?.let { realm.where<FileRecord>().equalTo("id", it).load() }

        // Update timelog and photo with location data
        photo?.updateLocationData(location, realm)
        timelog?.updateLocationData(location, clockIn, realm)

        // Both updates are committed together, so a reader never sees the timelog located without
        // its photo.
        realm.commitTransaction()
    }

    /**
     * An unknown id is reported rather than thrown, so a late or repeated completion cannot crash
     * the caller.
     */
    fun completeLocationRequest(requestId: Int) {
        val request = synchronized(pendingRequests) { pendingRequests[requestId] }
        if (request == null) {
            ErrorReporter.reportException(
                "PhotoGpsHelper",
                IllegalStateException("completeLocationRequest called for requestId $requestId, but no request exists for that id.")
            )
            return
        }
        request.completed = true
        checkRequestFinished(requestId, request)
    }

    private fun checkRequestFinished(requestId: Int, request: LocationRequest2) {
        // Locks on the request itself, so two checks of the same request do not interleave.
        synchronized(request) {

            // Only check once the request has completed and a location was obtained.
            if (request.completed && request.location != null) {
                var allFinished = true
                // check if all models have location data
                for (model in request.models) {
                    // Check if Timelog has location data already
                    val realm = Realm.getDefaultInstance()
                    val timelog = realm.where<Timelog>().equalTo("id", model.modelId).load()
                    // A deleted timelog does not hold the request open.
                    if (timelog == null) {
                        realm.close()
                        continue
                    }

                    val locationData =
                        if (request.clockIn) timelog.clock_in_location_coordinates else timelog.clock_out_location_coordinates
                    var photoExists = false

                    val photoLocation = if (request.clockIn) {
                        photoExists = timelog.in_photo_id != null
                        timelog.in_photo_id?.let {
                            realm.where<FileRecord>().equalTo("id", it).load()?.location
                        }
                    } else {
                        photoExists = timelog.out_photo_id != null
                        timelog.out_photo_id?.let {
                            realm.where<FileRecord>().equalTo("id", it).load()?.location
                        }
                    }
                    realm.close()

                    // A photo id whose record is missing also counts as unfinished, since its
                    // location reads as null.
                    if (locationData == null || (photoExists && photoLocation == null)) {
                        // Stop if any model is missing location, or photo location if a photo is expected
                        allFinished = false
                        break
                    }

                }
                // Unfinished requests stay in the map, so a later call can check them again.
                if (allFinished) {
                    // If all models have location data, then this requestId does not need to be tracked anymore.
                    synchronized(pendingRequests) { pendingRequests.remove(requestId) }
                }
            }


        }
    }
}
