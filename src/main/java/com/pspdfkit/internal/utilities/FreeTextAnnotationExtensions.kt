@file:JvmName("FreeTextAnnotationExtensions")

package com.pspdfkit.internal.utilities

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextPaint

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.configuration.AnnotationTextResizingConfiguration
import com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.ui.fonts.resolveTypefaceForAnnotation
import com.pspdfkit.utils.EdgeInsets
import com.pspdfkit.utils.FreeTextAnnotationUtils
import com.pspdfkit.utils.Size

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

/**
 * Contains various utility methods handling [FreeTextAnnotation]s and their content.
 */

/**
 * Return active freeText margin for specified border width.
 *
 * @param borderWidth Width of the border (in pt) only for the purpose of checking the minimum
 * possible margin (space between the border and the text).
 * @return Margin in pt.
 */
internal fun getFreeTextMargin(borderWidth: Float): Float {
    // The border width is floored at 1 pt, so the margin is never below 1.5 pt; a 2 pt border
    // gives 3 pt and a zero border gives 1.5 pt.
    return max(borderWidth, 1f) * 1.5f
}

/**
 * Return active freeText padding for specified border width.
 * Assumes center point of the annotation.
 *
 * @param borderWidth Width of the border, because border is drawn in the center of the annotation
 * bbox it result in expanded bbox by half of the border width.
 * @return Padding in pt.
 */
private fun getFreeTextPadding(borderWidth: Float): Float {
    // Half the border is added because the stroke sits on the bbox edge; a 2 pt border gives 3 + 1
    // = 4 pt of padding per side.
    return getFreeTextMargin(borderWidth) +
            borderWidth / 2
}

/**
 * Return active freeText minimum size (w) or (h) for specified text size.
 * This is important for checking that resized annotation is in the defined rules.
 *
 * @param borderWidth Width of the border, because border is drawn in the center of the annotation
 * bbox it result in reserved UI space of half the border width around bbox.
 * @param textSize    Font size in pt.
 * @return Minimum size (w), (h) in pt.
 */
internal fun getMinimalFreeTextSize(borderWidth: Float, textSize: Float): Float {
    // Padding counts on both sides, so a 12 pt font with a 2 pt border needs at least 12 + 2 * 4 =
    // 20 pt.
    return textSize + 2 * getFreeTextPadding(borderWidth)
}

/**
 * Return active freeText padding for the annotation.
 * Assumes center point of the annotation.
 *
 * @return Margin around text contents in pt.
 */
internal fun FreeTextAnnotation.getPadding(): Float {
    return getFreeTextPadding(getBorderWidth())
}

/**
 * Returns position of the real text box accounting for the annotation's text insets.
 *
 * @param reuseBbox Object which can be reused, see [getBoundingBox]
 *
 * @return Rectangle representing the position and size of the freetext's text box.
 */
internal fun FreeTextAnnotation.getTextBoxRect(reuseBbox: RectF): RectF {
    val textInsets = textInsets
    val bbox = getBoundingBox(reuseBbox)
    // In PDF coordinates top is above bottom, so the top inset is subtracted and the bottom inset
    // is added to move both edges inward.
    return RectF(
        bbox.left + textInsets.left,
        bbox.top - textInsets.top,
        bbox.right - textInsets.right,
        bbox.bottom + textInsets.bottom
    )
}

/**
 * Returns size of the actual text box, accounting for the annotation's text insets.
 *
 * @param reuseBbox Object which can be reused, see [getBoundingBox]
 *
 * @return Size of the freetext's text box.
 */
internal fun FreeTextAnnotation.getTextBoxSize(reuseBbox: RectF): Size {
    val bbox = getBoundingBox(reuseBbox)
    val textPadding = textInsets
    // The box is sorted first so width and height come out positive even when top is greater than
    // bottom.
    bbox.sort()
    return Size(
        bbox.width() - (textPadding.left + textPadding.right),
        bbox.height() - (textPadding.top + textPadding.bottom)
    )
}

/**
 * Get the text layout for given content, text paint and maximum width.
 *
 * @param contents Text to get layout for.
 * @param textPaint Text paint to use.
 * @param maxWidth  Maximum allowed layout width.
 *
 * @return The text layout.
 */
internal fun FreeTextAnnotation.getTextLayout(
    contents: CharSequence, textPaint: TextPaint, maxWidth: Int
): DynamicLayout {
    // A layout width of zero or less is clamped to 1, so a negative or zero maxWidth still builds
    // a layout.
    val layoutWidth = max(1, maxWidth)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Line spacing, padding and break rules are fixed here so that measured text matches how
        // it is drawn; the variable is a DynamicLayout despite its name.
        val staticLayout = DynamicLayout.Builder
            .obtain(contents, textPaint, layoutWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.LTR)
            .run { setLineSpacing(0f, getCoreLineHeightFactor(this@getTextLayout)) }
            .run { setIncludePad(false) }
            .run { setUseLineSpacingFromFallbacks(false) }
            .run { setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE) }
            .run { setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL) }
            .run { setJustificationMode(Layout.JUSTIFICATION_MODE_NONE) }
            .run { setEllipsize(null) }
            .build()
        staticLayout!!
    } else {
        // Older platforms lack the builder, so only alignment, the line spacing multiplier and
        // includePad can be set here.
        DynamicLayout(
            contents, textPaint,
            layoutWidth, Layout.Alignment.ALIGN_NORMAL,
            getCoreLineHeightFactor(this), 0f, false
        )
    }
}

/**
 * Computes the required size for a `FreeText` annotation having these contents.
 *
 * @param maxWidth Maximum width to use for the paragraph.
 * @return The required size.
 *
 * @param paint The [TextPaint] used for measuring the text
 */
internal fun FreeTextAnnotation.getContentsSize(
    maxWidth: Float = Float.MAX_VALUE, paint: TextPaint? = null
): Size {

    // A supplied paint is used as is; otherwise a paint is built from the font name, falling back
    // to the default annotation font when the named font or its typeface is missing.
    val textPaint = paint ?: TextPaint().also {
        if (fontName != null) {
            // The same typeface the annotation is drawn with (a style-specific name such as
            // "Roboto-Bold" by its own file, else the default annotation font). This blocks the
            // calling thread until it is available.
            it.typeface = Modules.getSystemFontManager().resolveTypefaceForAnnotation(this).blockingGet()
        }
        it.textSize = textSize
        it.isAntiAlias = true
    }

    // Null contents are measured as empty text, which still yields one line, so line 0 always
    // exists below.
    val textLayout = getTextLayout(contents ?: "", textPaint, maxWidth.toInt())
    // Multiline height comes from the layout, so the line height factor applies; a single line
    // uses raw font metrics instead.
    val textHeight: Float = if (textLayout.lineCount > 1) {
        // Take last line with first line bounds intersection. This is equal to bottom - top
        // for one line.
        textLayout.getLineBottom(textLayout.lineCount - 1) - textLayout.getLineTop(0).toFloat()
    } else {
        // For a single line use the font metrics height.
        abs(textPaint.fontMetrics.top) + textPaint.fontMetrics.bottom
    }

    // Traverse the lines and pick the longest line.
    var textWidth = (textLayout.getLineRight(0) - textLayout.getLineLeft(0)).toFloat()

    for (i in 1 until textLayout.lineCount) {
        textWidth = max(textWidth, textLayout.getLineRight(i) - textLayout.getLineLeft(i))
    }

    // Multiply by two because padding is a padding per side.
    val padding = getPadding() * 2
    // Only the line count affects the result; lineHeight and fontSize are passed but not read.
    val coreTopPadding = getCoreTopPadding(
        lineHeight = textLayout.getLineBottom(0).toFloat(),
        fontSize = textSize,
        isMultiline = textLayout.lineCount > 1
    )

    // An extra tenth of the font size is added to the width, e.g. 1.2 pt for 12 pt text.
    return Size(
        textWidth + padding + textSize * 0.1f,
        textHeight + padding + coreTopPadding
    )
}

internal fun getCoreTopPadding(isMultiline: Boolean, lineHeight: Float, fontSize: Float): Float {
    // Extra top padding applied to multiline text so the preview matches the final render.
    return if (!isMultiline) {
        0f
    } else {
        5f
    }
}

/**
 * Returns the line height factor of the annotation's native counterpart scaled by 0.86, or 1 if
 * the annotation has no native line height factor.
 */
fun getCoreLineHeightFactor(annotation: Annotation): Float {
    // Annotations without native backing get a factor of 1; otherwise the native factor is scaled,
    // e.g. 1.0 becomes 0.86.
    val nativeLineHeightFactor = annotation.internal?.nativeAnnotation?.lineHeightFactor

    return if (nativeLineHeightFactor != null) {
        nativeLineHeightFactor * 0.86f
    } else {
        1f
    }
}

/**
 * Positions the callout points for the FreeText callout style feature.
 */
internal fun FreeTextAnnotation.positionCallOutPoints() {
    val points = callOutPoints
    if (points.isEmpty()) {
        return
    }
    val kneePoint: PointF?
    val endPoint: PointF
    val fixedTextBox = getTextBoxRect(RectF())
    val centerPoint = PointF(fixedTextBox.centerX(), fixedTextBox.centerY())

    // First (index 0) is the start point of the line.
    val startPoint = points[0]

    // Any list that is not 3 points long is treated as start plus end, so a single-point list
    // would fail when index 1 is read.
    if (points.size == 3) {
        // Next is the knee point and the last one is the end point.
        kneePoint = points[1]
        endPoint = points[2]
    } else {
        // With only 2 points the second one is the end point and there is no knee point.
        endPoint = points[1]
        kneePoint = null
    }

    // The side of the text box the end point is attached to depends on where the start point
    // is in relation to the text box center, split along 45° axes.
    val angle = Math.toDegrees(
        atan2((startPoint.y - centerPoint.y).toDouble(), (startPoint.x - centerPoint.x).toDouble())
    )
    // atan2 returns -180 to 180 degrees; this maps it into 0 to 360 so the quadrant checks below
    // cover every direction.
    val aP = (angle + 360.0) % 360.0

    // Because y grows upward in PDF space, 45 to 135 degrees means the start point lies above the
    // box, so the line attaches to the top edge.
    if (aP > 45.0 && aP <= 135.0) {
        // End point is centered on the top edge of the text box.
        endPoint.set(centerPoint.x, fixedTextBox.top)
        // Knee point lies halfway between the end point and the start point.
        kneePoint?.set(
            endPoint.x,
            endPoint.y - (endPoint.y - startPoint.y) / 2
        )
    } else if (aP > 135.0 && aP <= 225.0) {
        // End point is centered on the left edge of the text box.
        endPoint.set(fixedTextBox.left, centerPoint.y)
        kneePoint?.set(
            endPoint.x - (endPoint.x - startPoint.x) / 2,
            endPoint.y
        )
    } else if (aP > 225.0 && aP <= 315.0) {
        endPoint.set(centerPoint.x, fixedTextBox.bottom)
        kneePoint?.set(
            endPoint.x,
            endPoint.y - (endPoint.y - startPoint.y) / 2
        )
    } else {
        endPoint.set(fixedTextBox.right, centerPoint.y)
        kneePoint?.set(
            endPoint.x - (endPoint.x - startPoint.x) / 2,
            endPoint.y
        )
    }

    // We're also calculating the values for the outer box (bounding box) using
    // pre-defined frame margins.
    val padding = 15f + getFreeTextMargin(borderWidth)

    // Margin values based on the start point.
    val left = max(fixedTextBox.left - (startPoint.x - padding), 0f)
    // Each inset grows only on the side where the start point plus 15 pt and margin lies outside
    // the text box; other sides stay at 0.
    val top = max(startPoint.y + padding - fixedTextBox.top, 0f)
    val right = max(startPoint.x + padding - fixedTextBox.right, 0f)
    val bottom = max(fixedTextBox.bottom - (startPoint.y - padding), 0f)

    // The bounding box grows outward by these amounts so the start point fits inside it, and the
    // same amounts become the text insets that keep the text box in place.
    boundingBox = RectF(
        fixedTextBox.left - left,
        fixedTextBox.top + top,
        fixedTextBox.right + right,
        fixedTextBox.bottom - bottom
    )

    val insets = EdgeInsets(top, left, bottom, right)
    this.textInsets = insets

    // The points were changed in place, so they are assigned back to store the new positions on
    // the annotation.
    callOutPoints = points
}

/**
 * Calculate the new size for an axis.
 * @param scaleMode Scale mode
 * @param newSize Calculated size
 * @param originalSize Original size
 * @return Expected size for an axis
 */
private fun calculateSize(
    scaleMode: FreeTextAnnotationUtils.ScaleMode,
    newSize: Float,
    originalSize: Float
): Float {
    return when (scaleMode) {
        FreeTextAnnotationUtils.ScaleMode.FIXED -> originalSize
        // EXPAND only grows the size: content 50 with an original of 80 stays at 80.
        FreeTextAnnotationUtils.ScaleMode.EXPAND -> max(newSize, abs(originalSize))
        FreeTextAnnotationUtils.ScaleMode.SCALE -> newSize
    }
}

private fun calculateBoundsFittingInPage(
    newWidth: Float,
    newHeight: Float,
    annotationBounds: RectF,
    pageSize: Size
): RectF {
    // Checking if new bounding box fits into the page.
    val left = if (annotationBounds.left + newWidth > pageSize.width) {
        annotationBounds.right - newWidth
    } else {
        annotationBounds.left
    }
    // When the box would pass the page's right edge it is anchored on its right side and grows
    // leftward.
    val right = if (annotationBounds.left + newWidth > pageSize.width) annotationBounds.right else left + newWidth
    // When the box would go below 0 it is moved up so its bottom sits at 0.
    val bottom = if (annotationBounds.top - abs(newHeight) < 0) {
        abs(newHeight)
    } else {
        annotationBounds.top
    }
    val top = bottom - abs(newHeight)
    return RectF(left, bottom, right, top)
}

/**
 * Resizes the given annotation to fit the text using the given paint style.
 * @param pageSize Size of a destination page
 * @param widthScaleMode Defines width scale mode
 * @param heightScaleMode Defines height scale mode
 * @param paint The [TextPaint] used for measuring the text
 */
internal fun FreeTextAnnotation.resizeAnnotationToFitText(
    pageSize: Size,
    widthScaleMode: FreeTextAnnotationUtils.ScaleMode,
    heightScaleMode: FreeTextAnnotationUtils.ScaleMode,
    paint: TextPaint? = null
) {
    // With both axes fixed nothing can change, so the text is not measured.
    if (widthScaleMode == FreeTextAnnotationUtils.ScaleMode.FIXED &&
        heightScaleMode == FreeTextAnnotationUtils.ScaleMode.FIXED
    ) {
        return
    }
    val boundingBox = boundingBox
    // At 90 or 270 degrees the text runs along the page height, so that becomes the width limit.
    val rotation = this.rotation == 90 || this.rotation == 270
    val widthEdge = if (rotation) pageSize.height else pageSize.width
    val margin = if (rotation) {
        textInsets.top + textInsets.bottom + 2 * getPadding()
    } else {
        textInsets.left + textInsets.right + 2 * getPadding()
    }
    // Check if we are in fixed mode to get the correct size, otherwise edge is in calculation
    val contentWidthEdge = if (widthScaleMode == FreeTextAnnotationUtils.ScaleMode.FIXED) {
        boundingBox.width() - margin
    } else {
        widthEdge - margin
    }
    val contentSize = getContentsSize(contentWidthEdge, paint)

    val calculatedWidth = calculateSize(widthScaleMode, contentSize.width, boundingBox.width())
    val newWidth = min(pageSize.width, calculatedWidth)
    val calculatedHeight = calculateSize(heightScaleMode, contentSize.height, boundingBox.height())
    val newHeight = min(pageSize.height, calculatedHeight)

    when (intent) {
        FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT ->
            applyFinalBoundsForCallout(newWidth, newHeight, boundingBox, pageSize)
        else -> applyFinalBoundsForFreetext(newWidth, newHeight, boundingBox, pageSize)
    }
}

private fun FreeTextAnnotation.applyFinalBoundsForFreetext(
    newTextBoxWidth: Float,
    newTextBoxHeight: Float,
    annotationBounds: RectF,
    pageSize: Size
) {
    setContentSize(RectF(0f, newTextBoxHeight, newTextBoxWidth, 0f), false)
    adjustBoundsForRotation()
    // Bounding box was changed when we setContentSize
    val boundingBox = boundingBox
    val bounds = calculateBoundsFittingInPage(
        boundingBox.width(), boundingBox.height(), annotationBounds, pageSize
    )
    // BoundingBox should never have negative value like: [-20, x, y, z] or [20, x, -y, z]
    if (bounds.left < 0) {
        val offset = -bounds.left
        bounds.left += offset
        bounds.right += offset
    }
    this.boundingBox = bounds
}

private fun FreeTextAnnotation.applyFinalBoundsForCallout(
    newTextBoxWidth: Float,
    newTextBoxHeight: Float,
    annotationBounds: RectF,
    pageSize: Size
) {
    val textInsets = textInsets
    val isRotated =
        rotation == 90 || rotation == 270
    val newHeight = if (isRotated) newTextBoxWidth else newTextBoxHeight
    val newWidth = if (isRotated) newTextBoxHeight else newTextBoxWidth
    val width = newWidth + textInsets.left + textInsets.right
    val height = newHeight + textInsets.top + textInsets.bottom
    boundingBox = calculateBoundsFittingInPage(width, height, annotationBounds, pageSize)
}

/**
 * Will change callout rotation to a new rotation. This method also takes care of translating the
 * knee point of the callout to keep it in place when rotating.
 *
 * This can only be applied to callout annotations.
 *
 * This method rejects rotations that are not in 90° increments.
 *
 * @param rotation new rotation in degrees to apply to callout.
 */
internal fun FreeTextAnnotation.rotateCallout(rotation: Int) {
    if (intent != FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
        return
    }
    // Other angles throw; callouts of other intents return earlier without checking.
    if (rotation % 90 != 0) {
        throw IllegalArgumentException("Callout annotations can only be rotated in 90° increments.")
    }
    if (this.rotation == rotation) {
        return
    }
    // Adding 360 keeps the delta positive: rotating from 270 to 0 gives 90.
    val rotationDelta = (rotation - this.rotation + 360) % 360
    val textInsets = textInsets
    val fixedTextBoxRect = RectF()
    val fixedTextBox = getTextBoxRect(fixedTextBoxRect)
    val matrix = Matrix().apply { setRotate(rotationDelta.toFloat(), fixedTextBox.centerX(), fixedTextBox.centerY()) }
    val newFixedTextBoxRotated = RectF()
    matrix.mapRect(newFixedTextBoxRotated, fixedTextBox)
    // mapRect returns a sorted rect with top below bottom; the swap brings back the PDF layout
    // where top is above bottom.
    if (newFixedTextBoxRotated.bottom > newFixedTextBoxRotated.top) {
        val temp = newFixedTextBoxRotated.top
        newFixedTextBoxRotated.top = newFixedTextBoxRotated.bottom
        newFixedTextBoxRotated.bottom = temp
    }
    fixedTextBoxRect.apply {
        // Sides with an inset keep the larger extent so the callout area is kept; sides with no
        // inset follow the rotated text box.
        left = if (textInsets.left.toInt() == 0) newFixedTextBoxRotated.left else min(left, newFixedTextBoxRotated.left)
        right = if (textInsets.right.toInt() == 0) newFixedTextBoxRotated.right else max(right, newFixedTextBoxRotated.right)
        top = if (textInsets.top.toInt() == 0) newFixedTextBoxRotated.top else max(top, newFixedTextBoxRotated.top)
        bottom = if (textInsets.bottom.toInt() == 0) newFixedTextBoxRotated.bottom else min(bottom, newFixedTextBoxRotated.bottom)
    }
    boundingBox = fixedTextBoxRect
    val fixedTextInsets = EdgeInsets(
        abs(fixedTextBoxRect.top - newFixedTextBoxRotated.top),
        abs(newFixedTextBoxRotated.left - fixedTextBoxRect.left),
        abs(newFixedTextBoxRotated.bottom - fixedTextBoxRect.bottom),
        abs(fixedTextBoxRect.right - newFixedTextBoxRotated.right)
    )
    // The insets are the gaps between the new bounding box and the rotated text box, so the text
    // box stays the same size after rotation.
    this.textInsets = fixedTextInsets
    // Make sure, we now position the callout points correctly.
    positionCallOutPoints()
}

/**
 * Calculates the new size of the FreeText annotation based on the specified paint style. It also
 * applies all the relevant information from the [AnnotationConfigurationRegistry] based on
 * annotation type.
 * @param annotationConfigurationRegistry [AnnotationConfigurationRegistry] from where
 * [AnnotationTextResizingConfiguration] is used to define if resizing is allowed horizontally
 * and vertically.
 * @param pageSize Size of a destination page
 * @param paint The [TextPaint] used for measuring the text
 */
internal fun FreeTextAnnotation.updateFollowingConfiguration(
    annotationConfigurationRegistry: AnnotationConfigurationRegistry,
    pageSize: Size,
    paint: TextPaint? = null
) {
    val configuration = annotationConfigurationRegistry.get(
        type,
        FreeTextAnnotationConfiguration::class.java
    )

    var widthScaleMode = FreeTextAnnotationUtils.ScaleMode.FIXED
    var heightScaleMode = FreeTextAnnotationUtils.ScaleMode.FIXED

    // In case text annotation is CALLOUT width and height change must be always taken into the
    // account.
    if (intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
        widthScaleMode = FreeTextAnnotationUtils.ScaleMode.SCALE
        heightScaleMode = FreeTextAnnotationUtils.ScaleMode.SCALE
    } else if (configuration != null) {
        widthScaleMode =
            if (configuration.isHorizontalResizingEnabled) FreeTextAnnotationUtils.ScaleMode.SCALE else FreeTextAnnotationUtils.ScaleMode.FIXED

        heightScaleMode =
            if (configuration.isVerticalResizingEnabled) FreeTextAnnotationUtils.ScaleMode.SCALE else FreeTextAnnotationUtils.ScaleMode.FIXED
    }
    resizeAnnotationToFitText(pageSize, widthScaleMode, heightScaleMode, paint)
    // Callout points depend on the text box, so they are placed again after the resize.
    if (intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
        positionCallOutPoints()
    }
}
