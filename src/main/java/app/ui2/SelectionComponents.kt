/*
 * Shows a rounded, bordered picker field that displays the current choice and passes the tap to
 * SelectionClickAction along with the items, the state and the callbacks. The item type is generic
 * here but is cast to Any? for SelectionClickAction, so displayString and onSelectionEvent must
 * accept whatever items holds. When the picker is disabled, the border and text switch to the
 * disabled color and the trailing selector icon is hidden.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import app.theme.ThemeColors
import app.timeclock.SelectionClickAction
import ui.dialog.SelectionState
import com.alritor.crewtracksandroid.R

@Suppress("UNCHECKED_CAST")
@Composable
internal fun <T> SelectionPicker(
    title: String,
    items: List<T>,
    selectedIndex: Int?,
    displayString: (T) -> String,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier,
    fragmentHost: FragmentManager? = null,
    selectionState: SelectionState,
    onSelectionEvent: ((T) -> Boolean)? = null,
    enabled: Boolean = true,
    placeholder: String? = null,
) {
    // The enabled flag gates the click, so a disabled picker ignores taps but is still drawn.
    Row(
        modifier = modifier
            .clickable(
                enabled = enabled,
                onClick = SelectionClickAction(
                    selectionState = selectionState,
                    title = title,
                    items = items,
                    selectedId = selectedIndex,
                    onItemSelected = onItemSelected,
                    fragmentManager = fragmentHost,
                    displayString = displayString as (Any?) -> String,
                    isSelectable = onSelectionEvent as ((Any?) -> Boolean)?,
                ),
            )
            .background(color = ThemeColors.fieldBackground, shape = RoundedCornerShape(8.dp))
            .border(
                1.dp,
                if (enabled) ThemeColors.accent else ThemeColors.disabled,
                RoundedCornerShape(8.dp),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text falls back in order: the selected item's display string, then the placeholder,
        // then the action_select resource. For example, selectedIndex 2 shows
        // displayString(items[2]), while a null index with no placeholder shows the resource.
        val displayText = selectedIndex?.let { displayString(items[it]) } ?: placeholder
        ?: stringResource(R.string.action_select)

        // Weight 1f, together with a single line and ellipsis, keeps a long label from pushing the
        // icon out of the row.
        Text(
            text = displayText,
            modifier = Modifier
                .padding(8.dp)
                .weight(1f),
            color = if (enabled) ThemeColors.accent else ThemeColors.disabled,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (enabled) {
            Icon(
                painter = painterResource(id = R.drawable.ic_selector),
                contentDescription = null,
                tint = ThemeColors.accent,
                modifier = Modifier
                    .padding(8.dp)
                    .size(18.dp),
            )
        }
    }
}
