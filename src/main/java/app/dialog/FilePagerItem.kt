/*
 * Composes one pager page showing the image for that page's record. When volumeId is set and
 * SharedState.sentinel.uriFor returns a Uri, the image loads through ImageFromUri. Otherwise it
 * loads from the record's fs_key through ImageFromUrl. Both paths share the same fitted-image and
 * blank-placeholder composables.
 */
package app.dialog

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.ui2.ImageFromUri
import app.ui2.ImageFromUrl
import app.ui.SharedState
import com.alritor.crewtracksandroid.models.FileRecord

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PagerScope.FilePagerItem(
    page: Int,
    volumeId: Int?,
    fileRecords: List<FileRecord>,
    pagerState: PagerState
) {
    // uri is null both when volumeId is null and when uriFor returns null, and both cases fall
    // through to the URL path.
    val uri: Uri? = volumeId?.let { SharedState.sentinel.uriFor(it, fileRecords[page].id) }
    // Both loaders receive the same image and placeholder blocks, so a page looks the same
    // whichever source served it.
    val onImage = @Composable { bitmap: ImageBitmap -> PageImage(bitmap) }
    val placeholder = @Composable { PageImagePlaceholder() }
    if (uri != null) ImageFromUri(uri, null, imageBlock = onImage, placeholderBlock = placeholder)
    else ImageFromUrl(fileRecords[page].fs_key, imageBlock = onImage, placeholderBlock = placeholder)
}

// The loaded page image, fitted inside the pager page.
@Composable
private fun PageImage(bitmap: ImageBitmap) {
    Image(bitmap = bitmap, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
}

// Fills the page while its image is loading or could not be loaded.
@Composable
private fun PageImagePlaceholder() {
    Box(modifier = Modifier.fillMaxSize())
}
