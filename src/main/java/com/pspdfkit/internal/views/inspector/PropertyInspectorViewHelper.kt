/*
 * Static helpers for property inspector views: one turns the fragment's current page-to-view
 * matrix into an unzoomed one, and two resolve the inspector style from the theme using shared
 * attribute and default-style constants.
 */
package com.pspdfkit.internal.views.inspector

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Matrix
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.ThemeUtils
import com.pspdfkit.ui.PdfFragment

/** Helper methods used by property inspector views. */
object PropertyInspectorViewHelper {
    private val ATTRS = R.styleable.pspdf__PropertyInspector
    private val DEF_STYLE_ATTR = R.attr.pspdf__propertyInspectorStyle
    private val DEF_STYLE_RES = R.style.PSPDFKit_PropertyInspector

    /**
     * Calculates an unscaled page to view transformation, reusing a previous transformation if
     * given.
     */
    @JvmStatic
    fun calculateUnscaledPageToViewTransformation(
        fragment: PdfFragment,
        reuse: Matrix?
    ): Matrix {
        // Filling a passed matrix avoids a new allocation per call, but the caller's matrix is
        // overwritten.
        val matrix = reuse ?: Matrix()
        val pageIndex = fragment.pageIndex
        val scale = fragment.getZoomScale(pageIndex)
        fragment.viewProjection.getPageToViewTransformation(pageIndex, matrix)
        // Dividing out the zoom gives the mapping at zoom 1; at zoom 2, scaling by 0.5 undoes the
        // doubling.
        matrix.postScale(1 / scale, 1 / scale)
        return matrix
    }

    @JvmStatic
    fun getPropertyInspectorStyle(context: Context): TypedArray =
        context.theme.obtainStyledAttributes(null, ATTRS, DEF_STYLE_ATTR, DEF_STYLE_RES)

    @JvmStatic
    fun getPropertyInspectorStyleRes(context: Context): Int =
        ThemeUtils.getThemeResourceId(context, DEF_STYLE_ATTR, DEF_STYLE_RES)
}
