/*
 * Builds the document sharing options dialog in two layouts, a scaffold-based one and an older
 * column-based one. Both hold the same three remembered int states and pass them to
 * SharingOptionsDialogContent for the body and to DocumentSharingOptionsContent, which also
 * receives the callback. Closing goes through a DismissDialogAction remembered per dialog. The
 * DocumentSharingDialogs object offers plain static reads and writes of such MutableIntState
 * values.
 */
package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui.compose2.stackedPanel
import androidx.compose.runtime.currentComposer
import app.ui2.DialogComposables
import ui.dialog.DialogExtensions

@Composable
fun DocumentSharingOptionsDialogLayout(
    dialog: DialogExtensions,
    paper_size: Int,
    callback: (Any?) -> Unit,
    changed: Int
) {
    // The three states start at 0, 1 and the paper_size argument. remember without a key keeps
    // them for the life of this composition, so a later paper_size does not reset the third state.
    // For example, if the dialog is composed with 2 and then 3, the state stays 2 while the
    // content lambdas also receive 3.
    val jobType = remember { mutableIntStateOf(0) }
    val pdfFormat = remember { mutableIntStateOf(1) }
    val paperSize = remember { mutableIntStateOf(paper_size) }

    // remember(dialog) rebuilds the close action only when a different dialog object arrives. This
    // layout builds it with index 1, and the older layout with 0.
    DialogComposables.DialogScaffold(
        title = stringResource(2131953299),
        onClose = remember(dialog) { DismissDialogAction(dialog, 1) },
        content = {
            SharingOptionsDialogContent(jobType, paper_size, pdfFormat, paperSize).invoke(this)
        },
        footer = {
            DocumentSharingOptionsContent(paper_size, callback, jobType, paperSize, pdfFormat).invoke(currentComposer, 0)
        },
        horizontalPadding = PaddingValues(16.dp)
    )
}

@Composable
fun OldDocumentSharingOptionsDialogLayout(
    dialog: DialogExtensions,
    paper_size: Int,
    callback: (Any?) -> Unit,
    changed: Int
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.dialogBackground)
    ) {
        // Created inside the Column's content, these states start from the same values as in
        // DocumentSharingOptionsDialogLayout but belong to this layout's own composition.
        val jobType = remember { mutableIntStateOf(0) }
        val pdfFormat = remember { mutableIntStateOf(1) }
        val paperSize = remember { mutableIntStateOf(paper_size) }

        DialogComposables.DialogHeader(
            title = stringResource(2131953299),
            onClose = remember(dialog) { DismissDialogAction(dialog, 0) }
        )
        // The sharing options sit as a single item in stackedPanel with 16 dp padding, while
        // DocumentSharingOptionsContent goes into DialogBody after the panel.
        stackedPanel(
            contentPadding = PaddingValues(16.dp),
            content = {
                item { Column { SharingOptionsDialogContent(jobType, paper_size, pdfFormat, paperSize).invoke(this) } }
            }
        )
        app.ui2.DialogBody(
            content = {
                DocumentSharingOptionsContent(paper_size, callback, jobType, paperSize, pdfFormat).invoke(currentComposer, 0)
            }
        )
    }
}

/** The sharing dialogs' state readers (their compiled lambdas read the page choices through these). */
object DocumentSharingDialogs {
    /**
     * Each getter from here down only returns the given state's intValue, so any of them reads the
     * same value from the same state; the name does not choose what is read.
     */
    @JvmStatic fun documentSharingOptionsDialogLayoutLambda1(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun documentSharingOptionsDialogLayoutLambda4(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun documentSharingOptionsDialogLayoutLambda7(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun oldLambda13(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun oldLambda16(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun oldLambda19(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun `_access$DocumentSharingOptionsDialogLayout$lambda$1`(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun `_access$DocumentSharingOptionsDialogLayout$lambda$4`(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun `_access$DocumentSharingOptionsDialogLayout$lambda$7`(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun getFirstPage(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun getLastPage(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun getOldFirstPage(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    @JvmStatic fun getOldLastPage(state: androidx.compose.runtime.MutableIntState): Int = state.intValue
    /**
     * Each setter writes intValue directly. Because these are Compose snapshot states, composables
     * that read the value are recomposed after the write.
     */
    @JvmStatic fun setFirstPage(state: androidx.compose.runtime.MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setLastPage(state: androidx.compose.runtime.MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setOldFirstPage(state: androidx.compose.runtime.MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setOldLastPage(state: androidx.compose.runtime.MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setSelectedButton(state: androidx.compose.runtime.MutableIntState, value: Int) { state.intValue = value }
    @JvmStatic fun setOldSelectedButton(state: androidx.compose.runtime.MutableIntState, value: Int) { state.intValue = value }
}
