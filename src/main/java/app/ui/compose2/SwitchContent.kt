/*
 * Adapts plain arguments to SegmentedSwitchUi.segmentedSwitch, turning the two Long colours into
 * Compose Colors and passing everything else through unchanged.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.SegmentedSwitchUi

@Composable
fun SwitchContent(
    checked: Boolean,
    onSwitched: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    description: String,
    checkedColor: Long,
    uncheckedColor: Long,
) {
    // Color(ULong) reads the bits as Compose's packed colour encoding, not a plain ARGB number, so
    // callers must pass packed values.
    SegmentedSwitchUi.segmentedSwitch(checked, onSwitched, modifier, label, description, androidx.compose.ui.graphics.Color(checkedColor.toULong()), androidx.compose.ui.graphics.Color(uncheckedColor.toULong()))
}
