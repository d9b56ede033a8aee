/*
 * Keeps the local Realm database and a queue of offline edits in step with a server, driven from
 * one background loop. run() opens the Realms and restores the queued changes, the last known
 * state and the id map from files and shared preferences. It then polls: it publishes counts to
 * SyncState listeners, waits out pauses and holds, and calls resetDatabase when no state is known,
 * or tryToSyncChanges when changes are queued or contact is stale. A sync rolls the queued changes
 * back, applies the server's changes, remaps ids and replays the unsent changes, all in one
 * transaction; any corruption zeroes lastKnownState, so the next pass downloads everything again.
 * Both sync entry points are serialized on one monitor, and changesLock keeps addLocalChange away
 * from the queue while it is being replaced.
 */
package app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.JobItemStatusChange
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.JobStatusChange
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.NoteFileRecord
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.CrossOrgUser
import com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId
import com.alritor.crewtracksandroid.models.unsynced.Notification
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.network.exceptions.BadResponseException
import com.alritor.crewtracksandroid.network.exceptions.ResetException
import com.alritor.crewtracksandroid.network.exceptions.ServerErrorException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.network.exceptions.SyncFailedException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.messages.GetAllResponse
import com.alritor.crewtracksandroid.network.messages.SyncResponse
import com.alritor.crewtracksandroid.network.requests.GetAllCacheRequest
import com.alritor.crewtracksandroid.network.requests.GetAllDataRequest
import com.alritor.crewtracksandroid.network.requests.NotificationHistoryRequest
import com.alritor.crewtracksandroid.network.requests.SyncRequest
import com.alritor.crewtracksandroid.photos.FileUploadService
import com.alritor.crewtracksandroid.services.ClockTrackingService
import com.alritor.crewtracksandroid.sync.changes.Change
import com.alritor.crewtracksandroid.sync.validators.DataCorruptionException
import com.alritor.crewtracksandroid.sync.validators.NeedsChangesException
import com.alritor.crewtracksandroid.sync.validators.ScheduleLockedValidator
import com.alritor.crewtracksandroid.sync.validators.SyncValidator
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.util2.ensureLoaded
import app.util2.findAllList
import app.util2.findFirstOrNull
import app.util2.openCacheRealm
import app.util2.whereEquals
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import io.realm.kotlin.where
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.StringReader
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Deque
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import serialization.GsonFactory
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import migration.DataMigration
import notes.NoteManager
import com.alritor.crewtracksandroid.network.messages.LoginResponse
import kotlinx.coroutines.flow.MutableStateFlow
import app.analytics.AnalyticsLogger
import app.analytics.ErrorReporter
import app.featureflags.UserSession
import app.photo.PhotoCache
import app.sync.SyncResult

object Synchronizer : Runnable {

    var onSyncEvent : ((Any?, Any?) -> Unit)? = null
    /**
     * Called through emitUnauthorized, posted to the main looper, whenever the server rejects the
     * session during a reset, a sync or a cache reload.
     */
    var onUnauthorized : (() -> Unit)? = null
    /**
     * Posted to the main looper once, after the loop has run four hours past startTime;
     * loginRequiredEmitted keeps it from firing again.
     */
    var onLoginRequired : (() -> Unit)? = null
    /**
     * Receives from emitScheduleLocked the schedule id, the approver's display name (null when no
     * user row matches) and the approval flag.
     */
    var onScheduleLocked : ((Int, String?, Boolean) -> Unit)? = null
    /**
     * Invoked at the very end of run(), on the sync thread. stop() does not clear it, so it still
     * fires after a stop.
     */
    var onStopped : (() -> Unit)? = null
    /**
     * Called with the queued change count each time setStateIdle runs, even when the flags
     * themselves did not change.
     */
    var onChangeCountChanged : (( Int ) -> Unit)? = null
    // Set by AlritorActivity for a relogin while the app runs
    var onReloginResponse : ((LoginResponse) -> Unit)? = null
    var onReloginException : ((Exception) -> Unit)? = null

    /**
     * Opened by run() on the sync thread and used as the default Realm of resetDatabase and
     * tryToSyncChanges. Calling those with default arguments before run() has set it throws, as
     * reading any unset lateinit property does.
     */
    lateinit var realm: Realm
    /**
     * Holds the data that CacheDataHandler rebuilds. It is wiped and refilled on a reset or on a
     * cache hash mismatch, and it is closed together with realm when the loop ends.
     */
    lateinit var cacheRealm: Realm

    lateinit var appContext: AlritorApplication

    var syncThread: Thread? = null

    /**
     * The server's sync position, sent with each SyncRequest. Zero means there is no usable local
     * data, and the loop answers it with a full resetDatabase.
     */
    var lastKnownState = BigInteger.ZERO
    /**
     * Counts down from zero, so each local change gets a distinct negative id. readLocalChanges
     * lowers it to the smallest id it loads.
     */
    var nextChangeId = BigInteger.ZERO
    /**
     * Set once the login-required callback has been posted; nothing in this object resets it.
     */
    var loginRequiredEmitted = false
    /**
     * Taken when the object is first loaded, so the four-hour login check in run() counts from
     * then and not from the latest run().
     */
    var startTime = System.currentTimeMillis()

    /**
     * Cleared by stop(). The loop checks it once per pass, so a stop takes effect only after the
     * current pass finishes.
     */
    var running = AtomicBoolean( false )
    /**
     * Holds off syncing while set. resume() clears it, and run() clears it both on start and on
     * exit.
     */
    val paused = AtomicBoolean( false )

    // A general flag to prevent things from happening when a
    // sync is attempted
    val busy = AtomicBoolean( false )

    // A flag that can force a sync
    val syncForced = AtomicBoolean( false )

    // Set while a modal dialog is open: no sync runs until it is unlocked
    val locked = AtomicBoolean( false )
    /**
     * The same flag as locked, under a second name.
     */
    val lockSynchronizer: AtomicBoolean get() = locked
    // The holds of the dialogs shown: each lock() ends with its own unlock(), not another dialog's
    private val holds = AtomicInteger( 0 )
    /**
     * While this count is above zero, run() skips syncing unless a sync is forced.
     */
    fun lock() { holds.incrementAndGet() }
    fun unlock() { holds.decrementAndGet() }


    // Changes not yet sent to the server
    val pendingChanges: Collection<Change> get() = localChanges

    /**
     * Starts at the current time, so the first pass is not paused. pauseSync moves it forward, and
     * run() resets it on exit.
     */
    private var pauseUntil = System.currentTimeMillis()

    /**
     * The one mutable state object: the setState methods change it in place and
     * notifyStateListeners publishes it.
     */
    val state = SyncState()

    // The state, re-emitted on every change, for views that show it
    val status = MutableStateFlow(state)

    /**
     * Guards every replacement of localChanges and the write of changes.json. This keeps
     * addLocalChange from adding to a deque that a sync or reset is about to discard.
     */
    private val changesLock = ReentrantLock()
    /**
     * Guards reading and writing idMap.json.
     */
    private val idMapLock = ReentrantLock()
    /**
     * Guards reading and deleting the old-format changes file.
     */
    private val oldChangesLock = ReentrantLock()
    /**
     * resetDatabase and tryToSyncChanges each hold this for their whole run. A call from another
     * thread therefore waits instead of interleaving with the loop's own sync.
     */
    private val syncMonitor = Object()

    /**
     * Ordered oldest change first, with new changes added at the tail. rollBackLocalChanges drains
     * it from the tail, and several paths replace the whole deque, so a reference kept across a
     * sync may point to a discarded deque.
     */
    var localChanges = LinkedBlockingDeque<Change>()

    /**
     * Keys are a model name followed by a local id, and values are server ids; for example
     * "Note-3" maps to 512. It is filled from the server's inserts and emptied after each
     * successful reset or sync.
     */
    var idMap = RemappedIdMap()

    /**
     * Each listener is called on the main thread with the live state every time
     * notifyStateListeners runs. Access to the list is synchronized on the list itself.
     */
    val listeners = ArrayList<((SyncState) -> Unit)>()

    /**
     * Used by applyServerChanges and reapplyLocalChanges to skip a change. PhaseTemplate changes
     * are always skipped, as is any change whose model name has no model class; that case is also
     * logged.
     */
    fun isIgnoredChange(change: Change) : Boolean {
        if (change.model_name == "PhaseTemplate") {
            return true
        }
        try {
            AlritorModel.getClassForName(change.model_name)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            return true
        }
        return false
    }

    /**
     * Assigns status a fresh SyncState copied field by field, so the flow holds a snapshot that
     * later in-place edits of state do not alter. It then launches each listener on the main
     * dispatcher with the live state object, which may have changed again by the time the listener
     * runs.
     */
    private fun notifyStateListeners() {
        status.value = SyncState().also {
            it.syncing = state.syncing; it.online = state.online; it.networkDown = state.networkDown
            it.offlineSyncing = state.offlineSyncing; it.notificationTokenSaved = state.notificationTokenSaved
            it.notificationEndpointDown = state.notificationEndpointDown; it.fileCount = state.fileCount
            it.changeCount = state.changeCount; it.lastContact = state.lastContact; it.addCount = state.addCount
        }
        // The lock covers only the launching; the listeners themselves run later on the main
        // thread, outside it.
        synchronized(listeners) {
            for (listener in listeners) {
                MainScope().launch(Dispatchers.Main) {
                    listener.invoke(state)
                }
            }
        }
    }

    /**
     * Each setState method first checks whether state already matches its target flags and
     * notifies only on a real transition. Here c is true when any of the four flags is set.
     */
    private fun setStateIdle() {
        val c = !(!state.syncing && !state.online && !state.networkDown && !state.offlineSyncing)
        state.syncing = false
        state.online = false
        state.networkDown = false
        state.offlineSyncing = false
        if (c) notifyStateListeners()
        // Runs on every call, so the change count reaches the UI even when the flags were already
        // idle.
        onChangeCountChanged?.invoke(localChanges.size)
    }

    private fun setStateSyncing() {
        // c is false only when state is already syncing with the other three flags off, for
        // example on a second call in a row.
        val c = !(state.syncing && !state.online && !state.networkDown && !state.offlineSyncing)
        state.syncing = true
        state.online = false
        state.networkDown = false
        state.offlineSyncing = false
        if (c) notifyStateListeners()
    }

    private fun setStateOnline() {
        val c = !(!state.syncing && state.online && !state.networkDown && !state.offlineSyncing)
        state.syncing = false
        state.online = true
        state.networkDown = false
        state.offlineSyncing = false
        if (c) notifyStateListeners()
    }

    /**
     * Offline syncing is reported as online with offlineSyncing also set. It is used after a
     * change is refused or a sync response cannot be parsed.
     */
    private fun setStateOfflineSyncing() {
        val c = !(!state.syncing && state.online && !state.networkDown && state.offlineSyncing)
        state.syncing = false
        state.online = true
        state.networkDown = false
        state.offlineSyncing = true
        if (c) notifyStateListeners()
    }

    private fun setStateNetworkDown() {
        val c = !(!state.syncing && !state.online && state.networkDown && !state.offlineSyncing)
        state.syncing = false
        state.online = false
        state.networkDown = true
        state.offlineSyncing = false
        if (c) notifyStateListeners()
    }

    /**
     * A null argument leaves its flag untouched, and listeners hear only about real changes; for
     * example, (endpointDown = false) when the flag is already false notifies nobody.
     */
    fun setNotificationEndpointStatus(tokenSaved: Boolean? = null, endpointDown: Boolean? = null) {
        var changed = false
        if (tokenSaved != null) {
            if (state.notificationTokenSaved != tokenSaved) { state.notificationTokenSaved = tokenSaved; changed = true }
        }
        if (endpointDown != null) {
            if (state.notificationEndpointDown != endpointDown) { state.notificationEndpointDown = endpointDown; changed = true }
        }
        if (changed) notifyStateListeners()
    }

    /**
     * Adds a new local change to the queue.
     */
    fun addLocalChange(change: Change) {

        Log.d("Synchronizer", "Adding new change:  $change")

        // A change recorded without a connection is flagged offline. sentToServer starts false so
        // that filterUnsent keeps the change if a sync request is already in flight.
        if (isOffline()) { change.offline = true }
        change.sentToServer = false

        // Local changes get negative ids.
        nextChangeId = nextChangeId.subtract(BigInteger.ONE)
        // The first change gets -1 and the next -2. Ids loaded from disk pull the counter lower
        // first, so ids -3 and -7 on disk make the next new id -8.
        change.id = nextChangeId

        // Add client timezone offset to the change, as it is at the time
        // that the change is recorded.
        change.client_timezone_offset = TimeUnit.MILLISECONDS.toSeconds(TimeZone.getDefault().getOffset(Date().getTime()).toLong())

        // The offset above is the zone's offset in seconds at this instant, for example -18000
        // five hours west of UTC. The timepoint below is formatted in UTC with a US-locale
        // pattern, so its digits do not depend on the device locale.
        val dateString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        dateString.timeZone = TimeZone.getTimeZone("UTC")

        change.client_timepoint = dateString.format(Date())

        change.guid = UUID.randomUUID().toString()

        // Taken under changesLock, so the change cannot slip in while a sync rolls back and
        // replaces the queue.
        changesLock.withLock { localChanges.addLast(change) }

        Log.d("Synchronizer", "Local change count: ${localChanges.size}")

        // Save the current state to file
        writeLocalChanges()

    }

    /**
     * Simple method that deletes an entry of the specified class with the specified id.
     */
    fun tryDelete(realm: Realm, name: String, id: Int, cascade: Boolean = false) {

        // A missing row raises DataCorruptionException, which makes the calling sync or reset back
        // out. An unknown model name is only reported, and the delete is skipped. cascade is
        // passed on to deleteNoSync, and only deletes from the server set it.
        try {
            val clazz = AlritorModel.getClassForName(name)
            val query = realm.where(clazz)
            query.equalTo("id", id)
            val row = query.findFirst() as AlritorModel<*>?

            if (row == null) {
                Log.d("Synchronizer", "Deleting $name that doesn't exist: $id")
                throw DataCorruptionException("Delete -> $name:$id")
            }

            row.deleteNoSync(cascade)

        } catch (e: ClassNotFoundException) {
            ErrorReporter.reportException("Synchronizer", e) { "Couldn't find class $name" }
        }

    }

    /**
     * Reads a record from the JSON string and inserts it to Realm.
     */
    fun insertRecord(realm: Realm, table: String, record: String) {

        // An unknown table name is reported and the record is skipped without raising.
        val model = try {
            AlritorModel.getClassForName(table)
        } catch (e: ClassNotFoundException) {
            ErrorReporter.reportException("Synchronizer", e) { "Couldn't find class $table" }
            return
        }

        try {
            // These models are parsed with the shared Gson setup and then copied in, while the
            // others go through Realm's own JSON import. Both paths then update the managed
            // object's offline fields.
            if (model == Note::class.java ||
                model == Schedule::class.java ||
                model == PelviRio::class.java ||
                model == NoteFileRecord::class.java ||
                model == FileRecord::class.java ||
                model == JobStatusChange::class.java ||
                model == JobItemStatusChange::class.java) {
                val r = realm.copyToRealm(GsonFactory.buildGson()
                        .fromJson(record, model) as RealmModel) as AlritorModel<*>
                r.updateOfflineFields()
            } else {
                val r = realm.createObjectFromJson(model, record) as AlritorModel<*>
                r.updateOfflineFields()
            }

        } catch (e: RealmPrimaryKeyConstraintException) {
            // A primary key already in use means the local and server data disagree. It becomes a
            // DataCorruptionException, and the caller discards the whole transaction.
            throw DataCorruptionException("Insert -> $table: $record", e)
        }

    }

    /**
     * This simple returns a simple flag (true/false) depending on
     * whether or not no network connection is available.
     */
    fun isOffline(): Boolean {
        // Also reports offline when the session has no user name, so the loop never syncs while
        // logged out; a missing ConnectivityManager also counts as offline.
        val connMgr = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connMgr?.activeNetworkInfo

        return !(networkInfo != null && networkInfo.isConnectedOrConnecting && UserSession.username != null)
    }

    fun refreshUserClock(realm: Realm) {

        // Throws RealmObjectMissingException when the session's user has no row. The exception
        // escapes to whichever sync path called this method.
        val userId = UserSession.userId
        val query = realm.where(User::class.java)

        query.equalTo("id", userId)
        val user = query.findFirstOrNull()
                ?: throw RealmObjectMissingException(User::class.java, "id #$userId")

        user.ensureLoaded()

        ClockTrackingService.updateTracking(appContext, user)
    }

    private fun emitScheduleLocked(realm: Realm, schedule: Schedule, user_id: Int?, supervisor_approved: Boolean?) {

        // Fires only for a schedule already stored locally that is unlocked there and locked in
        // the incoming copy. An already locked schedule, or one not stored yet, raises nothing.
        val existing = realm.where(Schedule::class.java).equalTo("id", schedule.id)
                .findFirstOrNull()?.also { it.ensureLoaded() }
        if (existing == null) return

        if (!existing.isScheduleLocked() && schedule.isScheduleLocked()) {

            // The approver's name comes from the local User table and falls back to CrossOrgUser.
            // A null user_id, or no match in either table, gives null.
            val approver = user_id?.let { uId ->
                realm.where(User::class.java).equalTo("id", uId).findFirstOrNull()?.also { it.ensureLoaded() }
            }?.display_name ?: user_id?.let { uId ->
                realm.where(CrossOrgUser::class.java).equalTo("id", uId).findFirstOrNull()?.also { it.ensureLoaded() }
            }?.display_name

            val scheduleId = schedule.id
            // An explicit approval flag wins over the incoming schedule's own field. resetDatabase
            // passes null, so there the schedule's value is used.
            val approved = supervisor_approved ?: schedule.supervisor_approved

            onScheduleLocked?.let {
                Log.d("Synchronizer", "Emitting Schedule Became Locked event.")
                it.invoke( scheduleId, approver, approved )
            }
        }
    }

    /**
     * This makes sure that the entries in the timelog table are updated with the correct times.
     */
    private fun fixTimelogs(realm: Realm) {

        // Acts only when the session user and its organization are stored locally and the
        // organization has bulk job time allocation turned off; otherwise it changes nothing.
        val user = realm.where(User::class.java).equalTo("id", UserSession.userId)
                .findFirstOrNull()?.also { it.ensureLoaded() }

        val organizationId = user?.organization_id

        val organization = organizationId?.let { orgId ->
            realm.where(Organization::class.java).equalTo("id", orgId)
                    .findFirstOrNull()?.also { it.ensureLoaded() }
        }

        // If bulk job time allocation is disabled, the timelogs of a schedule follow the
        // phase seconds of each worker, so they are created, deleted or reset as necessary.
        if (user != null && organization != null && !organization.app_bulk_job_time_allocation) {

            // Only schedules without the timeclock feature are adjusted, and locked ones among
            // them are skipped.
            val schedules = realm.where<Schedule>().equalTo("feature_timeclock", false).findAll()

            schedules@ for (schedule in schedules) {

                if (schedule.isScheduleLocked()) continue@schedules

                val schedulesUsers = realm.where<SchedulesUser>().equalTo("schedule_id", schedule.id).findAllList()

                users@ for (userId in schedulesUsers.map { su -> su.user_id }) {

                    // The total seconds this user has on the schedule's phases; a sum over no rows
                    // is zero.
                    val phasesUser = realm.where<PhasesUser>().equalTo("schedule_id", schedule.id).equalTo("user_id", userId).sum("seconds").toInt()

                    val timelog = realm.where<Timelog>().equalTo("schedule_id", schedule.id).equalTo("user_id", userId).findFirst()

                    // The expected span starts at the schedule date in epoch seconds and lasts the
                    // phase total. For example, a date of 1_000_000 s with 3600 phase seconds
                    // gives 1_000_000 to 1_003_600.
                    val scheduledStart = (schedule.date.time / 1000).toInt()
                    val scheduledEnd = scheduledStart + phasesUser

                    // If there is no timelog now but there should be, we now create one for this user.
                    if (timelog == null && phasesUser > 0) {
                        Timelog(userId, scheduledStart, scheduledEnd, 0, null, false, schedule.id).insert( realm )
                        continue@users
                    }

                    // If there are no phase seconds, but a timelog exists,
                    // we shouldn't have a timelog for this user.
                    if (timelog != null && phasesUser == 0) {
                        timelog.delete( realm )
                        continue@users
                    }

                    // Resets only when the stored total differs, so a timelog whose total already
                    // equals the phase seconds keeps its data.
                    if (timelog != null) {
                        val timelogTotalSeconds = timelog.getTotalSeconds( schedule )
                        if (timelogTotalSeconds != phasesUser) {
                            timelog.resetData( realm, scheduledStart, scheduledEnd, 0, false )
                        }
                    }
                }
            }
        }
    }

    /**
     * Edits a detached copy so that updateNoSync can set the field from its string form. The whole
     * object is then written back over the stored row by primary key. A missing row or an unknown
     * field becomes a DataCorruptionException; an unknown class is only reported.
     */
    fun updateRecord(realm: Realm, table: String, id: Int, key: String, value: String) {
        try {
            val query = realm.where(AlritorModel.getClassForName(table))
            query.equalTo("id", id)
            val rowClass = query.findFirst() as RealmObject?

            if (rowClass == null) {
                Log.d("Synchronizer", "Updating $table that doesn't exist: $id")
                throw DataCorruptionException("Update -> $table:$id $key=$value")
            }

            with (realm.copyFromRealm(rowClass) as AlritorModel<*>) {

                updateNoSync(table, key, value)

                updateOfflineFields()

                realm.copyToRealmOrUpdate(this as RealmObject)

            }

        } catch (e: ClassNotFoundException) {
            ErrorReporter.reportException("Synchronizer", e) { "Couldn't find class $table" }
        } catch (e: NoSuchFieldException) {
            Log.e("Synchronizer", "Update failed for $table id $id", e)
            throw DataCorruptionException("Update -> $table:$id $key=$value", e)
        }

    }

    /**
     * Runs on the calling thread and only clears the callbacks and listeners and drops the running
     * flag. The loop notices at its next check, then closes the Realms and saves state itself.
     */
    fun stop() {

        synchronized(this) {
            Log.d("Synchronizer", "Stopping Synchronizer")

            onUnauthorized = null
            onLoginRequired = null
            onSyncEvent = null
            onScheduleLocked = null
            onChangeCountChanged = null
            onReloginResponse = null
            onReloginException = null

            synchronized(listeners) { listeners.clear() }

            running.set(false)
        }
    }

    /**
     * Writes to shared preferences only when the value changes, but always updates state. run()
     * compares this value with the current time so that it syncs at least every 15 s.
     */
    private fun setLastContact( l: Long ) {
        if( l != state.lastContact ) {
            Log.d( "Synchronizer", "Writing last contact to shared preferences: $l" )
            AlritorApplication.sharedPreferences.edit().putLong("lastContact", l).apply()
        }
        state.lastContact = l
    }

    /**
     * Stores the server's state and persists it at once, together with lastContact.
     */
    @JvmName("storeLastKnownState")
    private fun setLastKnownState( s: BigInteger? ) {
        lastKnownState = s
        writeLastKnownState()
    }

    override fun run() {

        running.set(true)
        paused.set(false)

        // Realm instances belong to the thread that opens them, so both are opened here on the
        // sync thread and closed after the loop.
        realm = Realm.getDefaultInstance()
        cacheRealm = openCacheRealm()

        // Restores the queue, the pending notification changes, the server state and the id map
        // before the first pass, so a restart picks up where the last run stopped.
        readLocalChanges()
        PendingNotificationSync.loadPendingChangesFromDisk()
        readLastKnownState()
        readIdMap()

        // Main loop
        Log.d("Synchronizer", "Starting to process")

        while (running.get()) {

            realm.refresh()

            realm.beginTransaction()

            // Counts file records not yet uploaded whose file is non-empty; a missing file reports
            // length 0 and is left out. The read sits inside a transaction that is cancelled, so
            // nothing is written.
            val fileRecords = realm.where<FileRecord>().whereEquals(FileRecord::uploaded, false)
                .findAllList()
                .filter { fr -> fr.file.length() > 0 }
                .count()

            realm.cancelTransaction()

            var changed = false

            if (fileRecords != state.fileCount) {
                state.fileCount = fileRecords
                changed = true
            }

            // Pending notification changes count toward changeCount, while addCount counts only
            // queued inserts.
            val changeState = localChanges.size + PendingNotificationSync.pendingChanges.size
            if (changeState != state.changeCount) {
                state.changeCount = changeState
                changed = true
            }

            val addState = localChanges.count { it.is_insert }
            if (addState != state.addCount) {
                state.addCount = addState
                changed = true
            }

            if (changed) notifyStateListeners()

            realm.beginTransaction()
            realm.cancelTransaction()

            val now = System.currentTimeMillis()

            // A forced sync skips every hold: the pause deadline, paused, busy, locked and any
            // open dialog hold. Otherwise the loop waits in 10 ms steps and rechecks.
            if (!syncForced.get() && (pauseUntil > now || paused.get() || busy.get() || locked.get() || holds.get() > 0)) {
                try {
                    Thread.sleep( 10 )
                } catch (e: InterruptedException) {
                    ErrorReporter.reportException("Synchronizer", e)
                }
                continue
            }

            // Checked even when a sync is forced. A lost connection marks the network down and
            // waits 5 s.
            if (isOffline()) {
                Log.d("Synchronizer", "Can't sync, internet down?")
                setStateNetworkDown()
                pauseSync( 5 * 1000 )
                continue
            }

            // No known state, or an empty database, means a full download; the forced flag is used
            // up here as well.
            if (lastKnownState == BigInteger.ZERO || realm.isEmpty) {
                syncForced.set(false)
                resetDatabase()
                continue
            }

            // Syncs when changes are queued, when 15 s have passed since the last contact, or when
            // forced. A lastContact of 0, as on a fresh install, always qualifies.
            if (localChanges.size > 0 || (now - state.lastContact >= 15 * 1000) || syncForced.get()) {
                syncForced.set(false)
                tryToSyncChanges()
            }

            if (now >= startTime + 4 * 60 * 60 * 1000 &&
                    !loginRequiredEmitted) {

                loginRequiredEmitted = true
                onLoginRequired?.let {
                    Log.d("Synchronizer", "Emitting Login Required event.")
                    Handler(Looper.getMainLooper()).post(it)
                }
            }

            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                ErrorReporter.reportException("Synchronizer", e)
            }
        }

        // Runs once running goes false. It saves the queue and the state, and resets pauseUntil so
        // that a later run() starts without waiting.
        paused.set(false)

        realm.close()
        cacheRealm.close()

        Log.d("Synchronizer", "Shutting down thread")
        writeLocalChanges()
        writeLastKnownState()
        // Immediately resume in case we start again
        pauseUntil = System.currentTimeMillis()

        onStopped?.invoke()
    }

    fun readLastKnownState() {

        Log.d("Synchronizer", "Reading last known state from shared preferences")

        val prefs = AlritorApplication.sharedPreferences

        // The state is stored as an Int and widened back to BigInteger. A missing key gives zero,
        // which triggers a full reset on the first pass.
        lastKnownState = BigInteger.valueOf(prefs.getInt("lastKnownState", 0).toLong())
        state.lastContact = prefs.getLong("lastContact", 0 )

        Log.d("Synchronizer", "Last known state: $lastKnownState")

    }

    fun readLocalChanges() {
        try {
            Log.d("Synchronizer", "Reading local changes from file")
            // Merges changes.json into whatever is already queued, skipping entries already
            // present by equality. It also lowers nextChangeId to the smallest id seen, so new ids
            // stay unique.
            changesLock.withLock {
                val tmp = File(appContext.filesDir.path + "/changes.json").readText()
                val tmp2 = GsonFactory.buildGson().fromJson<ArrayList<Change>>(
                        StringReader( tmp ),
                        object : TypeToken<ArrayList<Change>>() {}.type )
                Log.d("Synchronizer", "Read ${tmp2.size} changes from file")
                for (c in tmp2) {
                    // Make sure we don't have any double entries
                    if (!localChanges.contains(c)) {
                        localChanges.add(c)
                        nextChangeId = nextChangeId.min( c.id ?: BigInteger.ZERO )
                    }
                }

                state.changeCount = localChanges.size + PendingNotificationSync.pendingChanges.size
            }
        } catch (e: FileNotFoundException) {
            // A missing or empty file replaces the deque object outright, dropping anything that
            // was queued before the call.
            localChanges = LinkedBlockingDeque()
        } catch (e: EOFException) {
            localChanges = LinkedBlockingDeque()
        } catch (e: Exception) {
            ErrorReporter.reportException("Synchronizer", e)
        }

        // Check if we have any old-format changes. Read them in and
        // then remove the file.
        Log.d("Synchronizer", "Checking for old-format local changes file" )
        // A Java-serialized deque in the file named changes is merged the same way, and the file
        // is then deleted. A truncated file is deleted without being read.
        oldChangesLock.withLock {
            try {
                val inputStream = appContext.openFileInput("changes")
                val objectInputStream = ObjectInputStream(inputStream)
                val tmp = objectInputStream.readObject() as LinkedBlockingDeque<Change>
                Log.d("Synchronizer", "Read ${tmp.size} changes from old-format file")
                for (c in tmp) {
                    // Make sure we don't have any double entries
                    if (!localChanges.contains(c)) {
                        localChanges.add(c)
                        nextChangeId = nextChangeId.min( c.id ?: BigInteger.ZERO )
                    }
                }

                state.changeCount = localChanges.size + PendingNotificationSync.pendingChanges.size

                inputStream.close()

                File(appContext.filesDir.path + "/changes").delete()
            } catch (ignore: FileNotFoundException) {
                // No old-format file
            } catch (e: EOFException) {
                try {
                    File(appContext.filesDir.path + "/changes").delete()
                } catch (ignore: Exception) {
                    // Deleting the broken file is best effort
                }
            } catch (e: Exception) {
                ErrorReporter.reportException( "Synchronizer", e )
            }
        }
    }

    fun readIdMap() {

        // Replaces idMap with the saved map. A missing or empty file keeps the current map; any
        // other failure is reported.
        idMapLock.withLock {

            try {
                Log.d("Synchronizer", "Reading ID map from file")
                val tmp = File( "${appContext.filesDir.path}/idMap.json" ).readText()
                idMap = RemappedIdMap(GsonFactory.buildGson().fromJson<HashMap<String, Int>>(
                        StringReader( tmp ),
                        object : TypeToken<HashMap<String, Int>>() {}.type )!!
                )
            } catch (e: Exception) {
                when (e) {
                    is FileNotFoundException, is EOFException -> {
                        // Ignore, this file often doesn't exist
                    }
                    else -> {
                        ErrorReporter.reportException("Synchronizer", e)
                    }
                }
            }
        }
    }

    /**
     * This writes local changes to a file on disk.
     */
    fun writeLocalChanges() {

        // The queue is serialized before the lock is taken. A change added between the snapshot
        // and the write is saved by its own addLocalChange call, which writes the file again.
        val tmp = GsonFactory.buildGson().toJson(localChanges.toList())

        changesLock.withLock {

            try {
                Log.d("Synchronizer", "Writing local changes to file")
                File(appContext.filesDir.path + "/changes.json").writeText(tmp)
            } catch (e: IOException) {
                ErrorReporter.reportException("Synchronizer", e) { "Couldn't write out changes: $tmp" }
            }
        }

        // changeCount is refreshed here without notifying any listener.
        state.changeCount = localChanges.size + PendingNotificationSync.pendingChanges.size
    }

    /**
     * This writes the ID map to disk.
     */
    private fun writeIdMap() {

        val tmp = GsonFactory.buildGson().toJson(idMap)

        idMapLock.withLock {
            try {
                Log.d("Synchronizer", "Writing ID map to file")
                File(appContext.filesDir.path + "/idMap.json").writeText(tmp)
            } catch (e: IOException) {
                ErrorReporter.reportException("Synchronizer", e) { "Couldn't write out id map: $tmp" }
            }
        }

    }

    /**
     * This saves the last known state to shared preferences.
     */
    fun writeLastKnownState() {
        Log.d("Synchronizer", "Writing last known state to shared preferences: $lastKnownState")
        // Saves lastContact alongside the state. The state is written with toInt, which is how
        // readLastKnownState reads it back.
        AlritorApplication.sharedPreferences.edit().putLong("lastContact", state.lastContact).putInt("lastKnownState", lastKnownState.toInt()).apply()
    }


    /**
     * Sends a get all request to the server and replaces the local database with the response.
     *
     * @return SyncResult.Success if the database was replaced, otherwise the reason it was not.
     */
    fun resetDatabase( realm: Realm = this.realm, cacheRealm: Realm = this.cacheRealm,
                               synthetic: Boolean = false ) : SyncResult {

        // The whole download and rebuild happens under syncMonitor, so it cannot interleave with
        // tryToSyncChanges. synthetic only suppresses the analytics event.
        synchronized(syncMonitor) {

            setStateSyncing()

            if( !synthetic )
                AnalyticsLogger.event( "data_reset" )

            Log.d("Synchronizer", "Resetting Database")

            writeLastKnownState()

            val r = GetAllDataRequest()

            lateinit var response: GetAllResponse
            try {
                response = r.send()
                // A missing or zero state in the response would leave lastKnownState at zero and
                // make the loop reset on every pass. Such a response is treated as a bad one: it
                // is reported, the state is shown as online, and the reset is retried after 60 s.
                if (response.last_known_state == null || response.last_known_state == BigInteger.ZERO) {
                    throw BadResponseException("response.last_known_state was ${response.last_known_state}")
                }
                setLastContact( System.currentTimeMillis() )
            } catch (e: UnauthorizedException) {
                setLastContact( System.currentTimeMillis() )
                Log.d("Synchronizer", "Unauthorized Exception", e)
                setStateOnline()
                emitUnauthorized()
                pauseSync( 10 * 1000 )
                return SyncResult.Unauthorized
            } catch (e: BadResponseException) {
                Log.d("Synchronizer", "Server is having issues...", e)
                setStateOnline()
                ErrorReporter.reportException("Synchronizer", e )
                pauseSync( 60 * 1000 )
                return SyncResult.Fail
            } catch (e: ServerErrorException) {
                Log.d("Synchronizer", "Server is having issues...", e)
                setStateOnline()
                ErrorReporter.reportException("Synchronizer", e )
                pauseSync( 60 * 1000 )
                return SyncResult.Fail
            } catch (e: JsonSyntaxException) {
                Log.d("Synchronizer", "Server is having issues...", e)
                setStateOnline()
                ErrorReporter.reportException("Synchronizer", e )
                pauseSync( 60 * 1000 )
                return SyncResult.Fail
            } catch (e: IOException) {
                e.printStackTrace()
                Log.d("Synchronizer", "Internet down?", e)
                setStateNetworkDown()
                pauseSync( 60 * 1000 )
                return SyncResult.Fail
            }

            realm.beginTransaction()

            val time = System.nanoTime()

            // If there is existing data, emit events for schedules that are now locked.
            if (!realm.isEmpty) {
                for (schedule in response.Schedule ?: emptyList()) {
                    emitScheduleLocked( realm, schedule, null, null )
                }
            }

            realm.deleteAll()
            // Set before the data is copied; the corruption path further down puts it back to
            // zero.
            lastKnownState = response.last_known_state ?: BigInteger.ZERO
            realm.copyToRealm(response.Organization ?: ArrayList())
            // File records get their offline fields updated before they are copied. Document
            // submissions further down get theirs updated on the managed copy.
            response.FileRecord?.forEach { fr ->
                fr.updateOfflineFields()
                realm.copyToRealm( fr )
            }
            realm.copyToRealm(response.UserType ?: ArrayList())
            realm.copyToRealm(response.User ?: ArrayList())
            realm.copyToRealm(response.PropertyGroup ?: ArrayList())
            realm.copyToRealm(response.Property ?: ArrayList())
            realm.copyToRealm(response.OrgDefaultPropertyGroup ?: ArrayList())
            realm.copyToRealm(response.OrganizationEfficiency ?: ArrayList())
            realm.copyToRealm(response.EquipmentType ?: ArrayList())
            realm.copyToRealm(response.Equipment ?: ArrayList())
            realm.copyToRealm(response.MaterialType ?: ArrayList())
            realm.copyToRealm(response.Material ?: ArrayList())
            realm.copyToRealm(response.Customer ?: ArrayList())
            realm.copyToRealm(response.Job ?: ArrayList())
            realm.copyToRealm(response.JobType ?: ArrayList())
            realm.copyToRealm(response.JobStatus ?: ArrayList())
            realm.copyToRealm(response.JobItemStatus ?: ArrayList())
            realm.copyToRealm(response.JobStatusGroup ?: ArrayList())
            realm.copyToRealm(response.Phase ?: ArrayList())
            realm.copyToRealm(response.ModelMap ?: ArrayList())
            realm.copyToRealm(response.Crew ?: ArrayList())
            realm.copyToRealm(response.CrewTemplateData ?: ArrayList())
            realm.copyToRealm(response.DocumentFolder ?: ArrayList())
            realm.copyToRealm(response.Document ?: ArrayList())
            realm.copyToRealm(response.CustomReport ?: ArrayList())
            realm.copyToRealm(response.CustomReportsJobType ?: ArrayList())
            realm.copyToRealm(response.Schedule ?: ArrayList())
            realm.copyToRealm(response.SchedulesPropertyGroup ?: ArrayList())
            realm.copyToRealm(response.SchedulesProperty ?: ArrayList())
            realm.copyToRealm(response.EquipmentSchedule ?: ArrayList())
            realm.copyToRealm(response.MaterialsSchedule ?: ArrayList())
            realm.copyToRealm(response.SchedulesUser ?: ArrayList())
            realm.copyToRealm(response.EquipmentPhase ?: ArrayList())
            realm.copyToRealm(response.MaterialsPhase ?: ArrayList())
            realm.copyToRealm(response.Note ?: ArrayList())
            realm.copyToRealm(response.NoteFileRecord ?: ArrayList())

            realm.copyToRealm(response.PhasesSchedule ?: ArrayList())
            realm.copyToRealm(response.PhasesUser ?: ArrayList())
            realm.copyToRealm(response.IndividualProduction ?: ArrayList())
            realm.copyToRealm(response.Timelog ?: ArrayList())
            realm.copyToRealm(response.DocumentsSchedule ?: ArrayList())

            realm.copyToRealm(response.JobStatusChange ?: ArrayList())
            realm.copyToRealm(response.JobItemStatusChange ?: ArrayList())

            for (submission in response.DocumentSubmission ?: ArrayList()) {
                val ds = realm.copyToRealm( submission ) as DocumentSubmission
                ds.updateOfflineFields()
            }

            realm.copyToRealm(response.DocumentAnnotation ?: ArrayList())
            realm.copyToRealm(response.DocumentFormValue ?: ArrayList())
            realm.copyToRealm(response.PelviRio ?: ArrayList())

            // The cache Realm is wiped and refilled in its own transaction. That transaction is
            // committed here even if the main one is cancelled later.
            cacheRealm.beginTransaction()
            cacheRealm.deleteAll()
            CacheDataHandler.applyServerJson(response.cache, cacheRealm)
            cacheRealm.commitTransaction()

            Log.d("Synchronizer", "Realm population took: ${(System.nanoTime() - time) / 1000000} milli seconds")

            // Reapply unsynced changes (so after reset, any data input since last
            // successful sync will be saved and attempted to upload again). changesLock holds off
            // new changes until the queue is replaced.
            changesLock.lock()
            // Snapshot taken under changesLock, before reapplyLocalChanges drains the queue.
            val backupChanges = localChanges.toList()
            try {
                // Local changes are replayed onto the new data. Any corruption cancels the whole
                // reset and asks for another one after 500 ms; the change that failed is dropped
                // and the ones replayed before it are queued again.
                localChanges = reapplyLocalChanges(realm, localChanges)
            } catch (e: DataCorruptionException) {
                ErrorReporter.reportException("Synchronizer", e)
                // Example: five changes are backed up, the third throws, and two remain in the
                // drained deque. take(5 - 2 - 1) keeps the first two, the two untried ones follow
                // them, and the third is dropped.
                localChanges = LinkedBlockingDeque(backupChanges.take(backupChanges.size - localChanges.size - 1) + localChanges)
                realm.cancelTransaction()
                lastKnownState = BigInteger.ZERO
                writeLastKnownState()
                pauseSync(500)
                return SyncResult.Reset
            } finally {
                changesLock.unlock()
            }

            // Timelogs are corrected after the local changes are replayed, inside the same
            // transaction, so the corrections see the replayed data.
            fixTimelogs(realm)

            // Apply ID map to all changes
            applyIdMap(idMap)

            // Clear ID map
            idMap = RemappedIdMap()
            writeIdMap()

            NoteManager.reload()
            NoteManager.notifyListeners()

            realm.commitTransaction()

            writeLastKnownState()

            // Cache user info for simple access
            UserSession.loadUserDataFromRealm( realm )
            refreshUserClock(realm)

            CrossOrgUser.fetchCrossOrgUsers( realm )

            setStateIdle()

            return SyncResult.Success
        }
    }

    /**
     * Marks every queued change as sent before sending, so any change added during the request
     * stays unsent and filterUnsent keeps it afterwards. Only schedules with positive ids are
     * listed, which leaves out those created locally under negative ids; the list is sorted
     * ascending.
     */
    private fun sendSyncRequest( realm: Realm ) : SyncResponse {

        val changesToSend = LinkedList<Change>()

        for (c in localChanges) {
            c.sentToServer = true
            changesToSend.add(c)
        }

        realm.refresh()

        // Send the IDs of all schedules that are stored locally.
        val ids = realm.where<Schedule>()
                .greaterThan("id", 0)
                .findAllList()
                .map { s -> s.id }.sorted()

        val request = SyncRequest(lastKnownState, changesToSend, ids)
        return request.send()
    }

    /**
     * Tries to send the stored local changes to the server.
     *
     * @return SyncResult.Success if no problems occurred, SyncResult.Fail if an
     * unrecoverable error occurred, SyncResult.Reset if the local database
     * should be reset.
     */
    fun tryToSyncChanges( realm: Realm = this.realm, cacheRealm: Realm = this.cacheRealm,
                                  synthetic: Boolean = false ) : SyncResult {

        // Runs under syncMonitor, like resetDatabase. Whenever it returns Reset, lastKnownState is
        // zero, so the loop calls resetDatabase on its next pass.
        synchronized(syncMonitor) {

            Log.d("Synchronizer", "Trying to sync changes")

            lateinit var response: SyncResponse

            // Set state to syncing
            setStateSyncing()

            try {
                response = sendSyncRequest( realm )

                // If we were able to successfully contact the server,
                // mark when we last spoke.
                setLastContact( System.currentTimeMillis() )
                // Reached only after the request succeeded; the new state is saved to preferences
                // at once.
                setLastKnownState( response.last_known_state )
            } catch (e: ResetException) {
                setLastContact( System.currentTimeMillis() )
                Log.d("Synchronizer", "Reset signal from server")
                removeLocalChange(e.response.id)
                lastKnownState = BigInteger.ZERO
                writeLastKnownState()
                return SyncResult.Reset
            } catch (e: UnauthorizedException) {
                setLastContact( System.currentTimeMillis() )
                Log.d("Synchronizer", "Unauthorized Exception")
                emitUnauthorized()
                setStateOnline()
                SyncResult.notifyFailure()
                return SyncResult.Unauthorized
            } catch (e: ServerInMaintenanceException) {
                setLastContact( System.currentTimeMillis() )
                setStateOnline()
                pauseSync( 60 * 1000 )
                SyncResult.notifyFailure()
                refreshUserClock(realm)
                return SyncResult.Fail
            } catch (e: ServerErrorException) {
                pauseSync(60 * 1000)
                setStateOnline()
                SyncResult.notifyFailure()
                refreshUserClock(realm)
                return SyncResult.Fail
            } catch (e: IOException) {
                e.printStackTrace()
                pauseSync(30 * 1000)
                setStateNetworkDown()
                SyncResult.notifyFailure()
                refreshUserClock(realm)
                return SyncResult.Fail
            } catch (e: SyncFailedException) {
                ErrorReporter.reportException( "Synchronizer", e )
                setStateOfflineSyncing()
                removeLocalChange(e.id)
                pauseSync( 60 * 1000 )
                refreshUserClock(realm)
                return SyncResult.Fail
            } catch (e: JsonSyntaxException) {
                ErrorReporter.reportException( "Synchronizer", e )
                setStateOfflineSyncing()
                pauseSync( 60 * 1000 )
                refreshUserClock(realm)
                return SyncResult.Fail
            }

            val remoteChanges = response.changes

            val newScheduleData = response.new_schedule_data
            // Schedules new to this device arrive as whole records. They are turned into insert
            // changes and appended after the server's own changes.
            remoteChanges.addAll(ScheduleInsertChanges.buildInsertChanges(newScheduleData))

            // Apply all updates to the cache
            cacheRealm.beginTransaction()
            Log.d("Synchronizer", "Reading Sync Limit")
            // The recent cache is rebuilt with the saved sync_limit, or 30 if unset, before the
            // server's cache updates are applied.
            CacheDataHandler.rebuildRecentCache(cacheRealm, AlritorApplication.sharedPreferences.getInt("sync_limit", 30))
            if (response.cache_updates != null) {
                CacheDataHandler.applyServerJson(response.cache_updates, cacheRealm)
            }
            cacheRealm.commitTransaction()

            // With nothing to apply in either direction, the main Realm is not touched.
            if (remoteChanges.size > 0 || localChanges.size > 0) {
                realm.beginTransaction()

                // Create a backup copy of the changes we have locally, in case
                // reapply fails. These should always be unsent, but we filter just
                // in case. changesLock holds off new changes until the queue is replaced.
                changesLock.lock()
                // Taken under changesLock, before rollBackLocalChanges drains the queue, so every
                // failure path below can rebuild the queue from this snapshot.
                val backupChanges = localChanges.toList()

                try {
                    // Roll back the local changes before the server's changes are applied,
                    // then reapply the unsent ones.
                    val rollBackChanges = rollBackLocalChanges( realm )

                    applyServerChanges(realm, remoteChanges)

                    // Changes that sendSyncRequest marked as sent are not queued again; only
                    // changes added during the request survive.
                    val unsentLocalChanges = filterUnsent(rollBackChanges)

                    // The unsent changes take the server's ids of the rows that they name before
                    // they are replayed (an edit made while its row's insert was being sent).
                    localChanges.addAll(unsentLocalChanges)
                    // The map still holds the ids that applyServerChanges recorded, so a local
                    // edit to a row whose insert was just accepted now names the server's id.
                    applyIdMap(idMap)

                    if (unsentLocalChanges.size > 0) {
                        // reapplyLocalChanges drains this deque and returns a new one holding only
                        // the changes that passed validation.
                        localChanges = reapplyLocalChanges(realm, localChanges)
                    }

                    realm.commitTransaction()

                    // Here, the changes are finalized. Save them to the file.
                    writeLocalChanges()
                } catch (e: NullPointerException) {
                    // A null pointer here is handled like corruption. The transaction is
                    // cancelled, the unsent changes are restored from the backup and saved, and
                    // the state is zeroed so that the next pass resets.
                    ErrorReporter.reportException( "Synchronizer", e )
                    // filterUnsent on the backup drops the changes the server already received,
                    // keeping only those added during the request.
                    localChanges = LinkedBlockingDeque(filterUnsent(backupChanges))
                    // Here the changes are also finalized. Save them to the file.
                    writeLocalChanges()
                    realm.cancelTransaction()
                    lastKnownState = BigInteger.ZERO
                    writeLastKnownState()
                    return SyncResult.Reset
                } catch (e: DataCorruptionException) {
                    ErrorReporter.reportException("Synchronizer", e)
                    localChanges = LinkedBlockingDeque(filterUnsent(backupChanges))
                    writeLocalChanges()
                    realm.cancelTransaction()
                    lastKnownState = BigInteger.ZERO
                    writeLastKnownState()
                    return SyncResult.Reset
                } finally {
                    changesLock.unlock()
                }

            }

            // Clear the ID map
            idMap = RemappedIdMap()
            writeIdMap()

            // Reload the whole cache if its hash doesn't match the server's
            val cacheHash = response.cache_hash
            // A failed cache download, including an unauthorized one, leaves the cache as it was.
            if (cacheHash != null && !CacheDataHandler.verifyServerHash(cacheHash, cacheRealm)) {
                val tmpResponse = try {
                    GetAllCacheRequest().send()
                } catch (e: UnauthorizedException) {
                    emitUnauthorized()
                    null
                } catch (e: Exception) {
                    ErrorReporter.reportException( "Synchronizer", e )
                    null
                }

                if (tmpResponse != null) {
                    // Hash sources are taken from the cache both before and after the reload. They
                    // are passed, together with the serialized sync response, to
                    // reportCacheDiffer.
                    val tmpOrgId = CacheDataHandler.buildProductionHashSource( cacheRealm )
                    val tmpUserId = CacheDataHandler.buildLaborHashSource( cacheRealm )
                    val tmpLastRealmContact = CacheDataHandler.buildEquipmentHashSource( cacheRealm )
                    val tmpLastCacheSync = CacheDataHandler.buildMaterialHashSource( cacheRealm )

                    cacheRealm.beginTransaction()
                    cacheRealm.deleteAll()
                    CacheDataHandler.applyServerJson(tmpResponse, cacheRealm)
                    cacheRealm.commitTransaction()

                    val organizationId = CacheDataHandler.buildProductionHashSource( cacheRealm )
                    val userId = CacheDataHandler.buildLaborHashSource( cacheRealm )
                    val lastRealmContactDate = CacheDataHandler.buildEquipmentHashSource( cacheRealm )
                    val lastCacheSyncDate = CacheDataHandler.buildMaterialHashSource( cacheRealm )
                    val currentCacheGet = GsonFactory.buildGson().toJson(response)

                    CacheDataHandler.reportCacheDiffer(tmpOrgId, tmpUserId, tmpLastRealmContact, tmpLastCacheSync, organizationId, userId, lastRealmContactDate, lastCacheSyncDate, currentCacheGet )
                }
            }

            // Called with a lambda, run here is the standard library scope function, not this
            // object's run(), which takes no arguments.
            run {

                refreshCaches( realm )

                if (!synthetic) {
                    // A synthetic sync does not start the upload service.
                    FileUploadService.start(appContext)
                }

            }

            // Finally, if we reach this point, we were able to successfully
            // synchronize with the server.
            setStateIdle()

            return SyncResult.Success
        }
    }

    /**
     * Keeps only the changes whose sentToServer is false, in their given order, in a new list.
     */
    private fun filterUnsent( c: Collection<Change> ) : LinkedList<Change> {
        val l = LinkedList<Change>()
        for( c2 in c ) {
            if( c2.sentToServer == false ) {
                l.add( c2 )
            }
        }
        return l
    }

    /**
     * A new user logged in: empties the synced and cache Realms and forgets the queued changes,
     * the id map and the sync state, so the next sync downloads everything.
     */
    fun clearTables() {
        // Opens and closes its own Realm instances, so it does not depend on the sync thread's
        // realm and cacheRealm. Afterwards lastKnownState is zero, so a running loop resets on its
        // next pass.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.deleteAll() } }
        openCacheRealm().use { r -> r.executeTransaction { it.deleteAll() } }
        changesLock.withLock { localChanges.clear() }
        writeLocalChanges()
        idMap = RemappedIdMap()
        writeIdMap()
        lastKnownState = BigInteger.ZERO
        writeLastKnownState()
    }

    fun resume() {
        Log.d("Synchronizer", "Resuming Synchronizer")
        // Clears only paused; a deadline set by pauseSync still applies.
        paused.set(false)
        FileUploadService.start(appContext)
    }

    /**
     * Synchronizer will not run again for the specified
     * number of milliseconds.
     */
    private fun pauseSync( milliseconds: Long ) {
        Log.d("Synchronizer", "Pause for ${milliseconds / 1000} seconds")
        // For example, pauseSync(60 * 1000) holds syncing for a minute unless a sync is forced. A
        // later call replaces the deadline rather than extending it.
        pauseUntil = System.currentTimeMillis() + milliseconds
    }

    /**
     * Validates and applies the changes sent by the server.
     */
    private fun applyServerChanges( realm: Realm, remoteChanges: Queue<Change> ) {
        Log.d("Synchronizer", "Apply Server Changes")
        // Every validator except ScheduleLockedValidator checks the server's changes.
        val changeValidators = SyncValidator.createValidators()
        changeValidators.removeAt( changeValidators.indexOfFirst { v -> v is ScheduleLockedValidator } )
        // Populate local ID map, so that we know later if a new change belongs
        // to a new entry, or an existing one.
        for (remoteChange in remoteChanges) {
            if (isIgnoredChange(remoteChange)) continue
            val rid = remoteChange.reference_id ?: continue
            val ridInt = rid.toInt()

            // Example: an insert of Note with reference_id -3 and model_id 512 adds "Note-3"
            // mapped to 512. An insert whose two ids match adds nothing, and a change without a
            // reference_id is passed over. The map is saved before anything is applied.
            if (remoteChange.change_type == 'i' && remoteChange.model_id != ridInt) {
                idMap.put("${remoteChange.model_name}$ridInt", remoteChange.model_id)
            }
        }
        writeIdMap()

        for( remoteChange in remoteChanges ) {

            if (isIgnoredChange(remoteChange)) continue

            ErrorReporter.setKey("Current Change", remoteChange.toString())
            for (v in changeValidators) {
                try {
                    // Validation here gets an empty map and true as the last argument. A validator
                    // that returns true, or that needs further changes, turns the whole batch into
                    // a DataCorruptionException.
                    if (v.validate(realm, remoteChange, RemappedIdMap(), true)) {
                        val message = "Change not valid (${v.javaClass.simpleName}): $remoteChange"
                        Log.d("Synchronizer", message)
                        throw DataCorruptionException(message)
                    }
                } catch (e: NeedsChangesException) {
                    val message = "Change needed new changes (${v.javaClass.simpleName}): $remoteChange"
                    Log.d("Synchronizer", message)
                    throw DataCorruptionException(message)
                }
            }

            // Updates to User and Organization are also applied to the objects cached in
            // UserSession, so those objects reflect the change.
            if (remoteChange.change_type == 'u' &&
                    remoteChange.model_name == User::class.simpleName) {
                remoteChange.attribute_name?.let {
                    UserSession.user?.updateNoSync(remoteChange.model_name, it,
                            remoteChange.value)
                }
            }

            if (remoteChange.change_type == 'u' &&
                    remoteChange.model_name == Organization::class.simpleName) {
                remoteChange.attribute_name?.let {
                    UserSession.organization?.updateNoSync(remoteChange.model_name, it,
                            remoteChange.value)
                }
            }

            // Submitting or approving a schedule may lock it.
            if (remoteChange.change_type == 'u' &&
                    remoteChange.model_name == Schedule::class.simpleName &&
                    remoteChange.model_name == Schedule::class.simpleName &&
                    remoteChange.value == "true" &&
                    remoteChange.attribute_name in listOf("foreman_submitted", "supervisor_approved")) {
                val scheduleId = remoteChange.model_id
                val q = realm.where(Schedule::class.java).equalTo("id", scheduleId)
                val s = q.findFirstOrNull()?.also { it.ensureLoaded() }
                val attributeName = remoteChange.attribute_name
                if (s != null && attributeName != null) {
                    // This applies the new value to a detached copy of the stored schedule, and
                    // emitScheduleLocked compares it with the stored row to see whether the
                    // schedule has just become locked. The generic update in the when block further
                    // down writes the value to the stored row.
                    val updated = realm.copyFromRealm(s).updateNoSync(remoteChange.model_name, attributeName, remoteChange.value) as? Schedule
                    if (updated != null) {
                        emitScheduleLocked(realm, updated, remoteChange.user_id, remoteChange.attribute_name == "supervisor_approved" && remoteChange.value == "true" )
                    }
                }
            }

            // Server deletes cascade, and inserts and updates use the same helpers as the replay
            // of local changes.
            when (remoteChange.change_type) {
                'd' -> tryDelete(realm, remoteChange.model_name, remoteChange.model_id, true)
                'i' -> insertRecord(realm, remoteChange.model_name, remoteChange.value)
                'u' -> updateRecord( realm, remoteChange.model_name, remoteChange.model_id, remoteChange.attribute_name ?: "", remoteChange.value)
            }

        }
        ErrorReporter.clearKey("Current Change")
        NoteManager.reload()
        NoteManager.notifyListeners()
    }

    /**
     * Runs after each successful sync, in this order: clock tracking, data migration, photo
     * cleanup, pruning of cleared references, cross-org users, and then the notification history.
     */
    private fun refreshCaches( realm: Realm ) {

        refreshUserClock( realm )

        // Start the data migration in the background
        DataMigration.start(appContext)
        PhotoCache.cleanUpPhotos()
        // Drop listeners whose references were cleared
        synchronized(ModelInstanceRegistry) {
            // Each list keeps only the references that still return an object; a key whose
            // references are all cleared is removed entirely.
            for (emp in ModelInstanceRegistry.modelRefs) {
                val newList = emp.value.filter { it.get() != null }
                if (newList.size > 0) {
                    ModelInstanceRegistry.modelRefs[emp.key] = newList.toMutableList()
                } else {
                    ModelInstanceRegistry.modelRefs.remove(emp.key)
                }
            }
            for (emp in ModelInstanceRegistry.trackerRefs) {
                val newList = emp.value.filter { it.get() != null }
                if (newList.size > 0) {
                    ModelInstanceRegistry.trackerRefs[emp.key] = newList.toMutableList()
                } else {
                    ModelInstanceRegistry.trackerRefs.remove(emp.key)
                }
            }
        }

        CrossOrgUser.fetchCrossOrgUsers(realm)

        val unsyncedRealm = Realm.getInstance(AlritorApplication.notificationsRealm)
        // The newest modified value, divided by 1000, is sent as the starting point. With no
        // notifications stored the value is null, and no starting point is sent.
        val updateTimestamp = unsyncedRealm.where<Notification>().max("modified")
        val notificationResponse = try {
            NotificationHistoryRequest(updateTimestamp?.let { it.toLong() / 1000 }).send()
        } catch (ex: Exception) {
            // An unexpected failure marks the notification endpoint down. On any failure, pending
            // notification changes are still sent and the drawer ids cleaned up before returning.
            if (PendingNotificationSync.reportIfUnexpected(ex)) {
                setNotificationEndpointStatus(endpointDown = true)
            }
            PendingNotificationSync.sendPendingChanges()
            DrawerNotificationId.cleanup()
            return
        }

        setNotificationEndpointStatus(endpointDown = false)

        if (!notificationResponse.notifications.isNullOrEmpty()) {
            unsyncedRealm.beginTransaction()
            notificationResponse.notifications?.let { notifications ->
                notifications.forEach { notification ->
                    // Read under the list's lock, as a merge from the UI thread may change it meanwhile.
                    val pendingChange = synchronized(PendingNotificationSync.pendingChanges) {
                        PendingNotificationSync.pendingChanges.firstOrNull { pending -> pending.guid == notification.guid }
                    }
                    // A notification that still has an unsent local change gets that change
                    // applied before it is stored, so the server's copy written by
                    // copyToRealmOrUpdate does not overwrite it.
                    pendingChange?.let {
                        notification.applyPendingChange(it)
                    }
                }
                unsyncedRealm.copyToRealmOrUpdate(notifications)
            }
            unsyncedRealm.commitTransaction()
            unsyncedRealm.close()
        }
        val historyLimit = notificationResponse.historyLimit
        if (historyLimit != null) {
            // Notifications older than the server's history limit are deleted, but only when the
            // response sets a limit.
            Notification.deleteOlderThan(historyLimit)
        }

        PendingNotificationSync.sendPendingChanges()
        DrawerNotificationId.cleanup()
    }

    /**
     * Drains changes from the head and replays each one that is not ignored and passes every
     * validator with the current idMap; the others are dropped. Local deletes do not cascade. A
     * DataCorruptionException from a helper stops the drain and leaves the untried changes in the
     * input deque, which resetDatabase uses to rebuild the queue.
     */
    private fun reapplyLocalChanges( realm: Realm, changes: Deque<Change> ) : LinkedBlockingDeque<Change> {

        Log.d("Synchronizer", "Attempting reapplication of local changes")

        val newDeque = LinkedList<Change>()
        val changeValidators = SyncValidator.createValidators()

        // Changes are polled off the queue one by one. A change that isn't
        // valid anymore is discarded.
        val applyChange = { change: Change ->

            if (!isIgnoredChange(change)) {

                ErrorReporter.setKey("Current Change", change.toString())

                // any stops at the first validator that flags the change, and a
                // NeedsChangesException also counts as invalid.
                val invalid = changeValidators.any { v ->
                    try {
                        v.validate(realm, change, idMap, false)
                    } catch (e: NeedsChangesException) {
                        true
                    }
                }

                if (invalid) {
                    Log.d("Synchronizer", "Dropping reapplied change: $change")
                } else {
                    when (change.change_type) {
                        'i' -> insertRecord(realm, change.model_name, change.value)
                        'd' -> tryDelete(realm, change.model_name, change.model_id)
                        'u' -> updateRecord(realm, change.model_name, change.model_id, change.attribute_name ?: "", change.value)
                    }
                    // Ignored changes are neither applied nor kept, so they leave the queue here.
                    newDeque.addLast(change)
                }
            }
        }

        var tmp = changes.pollFirst()
        while (tmp != null) { applyChange( tmp ); tmp = changes.pollFirst() }
        ErrorReporter.clearKey("Current Change")
        return LinkedBlockingDeque( newDeque )
    }

    /**
     * removeLocalChange - Input: Id, Output: None
     *
     * An id is given, and if a change with the id exists in the list of local changes
     * it is removed, so that it will never be sent.
     */
    private fun removeLocalChange( id: BigInteger? ) {
        // Removes the first queued change with that id; a null id or no match does nothing.
        if (id == null) return
        for( c in localChanges ) {
            if( c.id == id ) {
                localChanges.remove( c )
                break
            }
        }
    }

    /**
     * rollBackLocalChanges - Input: the realm, Output: a buffer to
     * store changes along with their old values.
     *
     * The purpose of this is to back out the local changes, so we can accurately apply
     * the changes sent by the server.
     */
    fun rollBackLocalChanges( realm: Realm ) : LinkedList<Change> {

        Log.d("Synchronizer", "Rolling Back Local Changes")

        val changes = LinkedList<Change>()

        // Drains the queue newest first and undoes each change: an insert is deleted, a delete is
        // re-inserted from its stored value, and an update is written back with old_value, or an
        // empty string if it has none. addFirst keeps the returned list in the original order; for
        // example, a queue of -1, -2, -3 is undone as -3, -2, -1 and returned as -1, -2, -3.
        var next = localChanges.pollLast()

        while (next != null) {

            val change = next
            ErrorReporter.setKey("Current Change", change.toString())
            changes.addFirst(change)

            when (change.change_type) {
                'i' -> tryDelete(realm, change.model_name, change.model_id)
                'd' -> insertRecord(realm, change.model_name, change.value)
                'u' -> updateRecord( realm, change.model_name, change.model_id, change.attribute_name ?: "", change.old_value ?: "" )
            }

            next = localChanges.pollLast()
        }
        ErrorReporter.clearKey("Current Change")
        return changes
    }

    /**
     * Applies each entry of the ID map (local id to server id) to the
     * local changes.
     */
    private fun applyIdMap(idMap: RemappedIdMap) {

        // Every queued change is offered every mapping; remapId decides which of its ids match.
        val remap = { name: String, localId: Int, remoteId: Int ->
            for (change in localChanges) {
                change.remapId(name, localId, remoteId)
            }
        }

        // A key is letters followed by an optional minus sign and digits; for example,
        // "Schedule-12" gives the name Schedule and the local id -12. matches() must run before
        // group() can be read.
        val pat = Pattern.compile("([a-zA-Z]+)(-?[0-9]+)")

        for ((key, value) in idMap) {
            val remoteId = value.toInt()
            val matcher = pat.matcher(key)
            matcher.matches()
            val name = matcher.group(1) ?: throw IllegalArgumentException()
            val localId = Integer.valueOf(matcher.group(2) ?: throw IllegalArgumentException())
            remap( name, localId, remoteId )
            // the live model instances (and the selected schedule) follow the server id too
            MultiActionHandler(0)(name, localId, remoteId)
        }

    }

    /**
     * The callback is read again when the posted task runs, so a stop() in between makes the task
     * do nothing.
     */
    private fun emitUnauthorized() {
        if (onUnauthorized != null) {
            Log.d("Synchronizer", "Emitting Unauthorized event.")
            Handler(Looper.getMainLooper()).post { onUnauthorized?.invoke() }
        }
    }
}

/**
 * Points this queued change at [remoteId] where it names [name]'s local id [localId]: its own
 * model id, and foreign keys to that model in an update's attribute or an insert's values.
 */
private fun Change.remapId(name: String, localId: Int, remoteId: Int) {
    // Example: with Schedule -12 mapped to 340, if schedule_id is a foreign key to Schedule, an
    // update of schedule_id with value "-12" becomes "340", and an insert whose JSON holds
    // "schedule_id": -12 gets 340. The model_id check runs before the class lookup, so a change
    // for an unknown class still gets its own id remapped.
    if (model_name == name && model_id == localId) {
        model_id = remoteId
    }
    val keys = try {
        AlritorModel.getForeignKeyClassMap(AlritorModel.getClassForName(model_name).kotlin)
    } catch (e: ClassNotFoundException) {
        return
    }
    // Foreign key attributes are those whose target class's simple name equals name; if there are
    // none, nothing else changes.
    val remappedKeys = keys.filterValues { it?.simpleName == name }.keys
    if (remappedKeys.isEmpty()) return
    if (is_update && attribute_name in remappedKeys && value == localId.toString()) {
        value = remoteId.toString()
    } else if (is_insert) {
        // Only numeric values equal to localId are replaced, and the value is re-serialized only
        // when something changed.
        val json = com.google.gson.JsonParser.parseString(value).asJsonObject
        var changed = false
        for (key in remappedKeys) {
            val v = json.get(key)
            if (v != null && v.isJsonPrimitive && v.asJsonPrimitive.isNumber && v.asInt == localId) {
                json.addProperty(key, remoteId)
                changed = true
            }
        }
        if (changed) value = json.toString()
    }
}

