package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.pspdfkit.R

/**
 * The [MeasurementToolsThemeConfiguration] class holds theme attributes for the measurement tools.
 */
internal class MeasurementToolsThemeConfiguration(val context: Context) {

    /**
     * Kept as a field and recycled once its values have been read during initialization.
     */
    private val attrs: TypedArray

    // ###############################################################################################################
    // Measurements tools configuration.
    // ###############################################################################################################

    @ColorInt
    val measurementValuePopupBackgroundColor: Int

    init {
        // Resolves through the theme's pspdf__measurementToolsStyle attribute, falling back to
        // PSPDFKit.MeasurementTools.
        attrs = context.theme.obtainStyledAttributes(
            null,
            R.styleable.pspdf__MeasurementTool,
            R.attr.pspdf__measurementToolsStyle,
            R.style.PSPDFKit_MeasurementTools
        )

        // The library color is only the fallback for when neither the theme nor the default style
        // sets the popup background.
        measurementValuePopupBackgroundColor = attrs.getColor(
            R.styleable.pspdf__MeasurementTool_pspdf__measurementValuePopupBackgroundColor,
            ContextCompat.getColor(context, R.color.pspdf__measurement_popup_value_background)
        )
        attrs.recycle()
    }
}
