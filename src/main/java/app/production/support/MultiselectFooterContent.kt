/*
 * Supplies a column-slot composable that draws a red delete button with delete and clear labels
 * and the cancel icon, and forwards clicks to onClick.
 */
package app.production.support

import com.alritor.crewtracksandroid.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.ButtonWithStringRes
import app.ui.compose2.ListDetailViewModel

/**
 * The actions model is nullable; when it is null the button stays enabled, otherwise it needs a
 * picked row.
 */
class MultiselectFooterContent(private val onClick: () -> Unit,
                               private val actions: ListDetailViewModel<*>?):
    @Composable (ColumnScope) -> Unit
{
    @Composable
    override fun invoke(scope: ColumnScope)
    {
        // enabled is false only when selectedItems() returns an empty collection; a null result
        // keeps the button enabled.
        ButtonWithStringRes(onClick,
            textRes = R.string.lbl_delete,
            color = ButtonColor.Red,
            enabled = actions?.selectedItems()?.isEmpty() != true,
            labels = ButtonLabels(stringResource(R.string.lbl_delete), stringResource(R.string.btn_clear)),
            iconRes = R.drawable.cancel,
        )
    }
}
