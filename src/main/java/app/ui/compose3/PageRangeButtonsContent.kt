/*
 * Renders the page-range editor shown when the sharing dialog's range option is selected. It is a
 * row with two equal-width columns, each a label above a NumberField for the first or last page.
 * Both fields are bounded to 1 through pageCount and show the current values of the shared
 * firstPage and lastPage states. DialogActionHandler later reads those states to build the shared
 * range.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui.compose4.NumberField

/**
 * Holds the page count and the two shared page states. Edits made through either field go into
 * states that both fields and the dialog's range label read.
 */
class PageRangeButtonsContent(
    private val pageCount: Int,
    private val firstPage: MutableIntState,
    private val lastPage: MutableIntState) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {

        val rowModifier = Modifier.padding(horizontal = 12.dp)
        Row(modifier = rowModifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {

            // weight(1f) on both columns splits the row's width evenly between the two fields.
            val columnModifier = Modifier.weight(1f)
            val textColor = ThemeColors.white
            val textLabelModifier = Modifier.padding(bottom = 4.dp)
            // Each NumberField gets two remembered PageValueSetterLambda instances, one bound to
            // each page state. remember keeps each instance across recompositions, and the tags 0
            // to 3 keep the four instances apart.
            Column(modifier = columnModifier) {
                val startPageLabel = stringResource(2131952415)
                Text(text = startPageLabel, modifier = textLabelModifier, color = textColor, letterSpacing = (-0.5).sp)
                // First page field; the second callback acts on the last page.
                NumberField(
                    DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda4(firstPage),
                    remember { PageValueSetterLambda(firstPage, 0) },
                    Modifier.widthIn(max = 128.dp),
                    remember { PageValueSetterLambda(lastPage, 1) },
                    1,
                    pageCount,
                    ThemeColors.typography.bodyLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
                    TextAlign.Center,)
            }
            // Mirrors the first column with the states swapped: its primary setter targets
            // lastPage and its secondary setter targets firstPage.
            Column(modifier = columnModifier) {
                val endPageLabel = stringResource(2131952416)
                Text(text = endPageLabel, modifier = textLabelModifier, color = textColor, letterSpacing = (-0.5).sp)
                // Last page field; the second callback acts on the first page.
                NumberField(
                    DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda7(lastPage),
                    remember { PageValueSetterLambda(lastPage, 2) },
                    Modifier.widthIn(max = 128.dp),
                    remember { PageValueSetterLambda(firstPage, 3) },
                    1,
                    pageCount,
                    ThemeColors.typography.bodyLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
                    TextAlign.Center,)
            }
        }
    }
}
