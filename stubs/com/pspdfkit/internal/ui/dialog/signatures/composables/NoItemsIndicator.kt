// Stand-in for the PSPDFKit SDK's internal composable NoItemsIndicator (the centred message that an
// empty signature list shows).
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun NoItemsIndicator(message: String, modifier: Modifier = Modifier) {
    Text(text = message, modifier = modifier, textAlign = TextAlign.Center)
}
