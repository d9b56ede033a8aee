/*
 * Function object that forwards each removed FileRecord to the dialog's onRemove handler.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.FileRecord

internal class OnRemoveFileReference(
    private val dialog: PelviRioDialog
) : (FileRecord) -> Unit {
    override fun invoke(record: FileRecord) {
        dialog.onRemove(record)
    }
}
