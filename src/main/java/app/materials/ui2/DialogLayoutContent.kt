/*
 * Lays out the body of the material amounts dialog inside a column. It shows the job and job item
 * names and codes, a divider, then a centred block with a caption and the amount entry row. The
 * quantity and dialog are passed down to UnitTypeContent, which edits the amount and writes it
 * back into the dialog's sync state.
 */
package app.materials.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.JobFields
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun ColumnScope.DialogLayoutContent(
    quantity: Double,
    data: MaterialAmountsDialogData,
    dialog: MaterialAmountsDialog
) {
    // Job and job item titles and codes both come from the dialog data, so the header always
    // matches the material being edited.
    JobFields.jobSection(
        jobTitle = data.job.name,
        jobCode = data.job.code,
        jobItemTitle = data.jobItem.name,
        jobItemCode = data.jobItem.code,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    )

    HorizontalDivider()

    Column(
        modifier = Modifier
            .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caption text comes from a string resource identified by its numeric id.
        Text(
            text = stringResource(2131953231),
            modifier = Modifier.padding(bottom = 20.dp)
        )

        // FlowRow wraps the amount field and unit label onto a new line when they do not fit,
        // keeping both centred with 10 dp between them and 4 dp between lines.
        FlowRow(
            mainAxisAlignment = FlowMainAxisAlignment.Center,
            mainAxisSpacing = 10.dp,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
            crossAxisSpacing = 4.dp
        ) {
            UnitTypeContent(quantity, data, dialog)
        }
    }
}
