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

	// The accessors that Realm's bytecode transformer adds to a model class; its generated
	// io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
	open fun `realmGet$id`(): Int = id
	open fun `realmSet$id`(value: Int) { id = value }
	open fun `realmGet$job_id`(): Int = job_id
	open fun `realmSet$job_id`(value: Int) { job_id = value }
	open fun `realmGet$note`(): String = note
	open fun `realmSet$note`(value: String) { note = value }
	open fun `realmGet$schedule_id`(): Int = schedule_id
	open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
	open fun `realmGet$timestamp`(): Date = timestamp
	open fun `realmSet$timestamp`(value: Date) { timestamp = value }
	open fun `realmGet$user_id`(): Int = user_id
	open fun `realmSet$user_id`(value: Int) { user_id = value }
}
