package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.DialogComposables
import com.alritor.crewtracksandroid.models.FileRecord

/**
 * Holds the dialog's inputs and forwards them unchanged, in declaration order, to DialogScaffold
 * when invoked.
 */
class AlertDialogContent(
    private val title: String,
    private val closeButtonListener: () -> Unit,
    private val content: w0.s_2,
    private val footerButtons: w0.s_2,
    private val modifier: Modifier,
    private val isCancelable: Boolean,
    private val isFullScreen: Boolean,
    private val dialogColors: a0.i1_2,
    private val dialogShape: a0.j_2,
    private val alignment: B0.c_2,
    private val record: FileRecord?,
    private val textStyle: K0.c_2,
    private val fontSize: Long
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so this order must match the scaffold's parameter list
        // exactly.
        DialogComposables.DialogScaffold(
            title,
            closeButtonListener,
            content,
            footerButtons,
            modifier,
            isCancelable,
            isFullScreen,
            dialogColors,
            dialogShape,
            alignment,
            record,
            textStyle,
            fontSize
        )
    }
}
