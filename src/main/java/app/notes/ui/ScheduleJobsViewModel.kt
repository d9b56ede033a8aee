package app.notes.ui

import android.app.Application
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.AndroidViewModel
import app.featureflags.AppState
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.NoteFileRecord
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.kotlin.oneOf
import kotlinx.coroutines.flow.MutableStateFlow
import app.sync.ModelInstanceTracker
import java.io.File
import java.io.IOException
import java.util.Date

/**
 * Model of the notes page: the jobs of the selected schedule, each with its notes and their photos.
 */
class ScheduleJobsViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {
    var realm: Realm = Realm.getDefaultInstance()
    val schedule: Schedule? get() = AppState.selectedSchedule

    val jobs = MutableStateFlow<List<JobNoteData>>(emptyList())
    val isLoading = MutableStateFlow(false)
    /** Note photos carry the device location when the organization asks for it. */
    val attachLocation = MutableStateFlow(false)
    // A note saved by the editor (or written by the sync) shows on the page at once.
    private val realmChangeListener = RealmChangeListener<Realm> { load() }
    init { realm.addChangeListener(realmChangeListener) }

    override fun onResume(owner: LifecycleOwner) = load()

    fun load() {
        val schedule = schedule ?: return
        isLoading.value = true
        attachLocation.value = UserSession.organization?.require_photo_gps_tracking == true
        val phaseIds = PhasesSchedule.getSortedPhasesListForSchedule(schedule.id, realm).map { it.phase_id }
        val jobIds = realm.where(Phase::class.java).oneOf("id", phaseIds.toTypedArray()).findAll()
            .map { it.job_id }.distinct()
        jobs.value = realm.where(Job::class.java).oneOf("id", jobIds.toTypedArray()).findAll().map { job ->
            val status = job.getActiveStatus(realm)
            val jobLock = if (status?.is_locked == true) NoteLockStatus.JobLocked else NoteLockStatus.Unlocked
            val notes = realm.where(Note::class.java)
                .equalTo("schedule_id", schedule.id).equalTo("job_id", job.id).findAll()
                .map { noteData(it, jobLock) }
            JobNoteData(job, job.name, job.code, status?.name, jobLock, jobLock == NoteLockStatus.Unlocked, notes)
        }
        isLoading.value = false
    }

    // Another user's note can't be edited; the job's lock applies to the rest.
    private fun noteData(note: Note, jobLock: NoteLockStatus): NoteData {
        val author = realm.where(User::class.java).equalTo("id", note.user_id).findFirst()
        val recordIds = realm.where(NoteFileRecord::class.java).equalTo("note_id", note.id).findAll()
            .map { it.file_record_id }
        val photos = realm.where(FileRecord::class.java).oneOf("id", recordIds.toTypedArray())
            .equalTo("deleted", false).findAll().toList()
        val lock = if (note.user_id != UserSession.userId) NoteLockStatus.UserLocked else jobLock
        return NoteData(note, author?.display_name, note.timestamp, note.note, lock, photos)
    }

    /**
     * Stores a picked image as a note photo (FileRecord type 3 + NoteFileRecord); without a note a
     * new empty note of the job holds it.
     */
    fun addPhoto(uri: Uri?, noteRef: ModelInstanceTracker<Note>?, jobId: Int?) {
        val schedule = schedule ?: return
        if (uri == null || jobId == null) return
        val context = getApplication<Application>()
        val file = File.createTempFile("note_photo", ".jpg", context.cacheDir)
        // A picture that cannot be read adds nothing.
        try {
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        } catch (e: IOException) {
            file.delete()
            return
        } catch (e: SecurityException) {
            file.delete()
            return
        }
        realm.beginTransaction()
        val note = noteRef?.getModel(realm)
            ?: Note("", Date(), schedule.id, jobId, UserSession.userId).insert(realm) as Note
        val record = FileRecord.createFromFile(file, 3, schedule.id, Date(), realm, createdInApp = false)
        NoteFileRecord(note.id, record.id, Date()).insert(realm)
        realm.commitTransaction()
        load()
    }

    override fun onCleared() {
        realm.removeChangeListener(realmChangeListener)
        realm.close()
        super.onCleared()
    }
}
