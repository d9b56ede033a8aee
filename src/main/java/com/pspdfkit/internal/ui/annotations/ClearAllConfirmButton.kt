/*
 * Builds the confirm button of the clear-all dialog: a dark blue TextButton tagged for UI tests
 * with a label from ClearAllButtonLabel. Its click runs ClearAllConfirmAction, built from
 * onClearAll and the shared dialog visibility state.
 */
package com.pspdfkit.internal.ui.annotations

import compose.compose
import android.content.Context
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.pspdfkit.R
import com.pspdfkit.utils.debugTestTag

internal class ClearAllConfirmButton(
    private val onClearAll: () -> Unit,
    private val shouldShowDeleteDialog: MutableState<Boolean>,
    private val context: Context,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        composer.compose {
            val modifier = Modifier.debugTestTag("Clear All Annotations Dialog Button")
            // Keyed on onClearAll only. A new callback rebuilds the action, but a new
            // shouldShowDeleteDialog alone does not, so the remembered action keeps the earlier
            // state object until onClearAll changes.
            val onConfirmButtonClick = remember(onClearAll) { ClearAllConfirmAction(onClearAll, shouldShowDeleteDialog) }
            TextButton(
                onConfirmButtonClick,
                modifier = modifier,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(R.color.pspdf__color_dark_blue),
                ),
                content = { ClearAllButtonLabel(context)(this) },
            )
        }
    }
}
