package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timeclock.TimelogPhotoData
import com.alritor.crewtracksandroid.models.FileRecord
import compose.compose

/**
 * The shift detail cells as the compiled restart lambdas call them (ShiftIdContent, FileRecordContent):
 * the arguments in order, then the composer and the changed word.
 */
object ShiftCellRenderer {
    /** The shift's worked and lunch durations (FileRecordDetails). */
    @JvmStatic
    fun renderShiftId(timeIn: Int, timeOut: Int, composer: Composer?, changed: Int) =
        composer.compose { FileRecordDetails(timeIn, timeOut) }

    /** A shift row's header: the employee's [name] and clock-in [photo] (FileRecordRow); a photo tap hands on its record. */
    fun header(name: String, photo: TimelogPhotoData?, onClick: (Any?) -> Any?, placeholder: Boolean, composer: Composer?, changed: Int, defaults: Int) =
        composer.compose { FileRecordRow(name, photo?.fileRecord, { onClick(it) }, defaults and 8 != 0 || placeholder) }

    /** A shift row's worked and lunch totals (FileRecordDetails). */
    fun times(total: Int, lunch: Int, composer: Composer?, changed: Int) = composer.compose { FileRecordDetails(total, lunch) }

    /** The injury answer beside its photo (FileRecordSummary). */
    @JvmStatic
    fun renderFileRecord(
        record: FileRecord?, answer: Boolean?, editable: Boolean, modifier: Modifier, onPhotoClick: ((FileRecord) -> Unit)?,
        onRefreshClick: (() -> Unit)?, onAnswerClick: () -> Unit, composer: Composer?, changed: Int,
    ) = composer.compose { FileRecordSummary(record, answer, editable, modifier, onPhotoClick, onRefreshClick, onAnswerClick) }
}
