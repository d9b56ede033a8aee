/*
 * Shows the localized clear-annotations string as button text, upper-cased with Kotlin's
 * locale-independent uppercase(). The RowScope it receives is not used.
 */
package com.pspdfkit.internal.ui.annotations

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.LocalizationUtils

internal class ClearAllButtonLabel(private val context: Context) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            LocalizationUtils.getString(context, R.string.pspdf__clear_annotations).uppercase()
        )
    }
}
