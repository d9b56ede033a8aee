/*
 * Renders a rounded, accent-bordered row that shows the current choice beside a selector icon and
 * opens a quick-select list on tap. The displayed text and the click handler are both derived from
 * the same items list. The index the picker returns therefore maps straight back to one of the
 * strings shown.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.timeclock.SelectionClickAction
import com.alritor.crewtracksandroid.R
import ui.dialog.SelectionState

/**
 * Field showing the chosen item of [items] (the one [isItemSelected] accepts, else the one at
 * [selectedIndex], else [placeholder]). A tap opens the quick-select list titled [label] on the
 * [style] host; the picked item goes to [onItemSelected].
 */
@Composable
fun SelectionField(
    label: String,
    items: List<String>,
    selectedIndex: Int?,
    isItemSelected: (String) -> Boolean,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: SelectionState? = null,
    placeholder: String? = null,
) {
    // SelectionClickAction receives the host style, the title, the items and the start index. The
    // picked position comes back as an index, and items[it] turns it into the string that is
    // passed on.
    Row(
        modifier = modifier
            .clickable(
                onClick = SelectionClickAction(
                    style, label, items, selectedIndex, { onItemSelected(items[it]) }, null, { it as String }, null,
                ),
            )
            .background(ThemeColors.inputBackground, RoundedCornerShape(8.dp))
            .border(1.dp, ThemeColors.accent, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text falls back in order. For example, with items [A, B], nothing accepted and
        // selectedIndex 5, getOrNull gives null, so placeholder shows, or else label. weight(1f)
        // keeps the icon at the row's end.
        Text(
            text = items.firstOrNull(isItemSelected) ?: selectedIndex?.let { items.getOrNull(it) } ?: placeholder ?: label,
            modifier = Modifier.padding(8.dp).weight(1f),
            color = ThemeColors.accent,
            fontSize = 16.sp,
            maxLines = 1,
        )
        // The icon is decorative, so it has no content description and stays a fixed 18 dp.
        Icon(
            painter = painterResource(R.drawable.ic_selector),
            contentDescription = null,
            modifier = Modifier.padding(8.dp).size(18.dp),
            tint = ThemeColors.accent,
        )
    }
}
