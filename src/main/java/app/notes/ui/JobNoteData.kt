/*
 * Groups one job with its title, code, optional status, note lock status, new-note permission and
 * notes.
 */
package app.notes.ui

import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note

data class JobNoteData(
    val job: Job,
    val jobTitle: String,
    val jobCode: String,
    val status: String?,
    val lockStatus: NoteLockStatus,
    val newNoteEnabled: Boolean,
    val notes: List<NoteData>,
)
