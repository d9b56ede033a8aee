package com.alritor.crewtracksandroid.models.unsynced

import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification
import app.featureflags.RealmConfigs
import io.realm.kotlin.oneOf
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import com.alritor.crewtracksandroid.AlritorApplication

// Store a list of all the IDs of the Android notifications we have open in the drawer
// associated with their guid.
// THIS MODEL DOES NOT SYNC.
open class DrawerNotificationId(
    var id: Int = 0, // Android notification id
    var guid: String = "" // Notification guid
) : RealmObject() {
    companion object {
        // Go through all open notifications in the notification drawer, compare
        // against the notifications ids in this db, and delete any drawer IDs
        // that don't correspond to the set that is in the notification drawer.
        fun cleanup() {
            val nm =
                AlritorApplication.applicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE) as
                        NotificationManager
            val realm = Realm.getInstance(
                RealmConfigs.notificationsConfig
            )
            // The transaction opens before the query so the deletion below runs inside it.
            realm.beginTransaction()
            val realmResults: RealmQuery<DrawerNotificationId> = realm.where(
                DrawerNotificationId::class.java
            )
            // Iterate over all notifications currently in the notification drawer
            // and compare the ids against all the ids in this class. Delete
            // from this class any ids that don't exist in the drawer.
            realmResults.not()
            // getActiveNotifications lists only this app's notifications that are still in the
            // drawer.
            val android_notifications: Array<StatusBarNotification> = nm.getActiveNotifications()
            val android_notification_ids = android_notifications.map { it.id }.toTypedArray<Int>()
            // Together with the preceding not(), this matches stored rows whose id is absent from
            // the drawer, so only stale ids are deleted.
            realmResults.oneOf("id", android_notification_ids)
            realmResults.findAll().deleteAllFromRealm()
            realm.commitTransaction()
            realm.close()
        }

        // Record a new notification id
        fun create(id: Int, guid: String) {
            // Each call opens its own Realm instance and closes it after committing.
            val realm = Realm.getInstance(RealmConfigs.notificationsConfig)
            realm.beginTransaction()
            realm.copyToRealm(DrawerNotificationId(id, guid))
            realm.commitTransaction()
            realm.close()
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
    open fun `realmGet$guid`(): String = guid
    open fun `realmSet$guid`(value: String) { guid = value }
}
