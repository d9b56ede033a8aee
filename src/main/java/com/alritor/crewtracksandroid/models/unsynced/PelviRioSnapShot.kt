/*
 * Builds a plain, Gson-serializable snapshot of one job's data for one schedule from Realm, and
 * prepares it for saving. The constructor gathers the job's phases that are linked to the
 * schedule, the schedule's notes for the job with their file record ids as strings, and, outside
 * employee mode, the schedule's property groups. prepForSave must run after construction. It
 * rewrites note photo ids so they point at type-7 file records, soft-deletes type-7 records that
 * were removed or replaced, and returns the snapshot as JSON.
 */
package com.alritor.crewtracksandroid.models.unsynced

import android.content.Context
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.NoteFileRecord
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.google.gson.Gson
import app.realm.ensureValid
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import io.realm.Realm
import io.realm.kotlin.oneOf
import app.analytics.ErrorReporter
import app.ui.SharedState
import app.featureflags.AppState
import app.featureflags.UserSession
import java.io.File
import java.util.Date

class PelviRioSnapShot(context: Context, realm: Realm, schedule: Schedule, job: Job) {
    val schedule: Schedule = schedule
    var id: Int = job.id
    var code: String = job.code
    var name: String = job.name
    var description: String? = job.description
    var phases = mutableListOf<PelviRioSnapShot_Phase>()
    var notes = mutableListOf<PelviRioSnapShot_Note>()
    var property_groups = mutableListOf<PelviRioSnapShot_PropertyGroup>()

    init {
        // Get the current JobsPhases for the job and this schedule
        for (phase in realm.where(Phase::class.java).equalTo("job_id", job.id).findAllAsList()) {
            // A phase goes into the snapshot only when a PhasesSchedule row links it to this
            // schedule; unlinked phases are skipped.
            val phasesSchedule = realm.where(PhasesSchedule::class.java)
                .equalTo("phase_id", phase.id)
                .equalTo("schedule_id", this.schedule.id)
                .findFirstOrNull()
            if (phasesSchedule != null) {
                this.phases.add(
                    PelviRioSnapShot_Phase(
                        realm,
                        phase,
                        this.schedule.id
                    )
                )
            }
        }

        // Get the current JobsNotes for the job and this schedule
        val notesQuery =
            realm.where(Note::class.java)
            .equalTo(Note::schedule_id, this.schedule.id)
            .equalTo(Note::job_id, job.id)
        // if employee, use the created by employee to filter out notes created by managers
        if (this.schedule.inEmployeeMode()) {
            // RealmQuery filters modify the query itself, so this extra user filter applies
            // without reassigning notesQuery.
            notesQuery.equalTo(Note::user_id, UserSession.userId)
        }
        for (note in notesQuery.findAllAsList()) {
            // Ids are kept as strings, for example [12, 15] becomes ["12", "15"], so prepForSave
            // can swap entries for new record ids in place.
            val files = realm
                .where(NoteFileRecord::class.java)
                .equalTo(NoteFileRecord::note_id, note.id)
                .findAllAsList()
                .map(NoteFileRecord::file_record_id).toTypedArray()
            this.notes.add(PelviRioSnapShot_Note(context, realm, note, files.map { i -> i.toString() }.toMutableList()))
        }

        if (!this.schedule.inEmployeeMode()) {
            // Get the current property groups set for this job and schedule if we are in manager mode
            val schedulesPropertyGroups =
                realm.where(SchedulesPropertyGroup::class.java).equalTo("schedule_id", this.schedule.id)
                    .findAllAsList()
            // These groups are filtered by schedule only, not by job.
            for (schedulePropertyGroup in schedulesPropertyGroups) {
                this.property_groups.add(
                    PelviRioSnapShot_PropertyGroup(
                        realm,
                        schedulePropertyGroup
                    )
                )
            }
        }
    }

    /**
     * deletedFiles holds ids of file records to soft-delete; only those with type 7 are affected.
     */
    fun prepForSave(realm: Realm, gson: Gson, deletedFiles: List<Int>): String {
        // Ids whose replacement file could not be written go here so their old records are not
        // marked deleted below.
        val failedIds = mutableSetOf<Int>()
        // process notes
        this.notes = this.notes.map { note -> // copy files, update note.photos
            for (i in 0 until note.photos.size) {
                // Entries that are not numeric are skipped. A numeric id with no FileRecord throws
                // and aborts the whole save.
                note.photos[i].toIntOrNull()?.let { id ->
                    val fr = realm.where(FileRecord::class.java).equalTo("id", id).findFirstOrNull()
                        ?: throw RealmObjectMissingException(FileRecord::class.java, "id #$id")
                    fr.ensureValid()
                    // A uri held by SharedState.sentinel for this note and file id means the photo
                    // was edited and must be written as a new record.
                    val uri = SharedState.sentinel?.uriFor(note.id, id)
                    val selectedScheduleId = AppState.selectedScheduleId
                    if (uri != null) {
                        // its a new file, use the uri
                        val newFile = uri.path?.let { File(it) }

                        // type 7: job signoff file
                        val newRec = if (newFile != null) {
                            // The new record keeps the old record's original date (or now if
                            // absent), location, accuracy and created_in_app, but takes the
                            // selected schedule id from AppState.
                            FileRecord.createFromFile(
                                newFile,
                                7,
                                selectedScheduleId,
                                fr.original_date ?: Date(),
                                realm,
                                fr.location,
                                fr.location_accuracy,
                                fr.created_in_app
                            )
                        } else {
                            null
                        }
                        if (newRec != null) {
                            note.photos[i] = newRec.id.toString()
                        } else {
                            // If the uri has no path, the photo entry keeps the old id.
                            failedIds.add(id)
                            ErrorReporter.log("PelviRioSnapShot", "Writing job signoff photo edit failed.")
                        }
                    } else if (fr.type == 3) {
                        // if its a placeholder just create a new instance of it and use that
                        val copied = (fr.copy(7) as AlritorModel<*>).insert(realm) as FileRecord
                        note.photos[i] = copied.id.toString()
                    }
                }
            }
            // Photos with no uri that are not placeholders stay unchanged.
            note
        }.toMutableList()

        // Flattens the inner keys of every entry in the uri map into file ids. For example, {5:
        // {12: u, 15: v}} gives [12, 15]. The result is null when there is no sentinel.
        val mandatoryIds = SharedState.sentinel?.uris?.let { uris ->
            uris.keys.flatMap { key -> uris[key]?.keys ?: setOf() }
        }
        // These type-7 records received replacements above, so the old ones become garbage; failed
        // ids are excluded.
        val pelviRioFileRecordsReplaced = realm.where(FileRecord::class.java)
            .equalTo("type", 7)
            .oneOf("id", mandatoryIds?.toTypedArray() ?: arrayOf<Int>())
            .findAllAsList().map(FileRecord::id).filter { it !in failedIds }.toTypedArray()

        // The group makes the type-7 condition apply to both id lists: type 7 AND (deleted OR
        // replaced).
        val garbage = realm.where(FileRecord::class.java)
            .equalTo(FileRecord::type, 7)
            .beginGroup()
            .oneOf(
                "id",
                deletedFiles.toTypedArray()
            )
            .or()
            .oneOf(
                "id",
                pelviRioFileRecordsReplaced
            )
            .endGroup()
            .findAllAsList()


        // Records are flagged deleted rather than removed from Realm.
        garbage.forEach { record ->
            record.update(realm,FileRecord::deleted, true)
        }

        // The JSON carries the notes with their rewritten photo ids.
        return gson.toJson(this)
    }
}
