package app.jobs.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content type of the upload list's rows (UploadReportLambda): the record's class. */
fun DataRowContentType(records: List<*>): (Int) -> Any? = { index -> records[index]?.javaClass?.name }

/** One row of the upload list (UploadReportLambda): the queued record as it describes itself. */
fun DataRowContent(records: List<*>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Text(records[index].toString(), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
    HorizontalDivider()
}
