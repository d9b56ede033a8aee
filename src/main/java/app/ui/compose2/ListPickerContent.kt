/*
 * Captures every argument of one selection picker call so the call can be replayed later as a
 * composable lambda taking a Composer.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.ui2.SelectionPicker
import compose.compose
import ui.dialog.SelectionState

/**
 * onTextChanged and label may be null; title, items, displayString, onItemSelected and pickerStyle
 * are required.
 */
class ListPickerContent(
    val title: String,
    val items: List<*>,
    val selectedIndex: Int?,
    val displayString: (Any?) -> String,
    val onItemSelected: (Int) -> Unit,
    val modifier: Modifier?,
    val fragmentManager: FragmentManager?,
    val pickerStyle: SelectionState,
    val onTextChanged: ((Any?) -> Boolean)?,
    val enabled: Boolean,
    val label: String?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(p0: Composer?, p1: Int) {
        // A null modifier falls back to the empty Modifier, so the picker never receives null
        // there.
        p0.compose { SelectionPicker(title, items, selectedIndex, displayString, onItemSelected, modifier ?: Modifier, fragmentManager, pickerStyle, onTextChanged, enabled, label) }
    }
}
