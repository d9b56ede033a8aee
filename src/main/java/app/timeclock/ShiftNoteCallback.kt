/*
 * Passes an edited note to fragment.updateNote together with the item's timelog photos. All three
 * kind branches make that same call, so every kind behaves alike.
 */
package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment

class ShiftNoteCallback(
    private val fragment: ShiftDetailsItemFragment,
    private val data: ShiftDetailsItemData,
    private val kind: Int,
) : (String) -> Unit {

    private  fun insertValidatorUploadValidator(newNote: String) {
        fragment.updateNote(newNote, data.timelogPhotos)
    }


    override fun invoke(note: String) {
        return when (kind) {
            0 -> insertValidatorUploadValidator(note)
            1 -> insertValidatorUploadValidator(note)
            else -> insertValidatorUploadValidator(note)
        }
    }
}
