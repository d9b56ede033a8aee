/*
 * Animates one page forward, with the bound taken from fileRecords.size; on the last of 5 records
 * next is 5, which is not below 5, so nothing happens.
 */
package app.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import com.alritor.crewtracksandroid.models.FileRecord

@OptIn(ExperimentalFoundationApi::class)
internal class ScrollToNextPage(private val pagerState: PagerState, private val fileRecords: List<FileRecord>) {
    suspend operator fun invoke() {
        val next = pagerState.currentPage + 1
        if (next < fileRecords.size) {
            pagerState.animateScrollToPage(next)
        }
    }
}
