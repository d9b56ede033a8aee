/*
 * Draws one row with an optional small photo on the left and a right-aligned status area showing a
 * tri-state answer. The constructor fixes the record, callbacks and flags, and invoke reads them
 * on each composition. A photo click passes the record's fs_key to onPhotoClick, and a click on
 * the status area calls onSecondaryClick. Two private constant flags decide whether the add
 * placeholder and the status area appear.
 */
package app.timeclock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.NegativeColor
import app.theme.NeutralColor
import app.theme.PositiveColor
import app.ui.dashedBorder
import app.ui2.ImageSmall
import app.widgets.EditableIcon
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord
import java.util.Locale

class FileRecordContent2(
    private val fileRecord: FileRecord?,
    private val onPhotoClick: ((String?) -> Unit)?,
    private val onAddClick: (() -> Unit)?,
    private val onSecondaryClick: (() -> Unit)?,
    private val showPrimary: Boolean,
    private val response: Boolean?,
) : @Composable () -> Unit {

    /**
     * Gates the dashed add placeholder that stands in for a missing file record.
     */
    private val showAddButton: Boolean = false
    /**
     * Gates the whole status area on the right of the row.
     */
    private val showStatus: Boolean = true

    @Composable
    override fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With a record, the image takes weight 1 of the row and is clickable only when
            // onPhotoClick is set.
            fileRecord?.let { fr ->
                ImageSmall(
                    fr.fs_key,
                    Modifier.clickable(onPhotoClick != null) {
                        // The click hands the callback the same fs_key that was used to load the
                        // image.
                        onPhotoClick?.invoke(fr.fs_key)
                    }.weight(1f),
                )
            } ?: run {
                if (showAddButton) {
                    // remember keyed on onAddClick keeps one wrapper lambda across recompositions
                    // until that callback changes.
                    val onClick: () -> Unit = remember(onAddClick) { { onAddClick?.invoke() } }
                    Text(
                        text = stringResource(R.string.txt_add),
                        modifier = Modifier
                            .clickable(enabled = onAddClick != null, onClick = onClick)
                            .dashedBorder(NeutralColor)
                            .padding(24.dp),
                        color = NeutralColor,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            if (showStatus) {
                // the status row is only clickable while editing is allowed
                val enabled = onSecondaryClick != null && showPrimary
                // The key is only onSecondaryClick, so a change to showPrimary updates enabled
                // without rebuilding the click lambda.
                val onClick: () -> Unit = remember(onSecondaryClick) { { onSecondaryClick?.invoke() } }
                // weight(1f) gives this area an equal share of the width with the image when both
                // are present.
                Row(
                    modifier = Modifier
                        .clickable(enabled = enabled, onClick = onClick)
                        .padding(24.dp)
                        .weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(2131953047),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        textAlign = TextAlign.Right,
                    )
                    // true shows the yes text bold in PositiveColor, false shows the no text in
                    // NegativeColor without bold, and null shows the edit text bold in
                    // NeutralColor. Each is uppercased with Locale.ROOT, so the casing does not
                    // depend on the device locale.
                    when (response) {
                        true -> Text(
                            text = stringResource(R.string.txt_yes).uppercase(Locale.ROOT),
                            color = PositiveColor,
                            fontWeight = FontWeight.Bold,
                        )
                        false -> Text(
                            text = stringResource(R.string.txt_no).uppercase(Locale.ROOT),
                            color = NegativeColor,
                        )
                        null -> Text(
                            text = stringResource(R.string.txt_edit).uppercase(Locale.ROOT),
                            color = NeutralColor,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    // With showPrimary the edit icon is drawn, and otherwise a 20dp spacer takes
                    // its place.
                    if (showPrimary) {
                        EditableIcon(Modifier.padding(start = 8.dp))
                    } else {
                        Spacer(Modifier.width(20.dp))
                    }
                }
            }
        }
    }
}
