package app.schedule2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R

/** Footer of the time assignment dialog: its save button stores the picked seconds. */
@Composable
fun DialogFooterButtons(callbacks: DialogCallbacks?) {
    ButtonWithStringRes(
        onClick = { callbacks?.save() },
        modifier = Modifier.padding(8.dp),
        textRes = R.string.button_save,
        color = ButtonColor.Green
    )
}
