/*
 * Stores photos and signatures as Realm rows whose fs_key names a file in PhotoCache, and turns
 * that key back into a local File on demand. New records come from the companion: createFromBitmap
 * writes a JPEG temp file and passes it to createFromFile, which moves or copies it into the
 * cache, builds the record and inserts it. replaceJobsitePhotoWithEdit runs that same path for an
 * edited file, then points the note link at the new row and marks the old one deleted. The offline
 * flags available and localUploaded come from uploaded and from whether the cached file exists,
 * and updateOfflineFields refreshes them. Several methods open and commit their own Realm
 * transactions, and Realm does not allow nested ones.
 */
package com.alritor.crewtracksandroid.models

import ids.UniqueIds
import android.graphics.Bitmap
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.util.Log
import app.featureflags.UserSession
import app.photo.PhotoCache
import app.ui.compose4.FileHasher
import com.alritor.crewtracksandroid.models.annotations.Offline
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.TimeZone
import app.util2.ensureLoaded
import app.realm.equalTo
import app.util2.findFirstOrNull

/**
 * The constructor fields are the server columns; type holds one of the Type codes and fs_key is
 * the cache key, empty until a file is attached.
 */
open class FileRecord(

    var organization_id: Int = 0,
    var user_id: Int? = null,

    var schedule_id: Int? = null,

    var fs_key: String = "",
    var timestamp: Date = Date(),
    var type: Int = 0,

    var size: Int = 0,
    var uploaded: Boolean = false,

    var deleted: Boolean = false,
    var location: String? = null,
    var location_accuracy: Double? = null,

    var created_in_app: Boolean? = null,
    var original_date: Date? = null,
    var original_date_timezone: String? = null

) : RealmObject(), AlritorModel<FileRecord> {

    /**
     * id comes from the AlritorModel contract and is not a constructor parameter, so a freshly
     * built record has id 0 until insert assigns one.
     */
    override var id: Int = 0

    // Offline Model Fields
    @Offline
    var available: Boolean = this.uploaded || (this.fs_key != "" && this.file.exists())
    /**
     * localUploaded starts equal to uploaded, and afterwards only updateOfflineFields sets it, and
     * only to true.
     */
    @Offline
    var localUploaded: Boolean = this.uploaded

    /**
     * The branch order matters: uploaded wins even when no local file exists. A non-empty key with
     * an existing file counts as available, and anything else clears the flag. localUploaded is
     * never reset to false here.
     */
    override fun updateOfflineFields(): AlritorModel<FileRecord> {
        when {
            this.uploaded -> {
                this.available = true
                this.localUploaded = true
            }
            this.fs_key != "" && this.file.exists() -> this.available = true
            else -> this.available = false
        }
        return super<AlritorModel>.updateOfflineFields()

    }

    /**
     * Builds a new record that is not tied to any Realm; id stays 0 and available is recomputed by
     * its initializer, while localUploaded is carried over. For example, copy(Type.ClockOut)
     * changes only the type.
     */
    fun copy(type: Int = this.type) =
        FileRecord(
            organization_id,
            user_id,
            schedule_id,
            fs_key,
            timestamp,
            type,
            size,
            uploaded,
            deleted,
            location,
            location_accuracy,
            created_in_app,
            original_date,
            original_date_timezone
        ).also { it.localUploaded = this.localUploaded }

    fun getBitmap(size: Point? = null, callback: (Bitmap?) -> Unit) {
        // File.length() is 0 for a missing file, so a record that was never uploaded and has no
        // cached bytes returns null at once instead of asking the cache.
        if (!this.localUploaded && this.file.length() <= 0) {
            callback(null)
            return
        }
        PhotoCache.getImage(fs_key, size, callback)
    }

    /**
     * Same guard as getBitmap, but the image is loaded through the cache's synchronous path.
     */
    fun getBitmapSynchronous(size: Point? = null, callback: (Bitmap?) -> Unit) {
        if (!this.localUploaded && this.file.length() <= 0) {
            callback(null)
            return
        }
        PhotoCache.getImageSynchronous(fs_key, size, callback)
    }

    /**
     * The coordinates are stored as Gson JSON in the location string, and the accuracy in a
     * separate column, through two separate update calls.
     */
    fun updateLocationData(location: Location, realm: Realm) {
        val gson = Gson()
        val json = gson.toJson(Coordinates(location))
        this.update(realm, FileRecord::location, json)
        this.update(realm, FileRecord::location_accuracy, location.accuracy.toDouble())
    }

    /**
     * The link lookup runs before the transaction, and then the soft delete and the link removal
     * are committed together.
     */
    fun removeFromNoteFileRecord(realm: Realm) {
        val noteFileRecord = realm.where(NoteFileRecord::class.java)
            .equalTo(NoteFileRecord::file_record_id, this.id)
            .findFirstOrNull()
        realm.beginTransaction()
        update(realm, FileRecord::deleted, true)
        noteFileRecord?.delete(realm)
        realm.commitTransaction()
    }

    /**
     * Reverses the JSON written by updateLocationData; it gives null when no location was stored.
     */
    fun getLocationCoordinates() = this.location?.let{ Gson().fromJson(this.location, Coordinates::class.java)}
    /**
     * The path is recomputed from fs_key on every access, so changing fs_key changes which file is
     * checked.
     */
    val file: File
        get() {
            val photoPath = PhotoCache.getPhotoPath(this.fs_key)
            return File(photoPath)
        }
    override fun toString(): String {
        return "{type: $type, timestamp: $timestamp, fs_key: $fs_key}"
    }

    /**
     * Numeric codes stored in the type field.
     */
    object Type {
        const val ClockIn = 0
        const val ClockOut = 1
        const val TimelogSignature = 2
        const val JobsitePhoto = 3
        const val PelviRioSignature = 4
        const val ScheduleSupervisorSignature = 5
        const val DocumentFormPhoto = 6
        const val PelviRioNotePhoto = 7
    }

    companion object {
        /**
         * The temp name is made unique with UniqueIds. The stream is closed before createFromFile
         * hashes the file, so the hash covers the whole JPEG, written at quality 90. The creation
         * time is now and createdInApp is true.
         */
        fun createFromBitmap(bitmap: Bitmap, type: Int, scheduleId: Int, realm: Realm, location: String? = null, locationAccuracy: Double? = null): FileRecord {
            val file = PhotoCache.createCacheFile("tmp" + UniqueIds.generator.next() + ".jpg")
                ?: throw IOException("PhotoCache.createImageFile returned null")
            Log.d("Photo", "Writing temp file ${file.name}")
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.close()
            return createFromFile(file, type, scheduleId, Date(), realm, location, locationAccuracy, true)
        }
        /**
         * Throws IllegalStateException when no organization is in the session, and IOException
         * when the cache cannot create the target file.
         */
        fun createFromFile(file: File, type: Int, scheduleId: Int, creationTime: Date, realm: Realm, location: String? = null, locationAccuracy: Double? = null, createdInApp: Boolean? = null, timezone: String = TimeZone.getDefault().id ): FileRecord {
            val org = UserSession.organization ?: throw IllegalStateException("Cannot create FileRecord when UserSession.org is null")

            // The key is content-addressed: organization 12 and file hash abc give "12/abc.jpg",
            // so identical bytes map to the same cache path.
            val hash = FileHasher.hash(file) + ".jpg"
            val fs_key = "${org.id}/$hash"
            val cache = PhotoCache.createCacheFile(fs_key) ?: throw IOException("PhotoCache.createImageFile returned null")
            // If the move fails (for example across mounts), the file is copied to the cache path
            // instead, and size is read from that path.
            if (!file.renameTo(cache)) {
                file.copyTo(cache, overwrite = true)
            }
            // timestamp is the insert time, while original_date keeps the caller's creationTime
            // and original_date_timezone keeps its zone ID.
            val rec = FileRecord(org.id, UserSession.userId, scheduleId, fs_key, Date(), type, cache.length().toInt(),
                location = location, location_accuracy = locationAccuracy, created_in_app = createdInApp, original_date = creationTime, original_date_timezone = timezone)
            // Set explicitly because the file now sits at the cache path for this key.
            rec.available = true
            return rec.insert(realm)
        }

        /**
         * The original record is looked up before the path check, and a URI without a path returns
         * null before anything is created.
         */
        fun replaceJobsitePhotoWithEdit(uri: Uri, fileRecordId: Int, scheduleId: Int, realm: Realm): FileRecord? {
            val originalFileRecord: FileRecord? = realm.where(FileRecord::class.java).equalTo("id", fileRecordId).findFirstOrNull()?.also { it.ensureLoaded() }
            val path = uri.path ?: return null
            val file = File(path)
            // FileRecord copies original location data and storage time
            val location = originalFileRecord?.location
            val locationAccuracy = originalFileRecord?.location_accuracy
            val createdInApp = originalFileRecord?.created_in_app
            // When the original is missing, the current time and the device time zone are used,
            // the same defaults createFromFile applies.
            val creationTime = originalFileRecord?.original_date ?: Date()
            val creationTimeZone = originalFileRecord?.original_date_timezone ?: TimeZone.getDefault().id
            val newFileRecord = createFromFile(
                file,
                Type.JobsitePhoto,
                scheduleId,
                creationTime,
                realm,
                location,
                locationAccuracy,
                createdInApp,
                creationTimeZone
            )
            Log.i("Photo Edit", "Creating new FileRecord for photo edit...")

            // The new record is already inserted by createFromFile outside this transaction; only
            // the relinking and the soft delete of the original are committed together here.
            val oldNoteFileRecord = realm.where(NoteFileRecord::class.java).equalTo(NoteFileRecord::file_record_id, fileRecordId).findFirstOrNull()
            realm.beginTransaction()
            oldNoteFileRecord?.update(realm, NoteFileRecord::file_record_id, newFileRecord.id)
            originalFileRecord?.update(realm, FileRecord::deleted, true)
            realm.commitTransaction()
            return newFileRecord
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$organization_id`(): Int = organization_id
    open fun `realmSet$organization_id`(value: Int) { organization_id = value }
    open fun `realmGet$user_id`(): Int? = user_id
    open fun `realmSet$user_id`(value: Int?) { user_id = value }
    open fun `realmGet$schedule_id`(): Int? = schedule_id
    open fun `realmSet$schedule_id`(value: Int?) { schedule_id = value }
    open fun `realmGet$fs_key`(): String = fs_key
    open fun `realmSet$fs_key`(value: String) { fs_key = value }
    open fun `realmGet$timestamp`(): Date = timestamp
    open fun `realmSet$timestamp`(value: Date) { timestamp = value }
    open fun `realmGet$type`(): Int = type
    open fun `realmSet$type`(value: Int) { type = value }
    open fun `realmGet$size`(): Int = size
    open fun `realmSet$size`(value: Int) { size = value }
    open fun `realmGet$uploaded`(): Boolean = uploaded
    open fun `realmSet$uploaded`(value: Boolean) { uploaded = value }
    open fun `realmGet$deleted`(): Boolean = deleted
    open fun `realmSet$deleted`(value: Boolean) { deleted = value }
    open fun `realmGet$location`(): String? = location
    open fun `realmSet$location`(value: String?) { location = value }
    open fun `realmGet$location_accuracy`(): Double? = location_accuracy
    open fun `realmSet$location_accuracy`(value: Double?) { location_accuracy = value }
    open fun `realmGet$created_in_app`(): Boolean? = created_in_app
    open fun `realmSet$created_in_app`(value: Boolean?) { created_in_app = value }
    open fun `realmGet$original_date`(): Date? = original_date
    open fun `realmSet$original_date`(value: Date?) { original_date = value }
    open fun `realmGet$original_date_timezone`(): String? = original_date_timezone
    open fun `realmSet$original_date_timezone`(value: String?) { original_date_timezone = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
    /**
     * The offline fields have accessors like the server fields, so they go through the same proxy
     * path.
     */
    open fun `realmGet$localUploaded`(): Boolean = localUploaded
    open fun `realmSet$localUploaded`(value: Boolean) { localUploaded = value }
    open fun `realmGet$available`(): Boolean = available
    open fun `realmSet$available`(value: Boolean) { available = value }
}
