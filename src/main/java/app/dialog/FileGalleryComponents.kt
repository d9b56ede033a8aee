/*
 * Shows a full-screen, black-backed gallery of file records as a horizontal pager, with a top
 * action bar, previous and next arrows at the sides, and a row of clickable page dots at the
 * bottom. One remembered pager state drives everything: the page content, the icon tints, the
 * callbacks and the dot sizes all read its current page. Arrow and dot clicks launch the
 * suspending ScrollTo helpers in a composition-scoped coroutine scope. The callbacks get either
 * the current page index or the record at that index. ActionIcon draws each icon and picks its
 * tint.
 */
package app.dialog

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui.compose4.ConfirmButton
import app.controls.ButtonColor
import com.alritor.crewtracksandroid.models.FileRecord
import kotlinx.coroutines.launch

/**
 * Caller-supplied callbacks are optional, and a null one makes its control a no-op while it stays
 * visible and clickable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GalleryContent(
    fileRecords: List<FileRecord>,
    initialVolumeIndex: Int,
    isVolumeView: Boolean,
    isStashView: Boolean,
    volumeId: Int? = null,
    onScrollToElementId: ((Int) -> Unit)? = null,
    onStash: ((FileRecord) -> Unit)? = null,
    onUnstash: ((Int) -> Unit)? = null,
    onUpdateKlip: (() -> Unit)? = null
) {
    // Children of this Box are drawn in order, so the bar, arrows and dots are drawn over the
    // pager.
    Box(modifier = Modifier.background(Color.Black).fillMaxSize()) {
        // The page count is read through a lambda from fileRecords.size, so the list length
        // defines the pages, and initialVolumeIndex picks the first one shown.
        val pagerState = rememberPagerState(
            initialPage = initialVolumeIndex,
            pageCount = { fileRecords.size }
        )
        // Scrolls launched here are cancelled when GalleryContent leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Two pages beyond each side of the viewport stay composed, so their images start loading
        // before the user swipes to them.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 2
        ) { page ->
            FilePagerItem(page, volumeId, fileRecords, pagerState)
        }
        // The bar background is translucent black only in volume view; otherwise the icons sit
        // directly over the image.
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(if (isVolumeView) Color.Black.copy(alpha = 0.65f) else Color.Transparent)
                .fillMaxWidth()
                .height(80.dp)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isVolumeView) {
                // This passes the current page index, not a record id, to onScrollToElementId.
                ConfirmButton(
                    onClick = { onScrollToElementId?.invoke(pagerState.currentPage) },
                    modifier = Modifier.padding(end = 12.dp),
                    text = stringResource(2131951675),
                    color = ButtonColor.Orange
                )
            }
            if (isStashView) {
                // getOrNull yields null for an empty list instead of throwing, and a null record
                // gets the inactive tint.
                val fileRecord = fileRecords.getOrNull(pagerState.currentPage)
                // The icon takes the accent tint only when the record has a location, but the
                // click still passes the page index to onUnstash.
                ActionIcon(
                    resId = 2131230982,
                    descriptionResId = 2131951883,
                    showLabel = fileRecord?.location != null,
                    modifier = Modifier
                        .padding(start = if (isVolumeView) 12.dp else 0.dp)
                        .clickable { onUnstash?.invoke(pagerState.currentPage) }
                )
            }
            if (isVolumeView) {
                // Stash passes the FileRecord itself, and a click does nothing when no record
                // exists at the current page.
                ActionIcon(
                    resId = 2131230981,
                    descriptionResId = 2131952964,
                    showLabel = true,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .clickable { fileRecords.getOrNull(pagerState.currentPage)?.let { onStash?.invoke(it) } }
                )
            }
            // The weighted spacer pushes the following icon to the far end of the bar.
            Spacer(Modifier.weight(1f))
            ActionIcon(
                resId = 2131231327,
                descriptionResId = 2131951816,
                showLabel = true,
                modifier = Modifier
                    .size(80.dp)
                    .clickable { onUpdateKlip?.invoke() }
            )
        }
        // The previous arrow is dimmed on page 0, and ScrollToLastPage also ignores clicks there.
        ActionIcon(
            resId = 2131230845,
            descriptionResId = 2131951876,
            showLabel = pagerState.currentPage > 0,
            modifier = Modifier
                .clickable { coroutineScope.launch { ScrollToLastPage(pagerState).invoke() } }
                .align(Alignment.CenterStart)
                .size(80.dp)
        )
        // With 5 records, page 4 gives 4 < 4, which is false, so the next arrow is dimmed on the
        // last page.
        ActionIcon(
            resId = 2131230846,
            descriptionResId = 2131951877,
            showLabel = pagerState.currentPage < fileRecords.size - 1,
            modifier = Modifier
                .clickable { coroutineScope.launch { ScrollToNextPage(pagerState, fileRecords).invoke() } }
                .align(Alignment.CenterEnd)
                .size(80.dp)
        )
        // Page indicator dots; the current page's dot is drawn larger
        Layout(
            content = {
                for (index in 0 until pagerState.pageCount) {
                    // Wrapping the index in a State lets the click handler read the index through
                    // the State when the scroll runs.
                    val pageState = rememberUpdatedState(index)
                    // The current page's dot animates to 12dp and the others to 8dp.
                    val dotSize = animateDpAsState(
                        targetValue = if (pagerState.currentPage == pageState.value) 12.dp else 8.dp,
                        label = "pager indicator"
                    )
                    // RowMeasurePolicy measures this padded box at a fixed 28dp square, which
                    // keeps the touch target the same for every dot.
                    Box(
                        modifier = Modifier
                            .clickable { coroutineScope.launch { ScrollToTargetPage(pagerState, pageState).invoke() } }
                            .padding(8.dp)
                    ) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(CircleShape)
                                .size(dotSize.value)
                                .background(ThemeColors.Accent)
                        )
                    }
                }
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            measurePolicy = remember { RowMeasurePolicy }
        )
    }
}

/**
 * showLabel only switches the tint between accent and inactive, and the icon is drawn in both
 * cases.
 */
@Composable
fun ActionIcon(resId: Int, descriptionResId: Int, showLabel: Boolean, modifier: Modifier) {
    // The icon fills its parent's height minus 12dp of padding, so in the 80dp bar the image gets
    // the space left inside it.
    Image(
        painter = painterResource(resId),
        contentDescription = stringResource(descriptionResId),
        modifier = modifier.fillMaxHeight().padding(12.dp),
        colorFilter = ColorFilter.tint(if (showLabel) ThemeColors.Accent else ThemeColors.Inactive)
    )
}
