/*
 * A Realm model for a sign-off on a schedule and job, holding signer details, an optional sign-off
 * time and signature photo id, and a JSON snapshot string. Deleting it parses the snapshot before
 * removing the row, then flags the file records whose ids appear in the snapshot notes' photo
 * lists. The companion rewrites those photo ids through a remapping map. Both paths decode the
 * snapshot with a Gson from GsonFactory.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.kotlin.oneOf
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where
import java.util.Date
import serialization.GsonFactory

import app.realm.equalTo
import app.realm.findAllAsList
import app.sync.RemappedIdMap

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Realm uses to create instances.
 */
open class PelviRio(
    var schedule_id: Int = 0,
    var job_id: Int = 0,
    var user_id: Int = 0,
    var signer_name: String = "",
    var signer_email: String = "",
    var notes: String = "",
    var signoff_time: Date? = null,
    var signature_photo_id: Int? = null,
    var snapshot_data: String = ""
) : RealmObject(), AlritorModel<PelviRio> {

    @PrimaryKey override var id = 0

    /**
     * Only the sign-off time decides this; a signature photo id without a time still reads as
     * unsigned.
     */
    val isSigned: Boolean get() { return signoff_time != null }

    override fun delete(realm: Realm) {
        // The snapshot is read before super.delete because a deleted managed object's fields can
        // no longer be accessed.
        val pelviRioSnapShot = GsonFactory.buildGson()
            .fromJson(snapshot_data, PelviRioSnapShot::class.java)

        super.delete(realm)

        // A null parse leaves only the row deleted, with no file records to follow.
        if (pelviRioSnapShot == null) return

        // Mark the photo file records referenced by the snapshot notes as deleted
        realm.where<FileRecord>()
            .equalTo(FileRecord::type, 7)
            .oneOf("id", pelviRioSnapShot.notes
                .flatMap {
                    // Photo ids are stored as strings; non-numeric ones are dropped, so ["12","x"]
                    // yields [12].
                    it.photos.mapNotNull { id -> id.toIntOrNull() }
                }.toTypedArray()
            )
            .findAllAsList()
            .forEach {
                it.update(realm, FileRecord::deleted, true)
            }
    }

    companion object{

        fun remapSnapshotDataPhotoIds(snapshotData: String, idMap: RemappedIdMap): String {
            val gson = GsonFactory.buildGson()
            // If the snapshot parses to null, the input string is returned unchanged.
            val pelviRioSnapShot = gson.fromJson(snapshotData, PelviRioSnapShot::class.java) ?: return snapshotData
            pelviRioSnapShot.notes.forEach {
                it.photos.forEachIndexed { index, photoId ->
                    if(idMap.containsKey("Photo$photoId")) {
                        idMap.findNewId("Photo", photoId)?.toString()?.let { newId ->
                            it.photos[index] = newId
                        }
                    }
                }
            }

            return gson.toJson(pelviRioSnapShot)
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$job_id`(): Int = job_id
    open fun `realmSet$job_id`(value: Int) { job_id = value }
    open fun `realmGet$user_id`(): Int = user_id
    open fun `realmSet$user_id`(value: Int) { user_id = value }
    open fun `realmGet$signer_name`(): String = signer_name
    open fun `realmSet$signer_name`(value: String) { signer_name = value }
    open fun `realmGet$signer_email`(): String = signer_email
    open fun `realmSet$signer_email`(value: String) { signer_email = value }
    open fun `realmGet$notes`(): String = notes
    open fun `realmSet$notes`(value: String) { notes = value }
    open fun `realmGet$signoff_time`(): Date? = signoff_time
    open fun `realmSet$signoff_time`(value: Date?) { signoff_time = value }
    open fun `realmGet$signature_photo_id`(): Int? = signature_photo_id
    open fun `realmSet$signature_photo_id`(value: Int?) { signature_photo_id = value }
    open fun `realmGet$snapshot_data`(): String = snapshot_data
    open fun `realmSet$snapshot_data`(value: String) { snapshot_data = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
