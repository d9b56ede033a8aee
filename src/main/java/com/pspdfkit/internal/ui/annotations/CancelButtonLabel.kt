/*
 * Renders the localized cancel string in upper case as a Text inside a row, such as a button's
 * content, with the context used for the string lookup.
 */
package com.pspdfkit.internal.ui.annotations

import compose.compose
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.LocalizationUtils

internal class CancelButtonLabel(
    private val context: Context,
) : Function3<RowScope, Composer?, Int, Unit> {
    /**
     * The row scope and changed flags are not read. Kotlin's uppercase() maps letters by invariant
     * rules, not by the device language.
     */
    override fun invoke(
        rowScope: RowScope,
        composer: Composer?,
        changed: Int,
    ) {
        composer.compose {
            Text(
                LocalizationUtils
                    .getString(context, R.string.pspdf__cancel)
                    .uppercase(),
            )
        }
    }
}
