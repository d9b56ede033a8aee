/*
 * Packs a DialogHeader call into a (Composer?, Int) function, holding the title, file record,
 * painter, colour and tap callback until it is invoked with a composer.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import compose.compose
import app.ui2.DialogHeader
import com.alritor.crewtracksandroid.models.FileRecord

class TitledRecordInvoker(
    private val title: String,
    private val record: FileRecord,
    private val onTagChanged: Painter?,
    private val tagIconForTime: Color,
    private val onTap: () -> Unit,
    private val changed: Int,
    private val defaultValue: Int
    ) : (Composer?, Int) -> Unit {

    /**
     * Only the five stored values reach DialogHeader; the Int argument and the changed and
     * defaultValue fields are not passed on.
     */
    override fun invoke(
        rowReference: Composer?,
         index: Int,
    ) = rowReference.compose { DialogHeader(
            title,
            record,
            onTagChanged,
            tagIconForTime,
            onTap,
        ) }

}
