/*
 * Renders read-only job details as label and value rows. The section stacks four rows: the job,
 * then the job item, each title followed by its code, with a small gap between the two pairs. The
 * object can be called directly to draw that section. In each row the label takes 0.4 of the width
 * and the value takes 0.6.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R

object JobFields {
@Composable
fun labeledField(label: String, value: String, isCode: Boolean = false) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            modifier = Modifier
                .weight(0.4f)
                .padding(end = 16.dp),
            color = ThemeColors.labelColor,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
        )
        // Code values use bold 14sp text and other values use regular 16sp; long values are cut to
        // two lines with an ellipsis.
        Text(
            text = value,
            modifier = Modifier.weight(0.6f),
            fontWeight = if (isCode) FontWeight.Bold else FontWeight.Normal,
            fontSize = if (isCode) 14.sp else 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun jobSection(
    jobTitle: String,
    jobCode: String,
    jobItemTitle: String,
    jobItemCode: String,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        labeledField(stringResource(R.string.job_label), jobTitle)
        labeledField(stringResource(R.string.job_code_label), jobCode, true)

        Spacer(modifier = Modifier.height(4.dp))

        labeledField(stringResource(R.string.job_item_label), jobItemTitle)
        labeledField(stringResource(R.string.job_item_code_label), jobItemCode, true)
    }
}

    /**
     * Lets callers write JobFields(...) as if it were a composable function; it passes every
     * argument unchanged to jobSection.
     */
    @Composable
    operator fun invoke(jobTitle: String, jobCode: String, jobItemTitle: String, jobItemCode: String, modifier: Modifier) =
        jobSection(jobTitle, jobCode, jobItemTitle, jobItemCode, modifier)
}
