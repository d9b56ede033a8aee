package app.schedule2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R

/** Footer of the phase hours dialog: its save button assigns [seconds] to the fragment's users. */
@Composable
internal fun PhaseHoursDialogFooter(allocationFragment: AllocationDialogFragment?, seconds: Int) {
    ButtonWithStringRes(
        onClick = { allocationFragment?.assignSeconds(seconds) },
        modifier = Modifier.padding(8.dp),
        textRes = R.string.button_save,
        color = ButtonColor.Green
    )
}
