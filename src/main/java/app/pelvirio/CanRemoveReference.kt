/*
 * Function object for a possibly null note that returns whatever the dialog's canRemove gives for
 * it.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Note

internal class CanRemoveReference(
    private val dialog: PelviRioDialog
) : (PelviRioSnapShot_Note?) -> Boolean {
    override fun invoke(note: PelviRioSnapShot_Note?): Boolean = dialog.canRemove(note)
}
