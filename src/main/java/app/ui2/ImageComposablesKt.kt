/*
 * Loads bitmaps for Compose from a uri or a url and shows a placeholder until one arrives.
 * ImageFromUri and ImageFromUrl start a produceState keyed on the source, with a loader as its
 * producer. The state starts at null, so the placeholder block draws first and the image block
 * takes over once the producer sets a non-null bitmap. The thumbnail, sized, small and default
 * variants build a target Point from a Dp's numeric value and fill the two blocks with an Image
 * and an empty Box. The last two functions route composer-based callers onto these composables.
 */
package app.ui2

import compose.asComposable
import compose.compose
import android.graphics.Point
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.PointImageLoader
import app.ui.compose2.UriImageLoader
import kotlin.math.roundToInt

/**
 * The image at [uri], scaled to fit [point], with [placeholderBlock] shown until it is loaded.
 */
@Composable
fun ImageFromUri(
    uri: Uri,
    point: Point?,
    imageBlock: @Composable (ImageBitmap) -> Unit,
    placeholderBlock: @Composable () -> Unit
) {
    // The loader is cast to the producer's function type. The state is keyed on uri only, so a
    // change of point alone does not restart loading.
    @Suppress("UNCHECKED_CAST")
    val imageBitmap by produceState<ImageBitmap?>(null, uri,
        producer = UriImageLoader(uri, point, null) as suspend ProduceStateScope<ImageBitmap?>.() -> Unit)
    imageBitmap?.let { imageBlock.invoke(it) } ?: placeholderBlock.invoke()
}

@Composable
fun ImageFromUrl(
    url: String,
    point: Point? = null,
    imageBlock: @Composable (ImageBitmap) -> Unit,
    placeholderBlock: @Composable () -> Unit
) {
    // Keyed on url only, so a new point with the same url keeps the running load and its result.
    @Suppress("UNCHECKED_CAST")
    val imageBitmap by produceState<ImageBitmap?>(null, url,
        producer = PointImageLoader(url, point, null) as suspend ProduceStateScope<ImageBitmap?>.() -> Unit)
    imageBitmap?.let { imageBlock.invoke(it) } ?: placeholderBlock.invoke()
}

@Composable
fun ImageThumbnail(
    url: String,
    modifier: Modifier,
    thumbnailSize: Dp = 80.dp
) {
    ImageFromUrl(
        url = url,
        point = Point(thumbnailSize.value.roundToInt(), thumbnailSize.value.roundToInt()),
        imageBlock = { Image(bitmap = it, contentDescription = null, modifier = modifier) },
        placeholderBlock = { Box(modifier = modifier.size(thumbnailSize)) }
    )
}

@Composable
fun ImageWithSize(
    url: String,
    modifier: Modifier = Modifier,
    size: Dp = 50.dp
) {
    ImageFromUrl(
        url = url,
        point = Point(size.value.roundToInt(), size.value.roundToInt()),
        imageBlock = { Image(bitmap = it, contentDescription = null, modifier = modifier.size(size)) },
        placeholderBlock = { Box(modifier = modifier.size(size)) }
    )
}

@Composable
fun ImageSmall(
    url: String?,
    modifier: Modifier = Modifier,
    size: Dp = 50.dp,
) {
    // Without a url there is nothing to load: the empty box stands in for the image.
    if (url == null) {
        Box(modifier = modifier)
        return
    }
    // Here size only picks the load Point; neither block applies it, so the drawn size comes from
    // modifier alone.
    ImageFromUrl(
        url = url,
        point = Point(size.value.roundToInt(), size.value.roundToInt()),
        imageBlock = {
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = modifier,
            )
        },
        placeholderBlock = {
            Box(
                modifier = modifier
            )
        }
    )
}


@Composable
fun ImageDefault(
    url: String,
    modifier: Modifier
) {
    // No point is passed, so ImageFromUrl's default of null goes to the loader.
    ImageFromUrl(
        url = url,
        imageBlock = {
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = modifier
            )
        },
        placeholderBlock = {
            Box(
                modifier = modifier
            )
        }
    )

}

/** [ImageFromUri] in its compiled form (restart lambdas); no uri shows the placeholder. */
fun ImageFromUri(uri: Uri?, point: Point?, imageBlock: androidx.compose.runtime.internal.ComposableLambda, placeholderBlock: androidx.compose.runtime.internal.ComposableLambda,
                 composer: androidx.compose.runtime.Composer?, changed: Int) =
    composer.compose {
        // With a null uri no load is started; the placeholder lambda is invoked directly.
        if (uri == null) placeholderBlock.asComposable<@Composable () -> Unit>()()
        else ImageFromUri(uri, point, imageBlock.asComposable(), placeholderBlock.asComposable())
    }

/** [ImageFromUrl] in its compiled form (restart lambdas), on the url. */
fun String.ImageFromUrl(point: Point?, imageBlock: androidx.compose.runtime.internal.ComposableLambda, placeholderBlock: androidx.compose.runtime.internal.ComposableLambda,
                        composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
    composer.compose { ImageFromUrl(this, point, imageBlock.asComposable(), placeholderBlock.asComposable()) }
