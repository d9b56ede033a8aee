/*
 * Runs one note action chosen by the action code when invoked, handing the note and its job to the
 * matching page method.
 */
package app.notes.ui

import app.dialog.MessageDialogFragment
import com.alritor.crewtracksandroid.ui.notes.NotesPage

// action 0 edits the note (or explains its lock), 1 opens it, any other value imports photos for it
internal class NoteActionHandler(
    private val page: NotesPage,
    private val data: NoteData,
    private val job: JobNoteData,
    private val action: Int = 0,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Only an unlocked note opens for editing; any lock status other than a user lock
            // shows a dialog with the page's explanation for that status and job.
            0 -> when (data.lockStatus) {
                NoteLockStatus.Unlocked -> page.editNote(
                    data.note,
                    job.job
                )

                NoteLockStatus.UserLocked -> {
                    // do nothing
                }

                else -> MessageDialogFragment(page.lockedMessage(data.lockStatus, job))
                    .show(page.requireActivity().supportFragmentManager, "MessageDialogFragment")
            }

            // Action 1 calls takePhotoForNote with the note and its job.
            1 -> page.takePhotoForNote(data.note, job.job)

            else -> page.importPhotos(data.note, job.job)
        }
    }
}
