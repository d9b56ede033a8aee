/*
 * Composable body for one NotEditableDataRow. A header row shows the job name and code, with a
 * status badge only when a status is present. Below the header, a divider and the row's job item
 * details appear only when that list has entries.
 */
package app.jobs.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider

@Composable fun JobDetailsBody(job: NotEditableDataRow){
    Column(
        modifier = androidx.compose.ui.Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) { Row(
        androidx.compose.ui.Modifier.padding(16.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) { Column (androidx.compose.ui.Modifier.weight(0.5f).padding(end = 8.dp)){
        // The name wraps to at most two lines and ends with an ellipsis beyond that, while the
        // code gets one line.
        Text(
            job.job.name,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            job.job.code, overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
        // A null statusName leaves out the badge box; otherwise the name column and the badge each
        // get weight 0.5 in the row.
        job.statusName?.let { status ->
            Box( androidx.compose.ui.Modifier.weight(0.5f), contentAlignment = Alignment.CenterEnd ) {
                // The badge text is centered on the status background with 3 percent rounded
                // corners and 6 by 4 dp padding, and it sits at the box's end.
                Text(
                    status,
                    modifier = androidx.compose.ui.Modifier
                        .background(ThemeColors.statusBackground, RoundedCornerShape(3))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = ThemeColors.accent,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        } }
        // An empty jobItemDetails list skips the divider and the details column, so only the
        // header row is drawn.
        if (job.jobItemDetails.isNotEmpty()) {
            HorizontalDivider(  modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp), color = ThemeColors.divider)
            Column(modifier = androidx.compose.ui.Modifier.padding(12.dp)) {
                // Each detail is drawn in list order inside one column with 12 dp padding.
                job.jobItemDetails.forEach { item ->
                    JobItemComposables.renderJobItemDetails(item)
                }
            }
        } }

}
