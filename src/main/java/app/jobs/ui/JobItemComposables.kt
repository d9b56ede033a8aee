/*
 * Draws a screen of job rows, each listing its items with a status badge. renderJobItemsScreen
 * stacks a header with a close icon, a caption row, a scrolling list and a footer with refresh and
 * cancel buttons. Each list entry goes through renderNotEditableDataRow, which hands every item
 * detail to renderJobItemDetails. All actions go to the optional LockingJobsDialog, so without a
 * listener the close icon and both buttons do nothing. JobItemComposables only forwards to the
 * top-level functions.
 */
package app.jobs.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.R
import app.ui.compose4.ButtonWithStringRes
import androidx.compose.foundation.lazy.LazyColumn
import app.controls.ButtonColor
import app.theme.ThemeColors

@Composable
fun renderJobItemDetails(itemDetails: NotEditableJobItemDetails) {
    Row(modifier = Modifier
        .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {

        // The two weights split the width left after the row's 20dp horizontal padding as .5 to
        // .52, so on 300dp the text column gets about 147dp and the badge box about 153dp.
        Column(modifier = Modifier.weight(.5f).padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // A name wraps to at most two lines and a code stays on one; longer text ends in an
            // ellipsis.
            Text(text = itemDetails.jobItem.name, fontWeight = FontWeight.Bold, fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis, maxLines = 2)
            Text(text = itemDetails.jobItem.code, fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis, maxLines = 1)
        }

        Box(contentAlignment = Alignment.CenterEnd,
            modifier = Modifier.weight(.52f)) {
            // The badge shows the item's own status name on the badge colour with 3dp rounded
            // corners, and wraps to two lines before it is cut.
            Text(text = itemDetails.statusName, color = ThemeColors.lightColor,
                modifier = Modifier
                .background(ThemeColors.badgeColor, RoundedCornerShape(3.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2)
        }
    }
}

@Composable
fun renderNotEditableDataRow(row: NotEditableDataRow) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp)
    ) {
        Column {
            // Only the row's item details are drawn, in list order; with an empty list the Surface
            // stays empty.
            row.notEditableJobItemDetails.forEach { renderJobItemDetails(it) }
        }
    }
}

@Composable
fun renderJobItemsScreen(list: List<NotEditableDataRow>, listener: LockingJobsDialog? = null) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.backgroundColor)
            .fillMaxWidth()
    ) {
        // IntrinsicSize.Min sizes this header to the minimum intrinsic height of its content
        // instead of letting it stretch.
        Box(
            modifier = Modifier
                .background(ThemeColors.lightColor)
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.label_category),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            // A square 45dp tap target at the header's end holds the centred 20dp icon, so taps
            // around the icon also dismiss; dismiss runs only when a listener was passed.
            Box(
                modifier = Modifier
                    .clickable { listener?.dismiss() }
                    .width(45.dp)
                    .aspectRatio(1f)
                    .align(Alignment.CenterEnd)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center)
                )
            }
        }

        HorizontalDivider()

        Box(
            modifier = Modifier
                .background(ThemeColors.lightColor)
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.sequence_lane),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }

        HorizontalDivider()

        // weight(1f) gives the list whatever height the column has left after the headers,
        // dividers and footer, so the buttons stay in place while rows scroll.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            // Each row gets one rounded Surface, in list order; an empty list leaves this area
            // blank between the dividers.
            items(list) { renderNotEditableDataRow(it) }
        }

        HorizontalDivider()

        Row(
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .background(ThemeColors.backgroundColor)
                .padding(8.dp)
                .fillMaxWidth()
        ) {
            // Refresh and cancel both call through the nullable listener, so with no listener
            // neither button has any effect.
            ButtonWithStringRes(
                onClick = { listener?.refresh() },
                modifier = Modifier.padding(8.dp),
                textRes = R.string.action_refresh_jobs,
                color = ButtonColor.White
            )
            ButtonWithStringRes(
                onClick = { listener?.cancel() },
                modifier = Modifier.padding(8.dp),
                textRes = R.string.cancel,
                color = ButtonColor.Green
            )
        }
    }
}

/** The same composables for the callers that name them through the file's object. */
object JobItemComposables {
    /**
     * The full package name is needed here: inside the object the bare name resolves to this
     * member first, and the call would recurse into itself.
     */
    @Composable
    fun renderJobItemDetails(itemDetails: NotEditableJobItemDetails) = app.jobs.ui.renderJobItemDetails(itemDetails)

    @Composable
    fun renderNotEditableDataRow(row: NotEditableDataRow) = app.jobs.ui.renderNotEditableDataRow(row)
}
