package shifts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import app.dialog.MessageDialogFragment
import app.featureflags.AppState
import app.text.ResourceText
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule

/**
 * The shift list's group actions on the picked shifts: remove them, adjust their times, and (while
 * the selected schedule lets lunches be edited) adjust their lunch, handing over that lunch state.
 */
@Composable
fun RowScope.SelectionActions(
    enabled: Boolean,
    onRemove: () -> Unit,
    onAdjustTime: () -> Unit,
    onAdjustLunch: (Schedule.LunchEditableState) -> Unit,
) {
    Button(onClick = onRemove, enabled = enabled, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.button_remove_selected)) }
    Button(onClick = onAdjustTime, enabled = enabled, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.modify_timelogs)) }
    val lunchState = AppState.selectedSchedule?.lunchEditableState ?: Schedule.LunchEditableState.Disabled
    if (lunchState != Schedule.LunchEditableState.Disabled) {
        Button(onClick = { onAdjustLunch(lunchState) }, enabled = enabled, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.mass_adjust_lunch)) }
    }
}

/** A message dialog with a [title], a [message] and an OK button that runs [onConfirm]. */
class InfoDialog(private val title: Int, private val onConfirm: () -> Unit, private val message: Int = R.string.mass_adjust_lunch_message) {
    fun show(activity: FragmentActivity) {
        MessageDialogFragment(ResourceText(title), ResourceText(message)).apply {
            configurePrimaryButton { it.onClick = onConfirm }
        }.show(activity.supportFragmentManager, InfoDialog::class.simpleName)
    }
}
