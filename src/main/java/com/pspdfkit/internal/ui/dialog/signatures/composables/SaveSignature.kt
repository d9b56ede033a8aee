/*
 * Shows a toggleable save-signature chip inside an animated visibility wrapper and reports each
 * toggle through onSignatureSaveStateChange. After creation the chip keeps its own selected state,
 * and the caller's flag only sets its starting value.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.signatures.SaveSignatureChip

@Composable
internal fun SaveSignature(
    isSaveChipVisible: Boolean,
    isSaveChipSelected: Boolean,
    onSignatureSaveStateChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    AnimatedVisibility(
        visible = isSaveChipVisible,
        modifier = modifier,
    ) {
        Box {
            AndroidView(
                factory = { context ->
                    SaveSignatureChip(context).apply {
                        text = context.getString(R.string.pspdf__electronic_signature_save_signature)
                        // This value is read only when the chip is built, so later parameter
                        // changes do not reach it unless hiding disposes the chip and showing
                        // creates a new one.
                        isSelected = isSaveChipSelected
                        // The click flips the chip's own selection first, then sends the new
                        // value, so the callback receives the state now shown.
                        setOnClickListener {
                            isSelected = !isSelected
                            onSignatureSaveStateChange(isSelected)
                        }
                    }
                }
            )
        }
    }
}
