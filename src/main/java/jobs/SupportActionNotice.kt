package jobs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Job

/**
 * The notice under the job details while job items are picked: how many of the job's items are
 * selected; a tap runs onEdit (the page reopens the list). In employee mode (isNew) it only informs.
 */
@Composable
fun SupportActionNotice(job: Job, isNew: Boolean, phaseCount: Int, onEdit: (() -> Unit)?) {
    Column(
        Modifier
            .clickable(enabled = !isNew && onEdit != null) { onEdit?.invoke() }
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp)
    ) {
        Text(job.name, color = ThemeColors.text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(
            pluralStringResource(R.plurals.job_items_selected_count, phaseCount, phaseCount),
            color = ThemeColors.labelColor,
            fontSize = 14.sp
        )
    }
}
