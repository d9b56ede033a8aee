/*
 * Wraps a photo click as a no-argument lambda that forwards the record's fs_key to onPhotoClick.
 * caseId chooses how a null callback or null record is handled.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.FileRecord

class PhotoClickAction(
    private val onPhotoClick: ((String?) -> Unit)?,
    private val record: FileRecord?,
    private val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            // Case 1 skips a null callback, but it throws if record is null.
            1 -> onPhotoClick?.invoke(record!!.fs_key)
            else -> {
                // Other cases throw IllegalArgumentException when the callback is absent, and they
                // pass null when there is no record.
                val cb = requireNotNull(onPhotoClick)
                cb(record?.fs_key)
            }
        }
    }
}
