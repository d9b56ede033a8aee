/*
 * Builds the dismiss button of the delete dialog: a dark blue TextButton labelled by
 * CancelButtonLabel. Its click runs DismissDeleteDialog, which writes false into the shared
 * shouldShowDeleteDialog state.
 */
package com.pspdfkit.internal.ui.annotations

import compose.compose
import android.content.Context
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import com.pspdfkit.R

internal class CancelDialogButton(
    private val shouldShowDeleteDialog: MutableState<Boolean>,
    private val context: Context,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        composer.compose {
            // Remembered with no keys, so the handler keeps the first shouldShowDeleteDialog it
            // saw across recompositions. If a different state object is passed later, clicks still
            // reset the old one.
            val onDismissButtonClick = remember { DismissDeleteDialog(shouldShowDeleteDialog) }
            TextButton(
                onDismissButtonClick,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(R.color.pspdf__color_dark_blue),
                ),
                content = { CancelButtonLabel(context).invoke(this, currentComposer, 0) },
            )
        }
    }
}
