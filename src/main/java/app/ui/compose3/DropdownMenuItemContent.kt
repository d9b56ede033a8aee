/*
 * Lays out the preserve-edits row: a label that takes the remaining width next to a checkbox.
 */
package app.ui.compose3

import app.ui.compose.ColorCopyUtils
import app.ui.compose.ThemeColors
import app.ui.compose2.ViewCallbackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R

@Composable
public fun RowScope.DropdownMenuItemContent(
    `$isExpanded`: Boolean,
    `$this_DropdownMenuItem`: FolderNode,
    `$configuration`: MenuActionLambda,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // `$isExpanded` only picks the label colour: the enabled text colour when true, the
        // theme's disabled colour otherwise.
        Text(
            text = stringResource(R.string.alritor_preserve_document_edits),
            modifier = Modifier.weight(1.0f),
            color = if (`$isExpanded`) ColorCopyUtils.enabledTextColor else ThemeColors.disabledTextColor,
        )
        // The checked state comes from the node's preserveEdits field, not from local state. The
        // change callback is remembered with `$configuration` as its key, so a new handler is
        // built only when a different action instance arrives.
        Checkbox(
            checked = `$this_DropdownMenuItem`.preserveEdits,
            onCheckedChange = remember(`$configuration`) { ViewCallbackHandler(2, `$configuration`) },
        )
    }
}
