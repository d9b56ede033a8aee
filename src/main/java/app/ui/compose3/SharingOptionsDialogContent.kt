/*
 * Lays out the sharing options inside a column. The first radio row shares all pages. The second
 * radio row shares a page range, and its label shows the current first and last page. While the
 * range option is selected, the PageRangeButtonsContent editor animates in beneath the rows. The
 * selectedButton state is the one DialogActionHandler reads to choose between the whole-document
 * range and the typed range.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

class SharingOptionsDialogContent(
    private val selectedButton: MutableIntState,
    private val pageCount: Int,
    private val firstPage: MutableIntState,
    private val lastPage: MutableIntState) {

    /**
     * Needs the caller's ColumnScope because AnimatedVisibility is called as its extension, which
     * uses the column's vertical expand and shrink animation.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        // Option 0: all pages
        Row(modifier = Modifier.clickable(onClick = remember { SelectedButtonClickLambda(selectedButton, 0) }).fillMaxWidth()) {
            // The row and the radio button each carry their own remembered click handler with a
            // different tag, so a tap on either one goes through its own handler.
            RadioButton(
                selected = DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda1(selectedButton) == 0,
                onClick = remember { SelectedButtonClickLambda(selectedButton, 1) },
                colors = ThemeColors.radioButtonColors())
            // pageCount serves both as the plural quantity and as the format argument.
            Text(pluralStringResource(2131820554, pageCount, pageCount))
        }
        // Option 1: page range
        Row(modifier = Modifier.clickable(onClick = remember { SelectedButtonClickLambda(selectedButton, 2) }).fillMaxWidth()) {
            RadioButton(
                selected = DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda1(selectedButton) == 1,
                onClick = remember { SelectedButtonClickLambda(selectedButton, 3) },
                colors = ThemeColors.radioButtonColors())
            Text(stringResource(2131952418, DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda4(firstPage), DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda7(lastPage)))
        }
        columnScope.AnimatedVisibility(visible = DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda1(selectedButton) == 1) {
            PageRangeButtonsContent(pageCount, firstPage, lastPage)(this)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
