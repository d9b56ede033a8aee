package app.notes.ui

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.dialog.MessageDialogFragment
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.R
import androidx.appcompat.app.AppCompatActivity
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note
import io.realm.Realm
import ui.dialog.DialogExtensions
import java.util.Date

/**
 * Writes a new note for a job of the schedule, or edits one. A draft text handed in (the
 * autosaved `noteText`) asks before it is thrown away.
 */
class EditNoteDialog(
    private val activity: AppCompatActivity,
    private val note: Note?,
    private val job: Job,
    private val scheduleId: Int,
    private val text: String?,
    private val preferences: SharedPreferences,
) : DialogExtensions() {

    override fun getTag(): String = "EditNoteDialog"

    /** Set once the text was changed; the draft is then autosaved in [prefs] under the keys clearDraft removes. */
    var hasDraft = false
    val prefs: SharedPreferences get() = preferences
    val draftJob: Job get() = job
    val draftScheduleId: Int get() = scheduleId
    val draftNote: Note? get() = note

    @Composable
    override fun layoutContent(maxWidth: Float, maxHeight: Float) {
        EditNoteDialogLayout(job.name, text ?: note?.note, true, maxHeight.dp, this)
    }

    /** Saves the text as the note (a new note needs some text) and clears the draft. */
    fun saveNote(value: String) {
        if (note == null && value.isBlank()) return
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            if (note == null) {
                Note(value, Date(), scheduleId, job.id, UserSession.userId).insert(realm)
            } else {
                note.update(realm, Note::note, value)
            }
            realm.commitTransaction()
        } finally {
            realm.close()
        }
        clearDraft()
        dismiss()
    }

    fun onDiscardPressed() {
        if (text.isNullOrEmpty()) {
            clearDraft()
            dismiss()
            return
        }
        val question = MessageDialogFragment(
            activity.getString(R.string.unsaved_changes),
            activity.getString(if (note == null) R.string.navigate_away_from_new_note else R.string.navigate_away_from_edit_note)
        )
        question.configurePrimaryButton {
            it.textRes = R.string.yes
            it.color = ButtonColor.Green
            it.onClick = {
                clearDraft()
                dismiss()
            }
        }
        question.configureSecondaryButton { textRes = R.string.cancel }
        question.show(activity.supportFragmentManager, "Cancel Edits")
    }

    // The same keys as the legacy dialog's draft.
    private fun clearDraft() {
        preferences.edit()
            .remove("noteId")
            .remove("noteScheduleId")
            .remove("noteText")
            .remove("jobId")
            .apply()
    }
}
