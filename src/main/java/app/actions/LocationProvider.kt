/*
 * Collects fixes from the fused location provider, thins them, stores them in a Realm database and
 * uploads the stored backlog. Batches from a LocationCallback or a one-off current-location
 * request enter filterAndSendLocationsToServer. That method writes the kept fixes as
 * DeviceLocation rows on the calling thread. A background coroutine then posts every stored row
 * and deletes the rows once the server answers with an empty response. The singleton keeps state
 * between calls: lastKeptLocation anchors distance filtering across batches, lastLocation feeds
 * getCachedLocation, and lastUploadTime throttles uploads. appContext must be assigned before
 * locationClient or any overload that defaults to it is used.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log

import app.dialog.AlertDialogBuilder
import app.analytics.ErrorReporter

import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.models.unsynced.DeviceLocation
import com.alritor.crewtracksandroid.network.requests.DeviceLocationsRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.gson.Gson

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object LocationProvider {
    /**
     * Built on first access from appContext, so reading it before appContext is assigned throws.
     */
    private val locationClient by lazy { LocationServices.getFusedLocationProviderClient(appContext) }
    lateinit var appContext: Context
    /**
     * Wall-clock millis of the last upload attempt. Uploads without an event are skipped for four
     * minutes after it, and its zero start means the first attempt is never throttled.
     */
    private var lastUploadTime: Long = 0
    var lastUpdateTime: Long = 0

    /**
     * Newest fix delivered through getLocationUpdatedCallback; getCachedLocation returns it when
     * it is younger than the requested age.
     */
    var lastLocation: Location? = null

    /**
     * Anchor for the distance filter, carried between batches: the last fix that passed the
     * accuracy check, or the previous anchor when a stationary batch restores it. Event batches
     * skip filtering and leave it unchanged.
     */
    private var lastKeptLocation: Location? = null

    /**
     * Filters only when event is null, saves the result, then uploads everything pending. A stored
     * device_id or user_id of 0, which is also the preference default, returns before any state
     * changes.
     */
    fun filterAndSendLocationsToServer(context: Context, locationResult: LocationResult, event: String? = null) {
        // UTC and Locale.US keep the stored time text the same whatever the device's zone and
        // language.
        val locationTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        locationTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        val preferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val deviceId = preferences.getInt("device_id", 0)
        val userId = preferences.getInt("user_id", 0)

        if (deviceId == 0 || userId == 0) return

        val keptLocations = mutableListOf<Location>()
        var firstLocationTime: Long = 0
        var elapsedTime: Long = 0

        // Only do filtering if event is null
        val recordLocations: List<Location> = if (event == null) {
            // First pass: splits the batch into time windows and keeps one best fix per window.
            val accurateLocations = mutableListOf<Location>()
            val currentGroup = mutableListOf<Location>()

            // Closes the open window by keeping its best fix and resetting the window clock. It
            // does nothing for an empty window, so selectBestLocation is never given an empty
            // list.
            fun groupAccurateLocations() {
                if (currentGroup.isEmpty()) return

                accurateLocations.add(selectBestLocation(currentGroup))
                currentGroup.clear()
                firstLocationTime = 0
                elapsedTime = 0
            }

            // A fix joins the open window unless that window already spans 30 s. With fix times 0,
            // 10, 35 and 40 s, elapsed is 35000 after the 35 s fix, so the 40 s fix closes window
            // {0, 10, 35} and opens a new one.
            locationResult.locations.forEach { location ->
                if (elapsedTime >= 30000) {
                    groupAccurateLocations()
                }

                currentGroup.add(location)

                if (firstLocationTime == 0L) {
                    firstLocationTime = location.time
                } else {
                    elapsedTime = location.time - firstLocationTime
                }
            }

            // Flushes the final open window, which the loop never closes itself.
            groupAccurateLocations()

            Log.d("Location Service", "${accurateLocations.size} survived first filter pass")

            // Saved before the second pass moves the anchor, so the stationary check below can
            // compare against, and restore, the previous batch's anchor.
            val oldLastKeptLocation = lastKeptLocation

            // Second pass: keeps a fix only when it lies at least 200 m from the current anchor.
            // With no anchor yet, the first fix becomes the anchor without being kept.
            accurateLocations.forEach { location ->
                lastKeptLocation?.let { previousKeptLocation ->
                    if (location.accuracy >= previousKeptLocation.accuracy + 200) {
                        // A fix whose accuracy radius is at least 200 m worse than the anchor's is
                        // skipped and does not move the anchor. For example, an anchor at 10 m
                        // drops a fix at 215 m.
                        Log.d("Location Service", "Dropping inaccurate location")
                        return@forEach
                    }

                    if (location.distanceTo(previousKeptLocation) >= 200f) {
                        Log.d("Location Service", "Moved ${location.distanceTo(previousKeptLocation)} meters")
                        keptLocations.add(location)
                    }
                }

                // Every fix that passes the accuracy check becomes the anchor, kept or not, so
                // distance is measured from fix to fix rather than from the last sent point.
                lastKeptLocation = location
            }

            // When the newest accepted fix was not kept, it is still sent unless it lies within
            // 200 m of the last kept or previous-batch point and is less than 4 minutes newer.
            // With no previous point it is always sent. Example: a fix 50 m from an anchor taken
            // at time t is sent at t plus 5 min but not at t plus 3 min.
            if (lastKeptLocation !in keptLocations) {
                val previousLocation = keptLocations.lastOrNull() ?: oldLastKeptLocation

                lastKeptLocation?.let { newestLocation ->
                    if (previousLocation != null && previousLocation.distanceTo(newestLocation) < 200f &&
                        newestLocation.time < previousLocation.time + 1000 * 60 * 4
                    ) {
                        // A batch that kept nothing rolls the anchor back to the previous batch's,
                        // so the 4-minute clock runs from that older point instead of restarting
                        // with each batch.
                        if (keptLocations.isEmpty() && oldLastKeptLocation != null) {
                            Log.d("Location Service", "Looks like we haven't moved far since the last batch of updates")
                            Log.d("Location Service", "Time since last kept location: ${newestLocation.time - oldLastKeptLocation.time}ms")
                            lastKeptLocation = oldLastKeptLocation
                        }
                    } else {
                        Log.d("Location Service", "Moved ${oldLastKeptLocation?.distanceTo(newestLocation) ?: "???"} meters")
                        keptLocations.add(newestLocation)
                    }
                }
            }

            Log.d("Location Service", "Filtered ${locationResult.locations.size} location(s) down to ${keptLocations.size}")

            keptLocations
        } else {
            // If event is not null, we don't filter locations
            locationResult.locations
        }

        // All recorded fixes are written in one transaction on the calling thread before the
        // upload starts, so they stay pending whatever the upload does.
        val realm = Realm.getInstance(AlritorApplication.deviceLocationsRealm)

        realm.beginTransaction()
        for (location in recordLocations) {
            val time = locationTimeFormat.format(location.time)
            val deviceLocation = DeviceLocation(userId, deviceId, location, event, time)

            realm.copyToRealm(deviceLocation)
        }
        realm.commitTransaction()

        realm.close()

        // The upload runs on the IO dispatcher with its own Realm instance, because Realm
        // instances are tied to the thread that opened them.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val backgroundRealm = Realm.getInstance(AlritorApplication.deviceLocationsRealm)
                // Refresh makes the rows just committed on the caller's thread visible to this
                // instance.
                backgroundRealm.refresh()
                val locationsQuery = backgroundRealm.where(DeviceLocation::class.java)
                // Takes every pending row, not only this batch, as a snapshot, so the set that is
                // sent and deleted stays fixed. Rows written meanwhile wait for a later call.
                val locations = locationsQuery.findAll().createSnapshot()
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val isConnected = connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true

                if (isConnected && locations.size > 0) {
                    // Within the throttle window, only upload if some location carries an event
                    if (Date().time < lastUploadTime + (1000 * 60 * 4)) {
                        // Returning here leaves lastUploadTime unchanged, so the throttle window
                        // keeps counting from the last real attempt.
                        locations.find { it.event != null } ?: run {
                            backgroundRealm.close()
                            return@withContext
                        }
                    }

                    try {
                        // Detached copies are sent because the managed rows belong to this Realm
                        // instance and thread.
                        val unmanagedLocations = backgroundRealm.copyFromRealm(locations)
                        val request = DeviceLocationsRequest(unmanagedLocations).send()

                        // An empty response counts as success and deletes exactly the snapshot
                        // rows. Any other response is reported, and the rows remain for the next
                        // call.
                        if (request.isEmpty()) {
                            Log.d("Location Service", "Posted ${locations.size} DeviceLocation(s) from Realm")
                            backgroundRealm.beginTransaction()
                            Log.d("Location Service", "Removing ${locations.size} DeviceLocations from Realm")
                            locations.deleteAllFromRealm()
                            backgroundRealm.commitTransaction()
                        } else {
                            ErrorReporter.reportException(
                                "Location Service",
                                Exception("Non-empty response from device locations endpoint")
                            ) {
                                key("response", Gson().toJson(request))
                            }
                        }
                    } catch (e: IOException) {
                        // Network errors are only printed; the rows stay stored for the next
                        // attempt.
                        e.printStackTrace()
                    } catch (e: ApiException) {
                        ErrorReporter.reportException("Location Service", e)
                    } catch (e: Exception) {
                        ErrorReporter.reportException("Location Service", e)
                    }

                    // Set after every attempt that got past the throttle check, whatever its
                    // outcome.
                    lastUploadTime = Date().time
                }
                backgroundRealm.close()
            }
        }
    }

    /**
     * Returns the fix with the smallest accuracy radius; radii 120, 80 and 95 give the 80 m fix.
     * The list must be non-empty, or !! throws.
     */
    private fun selectBestLocation(locations: List<Location>): Location {
        val accurateLocations = locations.filter { it.accuracy <= 100.0 }
        return if (accurateLocations.isNotEmpty()) {
            accurateLocations.minByOrNull { it.accuracy }!!
        } else {
            locations.minByOrNull { it.accuracy }!!
        }
    }

    /**
     * Each batch updates lastLocation and, when sendFilteredLocations is true, goes through
     * filtering and upload with no event. The batch is then handed to the optional callback.
     */
    fun getLocationUpdatedCallback(context: Context, sendFilteredLocations: Boolean = true, callback: ((LocationResult) -> Unit)? = null): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                lastLocation = locationResult.lastLocation
                if (sendFilteredLocations) {
                    filterAndSendLocationsToServer(
                        context,
                        locationResult
                    )
                }

                callback?.invoke(locationResult)
            }
        }
    }

    /**
     * Requests one high-accuracy fix and accepts a cached one up to 10 s old. A non-null result is
     * stored and uploaded with the given event, and a null event sends it through the filter. The
     * callback gets the fix, or null on failure.
     */
    fun getCurrentLocation(
        context: Context = appContext,
        event: String? = null,
        callback: ((Location?) -> Unit)? = null
    ) {
        val currentLocationRequest =
            CurrentLocationRequest
                .Builder()
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setMaxUpdateAgeMillis(1000L * 10)
                .build()
        // This token never reports cancellation, so the request always ends in success or failure.
        val cancellationToken = object : CancellationToken() {
            override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken = this

            override fun isCancellationRequested(): Boolean = false
        }
        LocationServices.getFusedLocationProviderClient(context)
            .getCurrentLocation(currentLocationRequest, cancellationToken)
            .addOnSuccessListener {
                if (it != null) filterAndSendLocationsToServer(
                    context,
                    LocationResult.create(
                        listOf<Location>(
                            it
                        )
                    ),
                    event
                )
                callback?.invoke(it)
            }
            .addOnFailureListener {
                callback?.invoke(null)
            }
    }

    /**
     * Answers with a fix younger than age millis by trying the in-memory lastLocation, then the
     * provider's last known fix, then a fresh request. An age of 0 accepts any last known fix but
     * never the in-memory one. With age 60000, a lastLocation 30 s old is returned at once.
     */
    fun getCachedLocation(context: Context = appContext, age: Long, callback: (Location?) -> Unit) {
        // Check if there is a recent location on the current object
        lastLocation?.let { lastLocation ->
            if (Date().time - lastLocation.time < age) {
                Log.d(
                    "Location Service",
                    "Retrieved cached location. Location is ${(Date().time - lastLocation.time) / 1000} seconds old"
                )
                callback(lastLocation)

                return
            }
        }

        getLastKnownLocation(context) { location ->
            if (location != null && (age == 0.toLong() || Date().time - location.time < age)) {
                Log.d("Location Service", "Got most recent location from client and it was recent enough")
                callback(location)
            } else {
                // The fresh request uses the default appContext and no event, so its fix is also
                // filtered and stored.
                getCurrentLocation(callback = callback)
            }
        }
    }

    /**
     * Passes the provider's last known fix, which can be null, or null when the task fails.
     */
    fun getLastKnownLocation(context: Context = appContext, callback: (Location?) -> Unit) {
        val locationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        locationProviderClient.lastLocation.addOnSuccessListener { location ->
            callback(location)
        }.addOnFailureListener {
            callback(null)
        }
    }

    /**
     * A non-null event skips filtering, so this fix is always stored and can be uploaded inside
     * the throttle window.
     */
    fun sendLocationEventToServer(location: Location, event: String, context: Context = appContext) {
        val locationResult = LocationResult.create(listOf(location))
        filterAndSendLocationsToServer(context, locationResult, event)
    }

    /**
     * Form-encodes the address into a geo query, so 1 Main St becomes geo:0,0?q=1+Main+St. An
     * optional name is appended in parentheses as the place label.
     */
    fun openGoogleMaps(context: Context, address: String, name: String? = null) {
        val encodedAddress = try {
            URLEncoder.encode(address, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return
        }

        var mapSearchString = "geo:0,0?q=$encodedAddress"

        name?.let {
            mapSearchString += "($it)"
        }

        openUri(context, Uri.parse(mapSearchString))
    }

    /**
     * Queries by latitude and longitude instead, for example geo:0,0?q=10.5,-20.25(Site).
     */
    fun openGoogleMaps(context: Context, coordinates: Coordinates, label: String? = null) {
        var geoLocationString = "geo:0,0?q=${coordinates.latitude},${coordinates.longitude}"
        label?.let {
            geoLocationString += "($it)"
        }

        openUri(context, Uri.parse(geoLocationString))
    }

    /**
     * When no app handles the view intent, a dialog follows. If the maps package is not found, the
     * dialog says no map app exists. Otherwise it offers an install button that opens the store
     * listing.
     */
    private fun openUri(context: Context, uri: Uri) {
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)

        try {
            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            try {
                context.packageManager.getApplicationInfo("com.google.android.apps.maps", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                AlertDialogBuilder(context).also {
                    it.setTitle(context.getString(R.string.no_system_map_app_title))
                    val messageId = R.string.no_system_map_app_message
                    it.setContentText(context.getString(messageId))
                    it.setNeutralButton(context.getString(R.string.dismiss)).show()
                }

                return
            }

            AlertDialogBuilder(context).also {
                it.setTitle(context.getString(R.string.google_maps_not_installed_title))
                it.setContentText(context.getString(R.string.google_maps_not_installed_message))
                it.setNeutralButton(context.getString(R.string.cancel_action_sheet_button)).setPositiveButton(context.getString(R.string.install_title)) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                        )
                    )
                }.show()
            }
        }
    }
}
