package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import app.realm.equalTo
import java.util.Date

/**
 * Every parameter has a default so Realm gets the no-argument constructor it needs; the fields are
 * assigned in init.
 */
open class Note(note: String = "", timestamp: Date = Date(), schedule_id: Int = 0, job_id: Int = 0, user_id: Int = 0) : RealmObject(), AlritorModel<Note> {
	override var id: Int = 0

	var timestamp: Date

	var note: String

	var schedule_id: Int

	var job_id: Int

	var user_id: Int

	init {
		this.note = note
		this.timestamp = timestamp
		this.schedule_id = schedule_id
		this.job_id = job_id
		this.user_id = user_id
	}

	// Removes the file records attached to this note
	override fun cascadeDelete(realm: Realm) {
		// Only the NoteFileRecord link rows whose note_id matches this note are deleted, not the
		// file records they point to.
		val records = realm.where(NoteFileRecord::class.java).equalTo(NoteFileRecord::note_id, this.id).findAll()

		records.deleteAllFromRealm()
	}
}
