package app.schedule2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes

/** Footer of the phase hours dialog: its save button assigns [seconds] to the fragment's users. */
@Composable
internal fun ClickHandler(alloactionFragment: AllocationDialogFragment?, seconds: Int) {
    ButtonWithStringRes(
        onClick = { alloactionFragment?.assignSeconds(seconds) },
        modifier = Modifier.padding(8.dp),
        textRes = 2131951694,
        color = ButtonColor.Green
    )
}
