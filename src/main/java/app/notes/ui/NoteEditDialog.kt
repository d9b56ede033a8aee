/*
 * Edits or creates a Realm-stored note for a job, using a view-based dialog. onStart loads the
 * note and job by the ids in the arguments, fills the title and text, and wires the buttons. The
 * discarding flag links saving, the discard confirmation and onPause. When it is set, onPause
 * wipes the draft from shared preferences. Otherwise onPause saves the draft text, job, note and
 * schedule ids there and closes the dialog.
 */
package app.notes.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.ContextCompat
import app.controls.ButtonColor
import app.databinding.NoteEditDialogBinding
import app.dialog.ButtonDefinition
import app.dialog.MessageDialogFragment
import app.featureflags.AppState
import app.featureflags.UserSession
import java.util.Date
import app.util2.findFirstAndRegister
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.dialogs.AlritorActivityDialog
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note
import io.realm.RealmQuery

/**
 * binding is assigned by inflateBinding during onCreateDialog, so it must exist before onStart
 * touches any view.
 */
class NoteEditDialog : AlritorActivityDialog() {
    private lateinit var binding: NoteEditDialogBinding

    private var note: Note? = null
    private lateinit var job: Job
    private var noteText: String = ""
    private var discarding = false

    /** Set when the user confirmed closing: the draft is then discarded instead of saved. */
    var confirmed: Boolean
        get() = discarding
        set(value) { discarding = value }
    private var cancelDialog: MessageDialogFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the hosting activity is not an AlritorActivity.
        val dialog = Dialog(activity as AlritorActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val addJobDialogLayoutInflater = dialog.layoutInflater

        dialog.setContentView(inflateBinding(addJobDialogLayoutInflater).root)
        // Back is consumed on key-up and routed through onDiscardPressed, so leaving this way may
        // ask for confirmation.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onDiscardPressed()
                true
            } else {
                false
            }
        }
        // Touching outside does not close the dialog; only save, close or back can end it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // A non-empty noteText argument sets hasExistingText, which later decides whether
        // discarding asks for confirmation.
        noteText = arguments?.getString("noteText", "").toString()
        if (noteText != "") {
            hasExistingText = true
        }

        val getNote: RealmQuery<Note> = getRealm().where(Note::class.java)
        // With no note_id argument the lookup uses id 0. When nothing matches, note stays null and
        // the dialog behaves as a new-note editor.
        note = getNote.equalTo("id", arguments?.getInt("note_id") ?: 0).findFirstAndRegister()

        val getJob = getRealm().where(Job::class.java)
        val currentJob = getJob.equalTo("id", arguments?.getInt("job_id") ?: 0).findFirstAndRegister()

        // Leaving job uninitialized here is what onPause checks to tell this early exit apart from
        // a normal close.
        if (currentJob == null) {
            dismiss()
            return
        }
        job = currentJob

        note.let {
            if (it == null) {
                binding.titleText.text = String.format(
                    getString(
                        R.string.new_note_only_x,
                    ),
                    currentJob.name
                )

                binding.noteEdit.setText(noteText)
            } else {
                binding.titleText.text = String.format(
                    getString(
                        R.string.edit_note_for_x,
                    ),
                    currentJob.name
                )

                // Passed-in text wins over the stored note text; only an empty argument falls back
                // to the saved note.
                if (noteText == "") {
                    noteText = it.note.toString()
                }

                binding.noteEdit.setText(noteText)


            }
        }

        // Disable the save button if there's no text in the field
        binding.noteEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                updateSaveButton()
            }
        })

        binding.saveButton.setOnClickListener {
            updateScheduleAndUpload()
        }

        binding.closeButton.setOnClickListener {
            onDiscardPressed()
        }

        updateSaveButton()
    }

    private var hasExistingText: Boolean = false

    /**
     * Removes the same four keys that onPause writes, so a discarded or saved edit leaves no draft
     * behind.
     */
    private fun clearSavedDraft() {
        val sharedPreferences = (activity as AlritorActivity).getSharedPreferences(
            getString(R.string.preference_file_key),
            Context.MODE_PRIVATE
        )
        sharedPreferences.edit()
            .remove("noteId")
            .remove("noteScheduleId")
            .remove("noteText")
            .remove("jobId")
            .apply()
    }

    private fun onDiscardPressed() {
        val title = if (note == null) {
            R.string.navigate_away_from_new_note
        } else {
            R.string.navigate_away_from_edit_note
        }
        // The confirmation appears only when the dialog opened with passed-in text. Yes sets
        // discarding before dismissing, so the following onPause clears the draft. The Cancel
        // button here gets no click action of its own.
        if (hasExistingText) {
            cancelDialog = MessageDialogFragment(
                title = getString(R.string.unsaved_changes),
                text = getString(title),
            ).apply {
                primaryButton = ButtonDefinition(
                    color = ButtonColor.Green,
                    textRes = R.string.yes
                ).apply {
                    onClick = {
                        discarding = true
                        this@NoteEditDialog.dismiss()
                    }
                }
                secondaryButton = ButtonDefinition(
                    color = ButtonColor.White,
                    textRes = R.string.cancel
                )
            }
            cancelDialog?.show(parentFragmentManager, "Cancel Edits")
        } else {
            discarding = true
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Three outcomes: discard or save clears the draft; a normal pause with a loaded job
        // stores it and closes; a failed job load clears it.
        if(discarding) {
            // Clear the saved preferences for this edit
            clearSavedDraft()
        } else if(this::job.isInitialized) {
            // We're onPause but not onResume
            val sharedPreferences = (activity as AlritorActivity).getSharedPreferences(
                getString(R.string.preference_file_key),
                Context.MODE_PRIVATE
            )
            // noteId is written only for an existing note; a new note's draft carries just the
            // text, job id and schedule id.
            if(note != null)
                sharedPreferences.edit().putInt("noteId", note!!.id).apply()
            sharedPreferences.edit().putString("noteText", binding.noteEdit.text.toString())
                .putInt("jobId", job.id)
                .putInt("noteScheduleId", AppState.selectedScheduleId)
                .apply()
            // Closes an open confirmation before dismissing this dialog, so it is not left showing
            // on its own.
            cancelDialog?.let {
                if (it.dialog?.isShowing == true) {
                    it.dismiss()
                }
            }
            dismiss()
        } else {
            // If the job isn't set and we're going away, onStart broke out
            // early because the job couldn't be found.
            clearSavedDraft()
        }
    }

    // Writes the note (a new one for this job and the selected schedule, or the edited text), then
    // closes like a discard so the draft is dropped.
    private fun updateScheduleAndUpload() {
        val text = binding.noteEdit.text.toString()
        val realm = getRealm()
        // The insert or update runs in one transaction that is committed before discarding is set,
        // so onPause then clears the draft of a note that is already stored.
        realm.beginTransaction()
        val existing = note
        if (existing == null) {
            // A new note takes the current time, the selected schedule, this job and the signed-in
            // user.
            Note(text, Date(), AppState.selectedScheduleId, job.id, UserSession.userId).insert(realm)
        } else {
            existing.update(realm, Note::note, text)
        }
        realm.commitTransaction()
        discarding = true
        dismiss()
    }

    private fun updateSaveButton() {
        val saveEnabled = if (note == null) {
            // A new note needs non-blank text. The trim strips every character up to a space, so "
            // \n" becomes empty and Save is disabled and greyed. An existing note can always be
            // saved, even with its text erased.
            binding.noteEdit.text.toString().trim { it <= ' ' }.isNotEmpty()
        } else {
            true
        }
        binding.saveButton.isEnabled = saveEnabled

        val saveColor = ContextCompat.getColor(
            requireActivity(), if (saveEnabled) R.color.green else R.color.greyF8F8F8
        )
        binding.saveButton.setBackgroundColor(saveColor)
    }

    override fun inflateBinding(inflater: LayoutInflater): NoteEditDialogBinding {
        val binding = NoteEditDialogBinding.inflate(inflater)
        // Stored in the field so onStart and the listeners can reach the views after
        // onCreateDialog returns.
        this.binding = binding
        return this.binding
    }
}
