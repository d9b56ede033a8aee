package app.production.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R

/**
 * Footer of the production list: the empty message when there are no job items, and the add button
 * when job items may be added (dynamic jobs).
 */
internal class ProductionListFooter(
    private val showCompleted: Boolean,
    private val empty: Boolean,
    private val showAdd: Boolean,
    private val add: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            if (empty) Text(stringResource(R.string.job_items_picker_empty))
            if (showAdd && showCompleted) {
                ButtonWithStringRes(add, Modifier.padding(top = 8.dp), textRes = R.string.button_add_job_items, color = ButtonColor.Green)
            }
        }
    }
}
