package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import app.ui.screens.FileRecordRow
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import compose.compose

// Composables of these pages as the compiled pieces call them: the arguments in order, then the
// composer, the changed word and the mask of the arguments left at their defaults (bit i = argument i).

/** A photo row with its name (FileRecordRow); a photo tap hands on the record's fs_key. */
fun PhotoField(name: String, record: FileRecord?, onPhotoClick: (String?) -> Unit, placeholder: Boolean, composer: Composer?, changed: Int, defaults: Int) =
    composer.compose { FileRecordRow(name, record, { onPhotoClick(it?.fs_key) }, defaults and 8 != 0 || placeholder) }

/** A tap on a shift row: while shifts are being selected it toggles the row, otherwise it runs [action]. */
class ShiftTapAction(
    private val fragment: ShiftDetailsListFragment,
    private val index: Int,
    private val action: () -> Unit,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (fragment.model.isMultiselecting.value == true) fragment.model.toggleSelected(index) else action()
    }
}
