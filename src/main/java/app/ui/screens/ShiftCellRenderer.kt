/*
 * Draws three parts of a record view with Compose. The first is a row pairing a small image with a
 * bold name and an optional rotating icon. The second is a card showing a yes, no or not-reported
 * text beside an image. The third is a column laying out a three-column header above an
 * in-duration row and an out row. The composables share no state; each takes its data and tap
 * callbacks from the caller and reads ThemeColors for colours.
 */
package app.ui.screens

import app.theme.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord
import app.ui2.durationDisplay
import app.ui2.IconCatalog
import app.ui2.ImageSmall

/**
 * A null fr still renders the row: ImageSmall gets a null url, and a tap calls onPhotoClick(null),
 * leaving that case to the caller.
 */
@Composable
fun FileRecordRow(
    name: String,
    fr: FileRecord?,
    onPhotoClick: (FileRecord?) -> Unit,
    placeholder: Boolean = true
) {
    Row(
        modifier = Modifier
            .background(ThemeColors.surface)
            .padding(24.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageSmall(
            url = fr?.fs_key,
            modifier = Modifier.clickable { onPhotoClick(fr) }
        )
        // weight(1f) gives the name all the width the image and icon leave, pushing the icon to
        // the right edge; names longer than two lines end in an ellipsis.
        Text(
            text = name,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .weight(1f),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // placeholder defaults to true, so callers pass false to hide the icon.
        if (placeholder) {
            IconCatalog.RotatingIcon(false, Modifier, tint = ThemeColors.onSurface)
        }
    }
}

@Composable
fun FileRecordSummary(
    fr: FileRecord?,
    stash: Boolean?,
    showPhotos: Boolean,
    modifier: Modifier,
    onPhotoClick: ((FileRecord) -> Unit)?,
    onRefreshClick: (() -> Unit)?,
    onDeleteClick: () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = ThemeColors.surface
    ) {
        // The shift's injury answer (yes, no or not reported) beside its photo; a tap edits the answer
        // when editing is allowed.
        Row(Modifier.clickable(enabled = showPhotos) { onDeleteClick() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The image tap is disabled while fr is null and does nothing when onPhotoClick is
            // null. The surrounding row's tap, enabled only when showPhotos is true, calls
            // onDeleteClick.
            ImageSmall(url = fr?.fs_key, modifier = Modifier.clickable(enabled = fr != null) { fr?.let { onPhotoClick?.invoke(it) } })
            // The when covers all three values of the nullable Boolean, so null selects
            // injury_not_reported rather than falling back to no.
            Text(stringResource(when (stash) { true -> R.string.yes; false -> R.string.no; null -> R.string.injury_not_reported }),
                modifier = Modifier.padding(start = 16.dp))
        }
    }
}

@Composable
fun FileRecordDetails(
    timeIn: Int, timeOut: Int
) {
    // The header cells and the out row each use weight 0.33f, so their three cells split the width
    // equally and line up as columns. Start, centre and right text alignment sets which side of
    // each column the text sits on.
    Column(
         modifier = Modifier
            .background(ThemeColors.surface)
            .padding(24.dp, 2.dp, 24.dp, 12.dp),
        verticalArrangement = Arrangement.Top
    )
    {
        // Header row
        Row(
            modifier = Modifier
                .background(ThemeColors.headerBackground)
                .padding(6.dp, 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header labels are looked up by raw integer resource ids rather than R constants.
            Text(
                stringResource(2131953052),
                modifier = Modifier.weight(0.33f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                stringResource(2131953122),
                modifier = Modifier.weight(0.33f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                stringResource(2131953051),
                modifier = Modifier.weight(0.33f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Right
            )
        }
        Divider(color = ThemeColors.divider, thickness = 2.dp)
        // SpaceBetween puts the label at the start and the timeIn duration at the end, without the
        // three-column weights.
        Row(
            modifier = Modifier
                .padding(6.dp, 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(2131953259))
            durationDisplay(timeIn, labelFontWeight = FontWeight.Bold)
        }
        Row(
            modifier = Modifier
                .padding(start = 6.dp, top = 4.dp, end = 6.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(stringResource(R.string.txt_out), modifier = Modifier.weight(0.33f))
            Text(
                stringResource(R.string.txt_cln),
                modifier = Modifier.weight(0.33f),
                color = ThemeColors.highlight,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // timeOut is passed unchanged; its unit and formatting are decided by durationDisplay.
            durationDisplay(timeOut, modifier = Modifier.weight(0.33f), labelFontWeight = FontWeight.Bold)
        } // Row
    }
}
