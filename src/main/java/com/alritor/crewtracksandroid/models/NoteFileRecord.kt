package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import app.realm.findByIdOrElse
import java.util.Date

open class NoteFileRecord(note_id: Int = 0, file_record_id: Int = 0, timestamp: Date = Date()) : RealmObject(), AlritorModel<NoteFileRecord> {
    override var id: Int = 0

    var note_id: Int = note_id

    var file_record_id: Int = file_record_id

    var timestamp: Date = timestamp

	/** The photo this link points at: the FileRecord [fileRecordId], or this link's own file_record_id when null. */
	fun loadFileRecord(fileRecordId: Int?, realm: Realm): FileRecord? =
		realm.where(FileRecord::class.java).equalTo("id", fileRecordId ?: file_record_id).findFirst()

	// A record is locked when the schedule of its note is locked
	override fun isScheduleLocked(userId: Int?): Boolean {
		// A default Realm instance is opened on every call, so this can run without a
		// caller-supplied Realm.
		val realm = Realm.getDefaultInstance()

		return realm.use {
			val noteID = note_id
			// The lock state is taken entirely from the parent note, found through note_id.
			val note = it.findByIdOrElse<Note>(noteID)

			note.isScheduleLocked(userId)
		}
	}

	// The accessors that Realm's bytecode transformer adds to a model class; its generated
	// io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
	open fun `realmGet$file_record_id`(): Int = file_record_id
	open fun `realmSet$file_record_id`(value: Int) { file_record_id = value }
	open fun `realmGet$id`(): Int = id
	open fun `realmSet$id`(value: Int) { id = value }
	open fun `realmGet$note_id`(): Int = note_id
	open fun `realmSet$note_id`(value: Int) { note_id = value }
	open fun `realmGet$timestamp`(): Date = timestamp
	open fun `realmSet$timestamp`(value: Date) { timestamp = value }
}
