package com.pspdfkit.internal.views.page.handler.utils

import android.graphics.Paint
import androidx.annotation.RestrictTo
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.ui.inspector.EraserThemeConfiguration
import com.pspdfkit.internal.utilities.DrawingUtils
import com.pspdfkit.internal.views.annotations.ShapeAnnotationView

/** A class that creates and provides tools which are needed by the eraser. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object EraserToolsProvider {

    /**
     * Returns an eraser circle paint.
     *
     * @param handler the annotation creation special mode handler reference
     */
    @JvmStatic
    fun getEraserCirclePaint(handler: AnnotationCreationSpecialModeHandler): Paint {
        // Circle outline showing the eraser area, styled from the eraser theme outline colour.
        return Paint().apply {
            style = Paint.Style.STROKE
            color = EraserThemeConfiguration(handler.getContext()).eraserOutlineColor
            isAntiAlias = true
            isDither = true
            // Uses the same grayscale and invert settings as the page so the circle matches the
            // page colours.
            colorFilter = DrawingUtils.getColorFilter(
                handler.configuration.isToGrayscale,
                handler.configuration.isInvertColors
            )
        }
    }

    /**
     * Returns an extracted annotations view.
     *
     * @param handler the annotation creation special mode handler reference
     */
    @JvmStatic
    fun getExtractedAnnotationsView(handler: AnnotationCreationSpecialModeHandler): ShapeAnnotationView {
        // A fresh view is made on each call, built from the handler's context and configuration.
        return ShapeAnnotationView(handler.getContext(), handler.configuration, null)
    }
}
