/*
 * Keeps push notifications in a local Realm database and records, for each one, when it was seen,
 * read and removed by the user. Every local state change is written to Realm and also passed to
 * PendingNotificationSync as a PendingNotificationChange that carries all three timestamps. Remote
 * changes come back through applyPendingChange, which only fills in the seen and read times.
 * Companion functions open their own Realm instance for counts, marking, saving and cleanup, most
 * of them on Dispatchers.IO coroutines. getNotifications instead pages through one cached instance
 * and returns detached copies.
 */
package com.alritor.crewtracksandroid.models.unsynced

import com.alritor.crewtracksandroid.AlritorApplication
import app.featureflags.RealmConfigs
import app.deeplink.NavigationPayloadProcessor
import io.realm.Realm
import io.realm.RealmDictionary
import io.realm.RealmObject
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.google.firebase.messaging.RemoteMessage
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import app.sync.PendingNotificationSync
import time.Clock
import java.util.Date

/**
 * The defaults for id, created and modified each call Clock.now() when the object is constructed,
 * so a notification built without arguments is stamped with the current time.
 */
open class Notification(
        guid: String = "",
        removed_by_user_timestamp: Date? = null,
        seen_state_timestamp: Date? = null,
        read_state_timestamp: Date? = null,
        message_payload: RealmDictionary<String> = RealmDictionary(),
        id: Long = Clock.now(),
        created: Long = Clock.now(),
        modified: Long = Clock.now()
) : RealmObject() {

    var guid = guid

    /**
     * A null timestamp means not removed, not seen or not read. The companion queries name these
     * fields as strings, so renaming a field also requires changing those queries.
     */
    private var removed_by_user_timestamp = removed_by_user_timestamp
    private var seen_state_timestamp = seen_state_timestamp
    private var read_state_timestamp = read_state_timestamp

    private var message_payload: RealmDictionary<String> = message_payload

    var id = id

    var created = created
    var modified = modified

    /**
     * A snapshot of the guid and all three timestamps, sent whole even when only one of them
     * changed.
     */
    private fun generatePendingChange() = PendingNotificationChange(
            guid,
            seen_state_timestamp,
            read_state_timestamp,
            removed_by_user_timestamp
    )

    // Mark the notification seen if it hasn't been, and read if it hasn't been
    private fun markRead(): Boolean {
        // Returns true only when at least one timestamp was filled in; the companion markRead uses
        // this to decide whether to write the object back. Example: if seen is set and read is
        // null, read becomes now and seen is kept. If both are null, seen gets the same instant as
        // read.
        if (seen_state_timestamp == null || read_state_timestamp == null) {

            if (read_state_timestamp == null)
                read_state_timestamp = Date()

            if (seen_state_timestamp == null)
                seen_state_timestamp = read_state_timestamp ?: Date()

            // The change is queued while the caller's transaction is still open, before it
            // commits.
            PendingNotificationSync.mergePendingChanges(
                    changes = listOf(generatePendingChange())
            )

            return true
        }
        return false
    }

    fun applyPendingChange(change: PendingNotificationChange) {
        // A change for a different guid is ignored.
        if (change.guid != this.guid)
            return

        // A null field in the change keeps the local value, so a remote change can set seen or
        // read but can never clear them.
        this.seen_state_timestamp = change.seen_state_timestamp ?: this.seen_state_timestamp
        this.read_state_timestamp = change.read_state_timestamp ?: this.read_state_timestamp
        // NOTE: removed_by_user_timestamp is not taken from the remote change, but it is still
        // sent with the local changes.
    }

    /**
     * The stored payload is passed to the navigation handler along with the creation time.
     */
    fun open() {
        NavigationPayloadProcessor.processPayload(
                payload = this.payload,
                receivedTimepoint = this.created
        )
    }

    /**
     * The RealmDictionary is exposed only as a read-only Map.
     */
    val payload: Map<String, String>
        get() {
            return this.message_payload
        }

    /**
     * Read state is derived from the timestamp; there is no separate flag.
     */
    val read: Boolean
        get() = read_state_timestamp != null

    fun remove(): Boolean {
        // A second call returns false and queues no change.
        if (removed_by_user_timestamp !== null)
            return false

        this.removed_by_user_timestamp = Date()
        // Only an unmanaged instance is written through save here.
        if (!this.isManaged) this.save()

        PendingNotificationSync.mergePendingChanges(
                changes = listOf(generatePendingChange())
        )

        return true
    }

    /**
     * Opens a Realm instance for this call, inserts or updates this object inside its own
     * transaction, then closes the instance.
     */
    fun save() {
        val context = AlritorApplication.applicationContext()
        val realm = Realm.getInstance(RealmConfigs.getNotificationsConfig(context))

        realm.beginTransaction()
        realm.copyToRealmOrUpdate(this)
        realm.commitTransaction()
        realm.close()
    }

    fun toggleReadState() {
        // If the notification is read, the read time is cleared and the seen time is kept. If it
        // is unread, read and seen (when empty) both get the same instant. The sync change is
        // queued only after the commit.
        MainScope().launch(Dispatchers.IO) {
            val context = AlritorApplication.applicationContext()
            val id = Realm.getInstance(RealmConfigs.getNotificationsConfig(context))
            id.beginTransaction()

            if (this@Notification.read_state_timestamp !== null) {
                this@Notification.read_state_timestamp = null
            } else {
                val now = Date()
                this@Notification.read_state_timestamp = now

                if (this@Notification.seen_state_timestamp === null) {
                    this@Notification.seen_state_timestamp = now
                }
            }

            id.copyToRealmOrUpdate(this@Notification)
            id.commitTransaction()
            id.close()

            PendingNotificationSync.mergePendingChanges(
                    changes = listOf(generatePendingChange())
            )
        }
    }

    companion object {
        // A persistent Realm instance, reopened when it has been closed.
        // DO NOT USE THIS REALM INSTANCE FROM WITHIN COROUTINES.
        private lateinit var _realm : Realm

        /**
         * Opened lazily on first use and reopened whenever it has been closed.
         */
        private val realm : Realm
            get() {
                if (!::_realm.isInitialized || _realm.isClosed)
                    _realm = Realm.getInstance(
                            RealmConfigs.getNotificationsConfig(AlritorApplication.applicationContext())
                    )

                return _realm
            }

        /**
         * Counts notifications with no read time, leaving out any removed by the user.
         */
        fun unreadCount(): Int {
            val context = AlritorApplication.applicationContext()
            val realm = Realm.getInstance(RealmConfigs.getNotificationsConfig(context))
            val query = realm.where(Notification::class.java)
            query.isNull("removed_by_user_timestamp")
            query.isNull("read_state_timestamp")
            val result = query.count()
            realm.close()
            return result.toInt()
        }

        /**
         * Counts notifications with no seen time, leaving out removed ones.
         */
        fun unseenCount(): Int {
            val context = AlritorApplication.applicationContext()
            val realm = Realm.getInstance(RealmConfigs.getNotificationsConfig(context))
            val query = realm.where(Notification::class.java)
            query.isNull("removed_by_user_timestamp")
            query.isNull("seen_state_timestamp")
            val result = query.count()
            realm.close()
            return result.toInt()
        }

        /**
         * A null cursor returns an empty list. Example: cursor 500 and limit 20 give at most 20
         * non-removed notifications with id below 500, newest first. The last id returned can
         * serve as the next cursor. copyFromRealm detaches the results from the cached instance.
         */
        fun getNotifications(cursor: Long?, limit: Int): Result<List<Notification>> {
            if (cursor === null)
                return Result.success(mutableListOf<Notification>())

            val query = realm.where(Notification::class.java)
            query.isNull("removed_by_user_timestamp")
            query.lessThan("id", cursor)
            query.sort("id", Sort.DESCENDING)
            query.limit(limit.toLong())

            val all = query.findAll()
            val result = all.map {
                realm.copyFromRealm(it) as Notification
            }.toList()

            return Result.success(result)
        }

        /**
         * Looks the notification up by guid inside the transaction. If no match is found, an empty
         * transaction is committed.
         */
        fun markRead(guid: String) {
            MainScope().launch(Dispatchers.IO) {
                val context = AlritorApplication.applicationContext()
                val id = Realm.getInstance(RealmConfigs.getNotificationsConfig(context))
                id.beginTransaction()

                val query = id.where(Notification::class.java)
                val result = query.equalTo(Notification::guid, guid).findFirstOrNull()

                result?.let {
                    if (it.markRead())
                        id.copyToRealmOrUpdate(it)
                }

                id.commitTransaction()
                id.close()
            }
        }

        /**
         * Every notification without a seen time, including removed ones, gets the same instant.
         * All the changes are merged in one call after the commit; the list is empty when nothing
         * matched.
         */
        fun markAllSeen() {
            MainScope().launch(Dispatchers.IO) {
                val now = Date()
                val result : MutableList<PendingNotificationChange> = mutableListOf()

                val context = AlritorApplication.applicationContext()
                val id = Realm.getInstance(RealmConfigs.getNotificationsConfig(context))
                id.beginTransaction()

                val query = id.where(Notification::class.java)
                query.isNull("seen_state_timestamp")

                query.findAllAsList().forEach {
                    it.seen_state_timestamp = now
                    id.copyToRealmOrUpdate(it)
                    result.add(it.generatePendingChange())
                }

                id.commitTransaction()
                id.close()

                PendingNotificationSync.mergePendingChanges(
                    changes = result
                )
            }
        }

        /**
         * A notification whose guid already exists is left untouched, so a repeated push does not
         * overwrite its state. The whole data map, guid included, becomes the payload.
         */
        fun saveFromPushMessage(message: RemoteMessage) {
            MainScope().launch(Dispatchers.IO) {
                val context = AlritorApplication.applicationContext()
                val id = Realm.getInstance(RealmConfigs.getNotificationsConfig(context))
                id.beginTransaction()

                val query = id.where(Notification::class.java)
                val result = query.equalTo(Notification::guid, message.data["guid"]).findFirst()

                if (result === null) {
                    id.copyToRealm(
                        Notification(
                            id = Clock.now(),
                            guid = message.data["guid"] ?: run {
                                // A message without a guid ends the coroutine after the
                                // transaction is cancelled and the instance closed, so nothing is
                                // stored.
                                id.cancelTransaction()
                                id.close()
                                return@launch
                            },
                            message_payload = RealmDictionary(message.data)
                        )
                    )
                }

                id.commitTransaction()
                id.close()
            }
        }

        fun deleteOlderThan(days: Int) {
            MainScope().launch(Dispatchers.IO) {
                val context = AlritorApplication.applicationContext()
                val id = Realm.getInstance(RealmConfigs.getNotificationsConfig(context))
                id.beginTransaction()
                val query = id.where(Notification::class.java)
                // The cutoff is wall-clock milliseconds minus days × 86,400,000. For example, 7
                // days reaches back 604,800,000 ms. Notifications are deleted whatever their read
                // or removed state.
                query.lessThan("created", Date().time - days * 86400000L)
                query.findAll().deleteAllFromRealm()
                id.commitTransaction()
                id.close()
            }
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$guid`(): String = guid
    open fun `realmSet$guid`(value: String) { guid = value }
    open fun `realmGet$removed_by_user_timestamp`(): Date? = removed_by_user_timestamp
    open fun `realmSet$removed_by_user_timestamp`(value: Date?) { removed_by_user_timestamp = value }
    open fun `realmGet$seen_state_timestamp`(): Date? = seen_state_timestamp
    open fun `realmSet$seen_state_timestamp`(value: Date?) { seen_state_timestamp = value }
    open fun `realmGet$read_state_timestamp`(): Date? = read_state_timestamp
    open fun `realmSet$read_state_timestamp`(value: Date?) { read_state_timestamp = value }
    open fun `realmGet$message_payload`(): RealmDictionary<String> = message_payload
    open fun `realmSet$message_payload`(value: RealmDictionary<String>) { message_payload = value }
    open fun `realmGet$id`(): Long = id
    open fun `realmSet$id`(value: Long) { id = value }
    open fun `realmGet$created`(): Long = created
    open fun `realmSet$created`(value: Long) { created = value }
    open fun `realmGet$modified`(): Long = modified
    open fun `realmSet$modified`(value: Long) { modified = value }
}
