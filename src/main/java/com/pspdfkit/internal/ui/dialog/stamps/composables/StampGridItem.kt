/*
 * Renders one stamp picker item as a fitted image inside a box. If the item has an appearance
 * stream generator or no bitmap, it builds a temporary stamp annotation and draws it with
 * StampDrawable, sized to the annotation's bounding box, so a preview shows at once. When a
 * generator exists, it also renders the stream asynchronously and swaps in that bitmap on the main
 * thread. Otherwise it scales the item's own bitmap to its default PDF size. The effect is keyed
 * on the item, so a new item runs it again and disposes any pending render.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.annotation.SuppressLint
import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.graphics.drawable.toBitmap

import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.annotations.drawing.StampDrawable
import com.pspdfkit.internal.utilities.ViewUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * CheckResult is suppressed; the subscription is disposed when the item changes or leaves the
 * composition, and the callback only writes into remembered state.
 */
@SuppressLint("CheckResult")
@Composable
fun StampGridItem(modifier: Modifier, item: StampPickerItem) {

    val ctx = LocalContext.current
    // Stays null until the effect has run, so the first composition draws nothing.
    var resultBitmap by remember { mutableStateOf<Bitmap?>(null) }

    Box(modifier = modifier) {
        DisposableEffect(item) {
        var disposable: Disposable? = null
        // Both conditions take the drawable path: a generator needs a placeholder until its async
        // result arrives, and a missing bitmap leaves nothing else to show.
        if (item.appearanceStreamGenerator != null || item.bitmap == null) {

            // The annotation exists only to feed StampDrawable for this preview.
            val tempAnnotation = item.createStampAnnotation(0 /* pageIndex */)

            // Render the stamp to a bitmap.
            val drawable = StampDrawable(ctx, tempAnnotation)

            // Size it to the annotation's bounding box.
            val boundingBox = tempAnnotation.boundingBox
            // sort() swaps reversed edges so width() and height() are never negative.
            boundingBox.sort()
            // The bounding box values are treated as dp and converted to pixels.
            drawable.setIntrinsicSize(
                ViewUtils.dpToPx(ctx, boundingBox.width()).toInt(),
                ViewUtils.dpToPx(ctx, boundingBox.height()).toInt()
            )

            // This placeholder is shown until the async render, if any, replaces it.
            resultBitmap = drawable.toBitmap().asImageBitmap().asAndroidBitmap()

            // Now also render the custom appearance stream and update the bitmap once it finishes.
            if (item.appearanceStreamGenerator != null) {
                // The subscription is kept so onDispose can cancel it, which stops a late result
                // for an old item from overwriting the new item's bitmap.
                disposable = item
                    .renderAppearanceStreamToBitmapAsync(ctx)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap: Bitmap -> resultBitmap = bitmap }
            }
        } else {
            // The false flag turns off filtering while the bitmap is scaled to the item's default
            // PDF width and height.
            item.bitmap?.let {
                resultBitmap =
                    Bitmap.createScaledBitmap(
                        it,
                        item.defaultPdfWidth.toInt(),
                        item.defaultPdfHeight.toInt(),
                        false,
                    )
            }
        }
            onDispose { disposable?.dispose() }
        }

        // ContentScale.Fit keeps the bitmap's aspect ratio inside the box.
        resultBitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = item.title,
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Previews the grid item with the predefined APPROVED stamp.
 */
@Preview
@Composable
fun StampGridItemPreview() {
    val ctx = LocalContext.current

    val item = StampPickerItem.fromPredefinedType(ctx, PredefinedStampType.APPROVED).build()

    StampGridItem(
        modifier = Modifier.fillMaxSize(),
        item = item,
    )
}
