/*
 * Composables that draw the header and footer of an annotation list, plus previews of each. The
 * footer centers a pluralized annotation-count text inside a caller-sized box and overlays a
 * progress spinner that animates in and out while annotations load. The header draws a full-width
 * title whose padding and text size come from an AnnotationListValues instance.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.annotation.ColorInt
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pspdfkit.R
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.internal.utilities.LocalizationUtils

@Composable
fun AnnotationListFooter(
    isLoadingAnnotations: Boolean,
    annotationCount: Int,
    @ColorInt defaultTextColor: Int,
    contentPadding: Dp,
    modifier: Modifier
) {
    // The outer box carries the caller's modifier, and the inner box fills it and centers its
    // children.
    Box(
        modifier = modifier
    ) {
        val context = LocalContext.current

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            // annotationCount is passed twice, once as the plural quantity and once as the format
            // argument, so 12 yields the plural form with 12 filled in.
            val footerText = LocalizationUtils.getQuantityString(
                context,
                R.plurals.pspdf__annotations_number,
                null,
                annotationCount,
                annotationCount
            )
            // The spinner shares the centered slot with the text, so while loading both draw on
            // top of each other at the center.
            AnimatedVisibility(visible = isLoadingAnnotations) {
                CircularProgressIndicator()
            }
            // The text stays visible in every state, including while loading and when the count is
            // zero.
            Text(
                text = footerText,
                style = TextStyle(color = Color(defaultTextColor))
            )
        }
    }
}

/**
 * Resolves the named color resource to an ARGB value before passing it as the preview text
 * color.
 */
@PreviewLightDark
@Composable
fun AnnotationHeaderFooterPreview() {
    // With loading off and a count of 12, this preview shows only the count text, in white.
    AnnotationListFooter(
        isLoadingAnnotations = false,
        annotationCount = 12,
        defaultTextColor = colorResource(R.color.pspdf__color_white).toArgb(),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = 12.dp
    )
}

@Composable
internal fun AnnotationListHeader(title: String, values: AnnotationListValues) {
    Box(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        // Padding and font size both come from values, so callers size the header through
        // AnnotationListValues alone.
        Text(
            modifier = Modifier.padding(values.itemPadding),
            text = title,
            style = TextStyle(fontSize = values.headerTextSize)
        )
    }
}

@PreviewLightDark
@Composable
fun AnnotationListFooterPreview() {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The values are built from the preview's current context and density, as they would be at
    // runtime.
    AnnotationListHeader(
        "A title",
        AnnotationListValues(context, density)
    )
}
