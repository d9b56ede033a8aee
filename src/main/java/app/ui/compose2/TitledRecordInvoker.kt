package app.ui.compose2

import androidx.compose.runtime.Composer
import app.ui2.DialogHeader
import com.alritor.crewtracksandroid.models.FileRecord

/**
 * Calls DialogHeader again with the values it was first called with.
 */
class TitledRecordInvoker(
    private val title: String,
    private val record: FileRecord,
    private val onTagChanged: K0.c_2,
    private val tagIconForTime: Long,
    private val onTap: () -> Unit,
    private val changed: Int,
    private val defaultValue: Int
    ) : (Composer?, Int) -> Unit {

    /**
     * The low bit of changed is set on every call; index is ignored.
     */
    override fun invoke(
        rowReference: Composer?,
         index: Int,
    ) = DialogHeader(
            title,
            record,
            onTagChanged,
            tagIconForTime,
            onTap,
            rowReference,
            changed or 0b1,
            defaultValue
        )

}
