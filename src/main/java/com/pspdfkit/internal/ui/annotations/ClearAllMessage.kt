/*
 * Shows the localized clear-annotations confirmation string in Material body1 typography, with its
 * color replaced by the outline theme's default text color.
 */
package com.pspdfkit.internal.ui.annotations

import compose.compose
import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.pspdfkit.R
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.utilities.LocalizationUtils

internal class ClearAllMessage(
    private val context: Context,
    private val theme: OutlineViewThemeConfiguration,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        composer.compose {
            Text(
                LocalizationUtils.getString(context, R.string.pspdf__clear_annotations_confirm),
                style = MaterialTheme.typography.body1.copy(color = Color(theme.defaultTextColor)),
            )
        }
    }
}
