package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.r0_2
import app.ui2.SelectionComponents
import j4.f_2

/**
 * Captures every argument of SelectionPicker so the picker can be recomposed later from this
 * stored call.
 */
class ListPickerContent(
    val title: String,
    val items: List<*>,
    val selectedIndex: Int?,
    val displayString: (Any?) -> String?,
    val onItemSelected: (Any?) -> Any?,
    val modifier: Modifier?,
    val fragmentManager: r0_2?,
    val pickerStyle: f_2?,
    val onTextChanged: ((Any?) -> Any?)?,
    val enabled: Boolean,
    val label: String?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    /**
     * p1 is ignored; the stored flags are replayed instead.
     */
    override fun invoke(p0: Composer?, p1: Int) {
        // Setting the low bit of the first changed-flags word marks the call as forced when it is
        // re-invoked.
        SelectionComponents.SelectionPicker(title, items, selectedIndex, displayString, onItemSelected, modifier, fragmentManager, pickerStyle, onTextChanged, enabled, label, p0, (changedFlags or 1), (changedFlags2), defaultFlags)
    }
}
