package app.dialog

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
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
    // A volume id lets SharedState supply the image URI; without one, or when it returns null, the
    // record's fs_key is loaded as a URL instead.
    val uri: Uri? = volumeId?.let { SharedState.fileUri(it, fileRecords[page].id) }
    // Both slots are built once here so the URI and URL branches share the same error and
    // placeholder content.
    val onError = @Composable { PageImageError(pagerState, page) }
    val placeholder = @Composable { PageImagePlaceholder() }
    if (uri != null) ImageFromUri(uri, null, onError = onError, placeholder = placeholder)
    else ImageFromUrl(fileRecords[page].fs_key, onError = onError, placeholder = placeholder)
}
