/*
 * Holds every argument for a dialog scaffold and, when invoked inside composition, passes all
 * thirteen in declared order to DialogComposables.DialogScaffoldCompiled. The parameter types are
 * what count: dialogColors holds PaddingValues, dialogShape an Arrangement.Vertical, textStyle a
 * nullable Painter and fontSize a Color.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.Modifier
import app.ui2.DialogComposables
import com.alritor.crewtracksandroid.models.FileRecord

class AlertDialogContent(
    private val title: String,
    private val closeButtonListener: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit,
    private val footerButtons: @Composable () -> Unit,
    private val modifier: Modifier,
    private val isCancelable: Boolean,
    private val isFullScreen: Boolean,
    private val dialogColors: PaddingValues,
    private val dialogShape: Arrangement.Vertical,
    private val alignment: Alignment.Horizontal,
    private val record: FileRecord?,
    private val textStyle: Painter?,
    private val fontSize: Color
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so reordering the constructor or this list changes which
        // value reaches which slot of the scaffold.
        DialogComposables.DialogScaffoldCompiled(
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
