/*
 * Lays out the body of the amounts card: a job section built from the selection's job and phase
 * names and codes, then a divider, then a centred column with a caption above a wrapping row that
 * holds the quantity field and its unit. The first argument goes unchanged to UnitTypeContent2,
 * and the dialog is forwarded so that field edits reach its quantity state.
 */
package app.materials.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.JobFields
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.models.Phase
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun MaterialDetailsColumn(
    spacing: Double,
    dialog: MaterialAmountsDialog?,
    selection: MaterialAmountsDialogData
) {
    val jobName = selection.job.name
    val jobCode = selection.job.code
    // jobItem is typed Phase, and its name and code fill the second pair of jobSection fields.
    val phase: Phase = selection.jobItem
    val phaseName = phase.name
    val phaseCode = phase.code
    JobFields.jobSection(
        jobName,
        jobCode,
        phaseName,
        phaseCode,
        Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    )
    HorizontalDivider()
    Column(
        modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(2131953231), Modifier.padding(bottom = 20.dp))
        // The field and the unit label wrap onto a new line when the width is too narrow, 10dp
        // apart on a line and 4dp between lines.
        FlowRow(
            mainAxisAlignment = FlowMainAxisAlignment.Center,
            mainAxisSpacing = 10.dp,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
            crossAxisSpacing = 4.dp
        ) {
            UnitTypeContent2(spacing, dialog, selection)
        }
    }
}
