package dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.Button
import com.alritor.crewtracksandroid.R

/** The confirming button of a dialog's footer: okText (by default "OK") in green, calling onOk. */
@Composable
fun OkCancel(
    okText: String = stringResource(R.string.ok),
    onOk: () -> Unit,
) {
    Button(onClick = onOk, modifier = Modifier.padding(8.dp), text = okText, iconRes = null, color = ButtonColor.Green)
}
