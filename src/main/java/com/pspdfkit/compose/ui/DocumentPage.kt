/*
 * Renders PDF page bitmaps in Compose and lets the user zoom and select words on a page.
 * DocumentPage only fits a bitmap into its bounds. SingleDocument measures its container, derives
 * a fit scale and a PDF-to-view matrix from the page size, and inverts that matrix to turn
 * long-press points into page coordinates for TextSelectionState. The same matrix maps the
 * selected text blocks back onto the view for the highlight overlay. Zoom gestures are attached
 * here only when no outside ZoomState is supplied.
 */
package com.pspdfkit.compose.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as ComposeSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import com.pspdfkit.compose.state.TextSelectionState
import com.pspdfkit.internal.ui.composables.ZoomState
import com.pspdfkit.internal.ui.composables.rememberZoomState
import com.pspdfkit.internal.ui.composables.toggleScale
import com.pspdfkit.internal.ui.composables.zoomable
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size
import kotlinx.coroutines.launch

@Composable
fun DocumentPage(bitmap: Bitmap, modifier: Modifier = Modifier, description: String = "") {
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = description,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

/**
 * A point is translated first and then scaled, giving view y = s × (h − y); with h = 792 and s =
 * 1.76, PDF y = 792 lands at view y = 0, and y = 0 lands at about 1394.
 */
fun calculatePdfToViewMatrix(pageSize: ComposeSize, scaleFactor: Float): Matrix {
    // PDF coordinate system has origin in bottom left corner, but view uses top left corner, so we
    // need to flip the Y axis.
    return Matrix()
        .apply {
            scale(scaleFactor, -scaleFactor)
            translate(0f, -pageSize.height)
        }
}

@Composable
fun SingleDocument(
    bitmap: Bitmap,
    pageIndex: Int,
    localZoomState: ZoomState? = null,
    pageSize: Size,
    textSelectionState: TextSelectionState,
) {
    val painter = BitmapPainter(bitmap.asImageBitmap())
    // The content size given to a new zoom state is the bitmap's pixel size, taken from the
    // painter's intrinsic size.
    val zoomState = localZoomState ?: rememberZoomState(contentSize = painter.intrinsicSize)
    // Stays at zero until the first layout pass reports a size, so the scale and the padding start
    // out at zero.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    // Recomputes whenever containerSize changes, because the derived state reads that state.
    val scalingFactor by remember(containerSize.width) {
        derivedStateOf {
            // The container side that is tighter relative to the page picks the fit scale, e.g. a
            // 1080x1920 container and a 612x792 page give 1080 / 612 ≈ 1.76.
            if (containerSize.width * pageSize.height < containerSize.height * pageSize.width) {
                containerSize.width.toFloat() / pageSize.width
            } else {
                containerSize.height.toFloat() / pageSize.height
            }
        }
    }
    // Follows scalingFactor, because it reads that state, so the matrix changes whenever the fit
    // scale changes.
    val pageToViewMatrix by remember {
        derivedStateOf { calculatePdfToViewMatrix(ComposeSize(pageSize.width, pageSize.height), scalingFactor) }
    }

    // Half the empty height left when the page fills the width, e.g. (1920 − 792 × 1080 / 612) / 2
    // ≈ 261 for the sizes above.
    val vSpace by remember {
        derivedStateOf {
            (containerSize.height - pageSize.height * containerSize.width / pageSize.width) * 0.5f
        }
    }
    // The same sum on the other axis gives (1080 − 612 × 1920 / 792) / 2 ≈ −202, which the padding
    // clamps to zero, so only the looser side gets a margin.
    val hSpace by remember {
        derivedStateOf {
            (containerSize.width - pageSize.width * containerSize.height / pageSize.height) * 0.5f
        }
    }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Only handle zooming here when no zoom state was passed in from outside.
    val modifier =
        if (localZoomState == null) {
            Modifier.fillMaxSize().zoomable(zoomState)
        } else {
            Modifier.fillMaxSize()
        }
    Box(
        modifier =
            modifier
                .onSizeChanged { newSize -> containerSize = newSize }
                .padding(
                    vertical = vSpace.coerceAtLeast(0f).pxToDp(density),
                    horizontal = hSpace.coerceAtLeast(0f).pxToDp(density),
                )
                .pointerInput(Unit) {
                    detectTapGestures(
                        onDoubleTap = {
                            scope.launch {
                                // Toggles between 1× and 2.5× around the tapped point.
                                zoomState.toggleScale(if (zoomState.scale == 1f) 2.5f else 1f, it)
                            }
                        },
                        onLongPress = { point ->
                            val pdfPoint = Matrix().apply {
                                setFrom(pageToViewMatrix)
                                // Inverting the page-to-view matrix maps a view point back to PDF
                                // space, e.g. view y = 0 becomes PDF y = 792.
                                invert()
                            }.map(point)
                            scope.launch {
                                val hit = textSelectionState.selectWordAtPoint(pageIndex, pdfPoint.x, pdfPoint.y)
                                PdfLog.d("TextSelection", "Word hit: $hit")
                            }
                        },
                        onTap = {
                            scope.launch {
                                // A single tap anywhere on the page clears the current selection.
                                textSelectionState.clearTextSelection()
                            }
                        },
                    )
                },
    ) {
        Image(painter, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        val brush = SolidColor(Color(alpha = 0.25f, red = 1f, green = 0f, blue = 0f))
        // Highlights are drawn only when the selection belongs to this page and holds at least one
        // block.
        textSelectionState.selection?.takeIf { it.pageIndex == pageIndex && it.textBlocks.isNotEmpty() }?.let { textRange ->
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Block rectangles are in PDF space, so they are drawn through the same matrix
                // used to map long-press points.
                withTransform({ transform(pageToViewMatrix) }) {
                    textRange.textBlocks.forEach { rect ->
                        drawRect(brush = brush, topLeft = Offset(rect.left, rect.top), size = ComposeSize(rect.width, rect.height))
                    }
                }
            }
        }
    }
}
