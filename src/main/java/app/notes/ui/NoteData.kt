/*
 * Holds one note's display data: optional note, author and date, plus its text, lock status and
 * photos.
 */
package app.notes.ui

import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Note
import java.util.Date

data class NoteData(
    val note: Note?,
    val authorName: String?,
    val date: Date?,
    val text: String,
    val lockStatus: NoteLockStatus,
    val photos: List<FileRecord>,
)
