package com.pspdfkit.internal.ui.thumbnail

import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.configuration.theming.StaticThumbnailBarThemeConfiguration
import com.pspdfkit.internal.utilities.MathUtils
import com.pspdfkit.utils.Size
import kotlin.math.max

/**
 * Computes the positions of the page thumbnails shown in a static thumbnail bar.
 */
internal class StaticThumbnailLayout(private val document: PdfDocument) {
    /**
     * Set only by updateThemeAttributes; getThumbnailSize and the position passes throw if that
     * has not been called first.
     */
    private lateinit var thumbnailBarThemeConfiguration: StaticThumbnailBarThemeConfiguration

    /**
     * How many pixels there are between thumbnails.
     */
    private var thumbnailPaddingPx = 0

    /**
     * Whether to show two page thumbnails at the same time.
     */
    private var useDoublePageMode = false

    /**
     * Whether to use RTL mode for this layout.
     */
    private var isRTLMode = false

    /**
     * Whether to show first double page mode page as single or double.
     */
    private var firstPageSingle = false

    /**
     * Starts at 0, so updateAvailableSpace(0) before any other call returns early and computes
     * nothing.
     */
    private var amountOfAvailableSpace = 0

    private val calculatedPositions = ArrayList<ThumbnailPosition>()

    /**
     * Keyed by page index; cleared on theme updates because sizes depend on the theme's width,
     * height and aspect-ratio setting.
     */
    private val thumbnailSizeCache = LinkedHashMap<Int, Size>()

    /**
     * @return currently calculated positions.
     */
    val calculatedPagePositions: List<ThumbnailPosition>
        get() = calculatedPositions

    /**
     * @return currently displayed pages.
     */
    val displayedPages: List<Int>
        get() = calculatedPagePositions.map { it.pageIndex }

    /**
     * Recalculates the page thumbnail positions in single page mode.
     */
    private fun calculatePagePositionsForSinglePage() {
        val pageCount: Int = document.pageCount
        val maxThumbnails = minOf(MAX_THUMBNAILS, pageCount)
        // The search starts at half the maximum and moves by one per pass; at least one thumbnail
        // is always tried.
        var numThumbnails = max(1, maxThumbnails / 2)
        var thumbnailPositions = ArrayList<ThumbnailPosition>()
        var bestThumbnailPositions = ArrayList<ThumbnailPosition>()

        do {
            thumbnailPositions.clear()

            var pagesToShowInThumbnails: List<Int> =
                selectPagesToShowInThumbnails(pageCount, numThumbnails)

            // asReversed returns a reversed view, so x positions grow from the last selected page
            // to the first.
            if (isRTLMode) {
                // Pages should be in the normal order.
                // Going to reverse the array, else the items would be reversed column wise.
                pagesToShowInThumbnails = pagesToShowInThumbnails.asReversed()
            }

            // Build list of position and calculate total width.
            var xPosition = 0
            for (i in pagesToShowInThumbnails) {
                val thumbnailSize = getThumbnailSize(i)
                thumbnailPositions.add(ThumbnailPosition(i, xPosition, thumbnailSize))
                // Example: three 50px thumbnails with 8px padding give 0, 58 and 116, and a total
                // width of 166 once the trailing padding is removed.
                xPosition += thumbnailSize.width.toInt() + thumbnailPaddingPx
            }
            // Get rid of the unneeded padding on the right side.
            xPosition -= thumbnailPaddingPx
            // Grows the count while the row fits and stops at the first overflow after a fit,
            // keeping the largest fitting layout. If nothing fits even at one thumbnail, the count
            // reaches 0, the loop ends and no positions are shown.
            if (xPosition > amountOfAvailableSpace) {
                if (!bestThumbnailPositions.isEmpty()) {
                    // We have overshot the total space.
                    break
                }
                // Nothing fits yet, try again with fewer thumbnails.
                numThumbnails--
            } else {
                // Copy the best found position so far and try again with more thumbnails (if available).
                bestThumbnailPositions.clear()
                bestThumbnailPositions.addAll(thumbnailPositions)
                numThumbnails++
            }
        } while (numThumbnails in 1..maxThumbnails)

        // Copy best page positions to the displayed list.
        calculatedPositions.clear()
        calculatedPositions.addAll(bestThumbnailPositions)
    }

    private fun calculatePagePositionsForDoublePage() {
        // Number of pages.
        val pageCount: Int = document.pageCount

        var pagesToShowInThumbnails: List<Int>
        val maxThumbnails = minOf(MAX_THUMBNAILS, pageCount)
        var numThumbnails = max(1, maxThumbnails / 2)
        var thumbnailPositions = arrayListOf<ThumbnailPosition>()
        var bestThumbnailPositions = arrayListOf<ThumbnailPosition>()

        do {
            thumbnailPositions.clear()

            pagesToShowInThumbnails =
                selectDoublePagesToShowInThumbnails(pageCount, numThumbnails, firstPageSingle)

            if (isRTLMode) {
                // Pages should be in the normal order. Going to reverse the array, else the items would be reversed
                // column wise.
                pagesToShowInThumbnails = pagesToShowInThumbnails.asReversed()
            }

            // Build list of position and calculate total width.
            var xPosition = 0
            var firstPage = firstPageSingle
            // Padding is added only after every second thumbnail, so each pair touches and pairs
            // are separated. With firstPageSingle, the lone first page is followed by padding.
            for (i in pagesToShowInThumbnails) {
                val thumbnailSize = getThumbnailSize(i)
                thumbnailPositions.add(ThumbnailPosition(i, xPosition, thumbnailSize))
                xPosition += thumbnailSize.width.toInt()
                if (firstPage) {
                    xPosition += thumbnailPaddingPx
                }
                // Toggle the pages.
                firstPage = !firstPage
            }
            // Get rid of the unneeded padding on the right side in double page mode.
            // (pA, pB) -> padding -> (pA, pB) -> padding -> (pA, pB) -> (pA, pB).
            if (!firstPage) {
                xPosition -= thumbnailPaddingPx
            }
            if (xPosition > amountOfAvailableSpace) {
                // We have overshot the total space.
                if (!bestThumbnailPositions.isEmpty()) {
                    // We have at least one thumbnail that fits the requirements.
                    break
                }
                // Nothing fits yet, try again with fewer thumbnails.
                numThumbnails -= 1
            } else {
                // Copy the best found position so far and try again with more thumbnails (if available).
                bestThumbnailPositions.clear()
                bestThumbnailPositions.addAll(thumbnailPositions)
                numThumbnails += 1
            }
        } while (numThumbnails in 1..maxThumbnails)

        // Copy best page positions to the displayed list.
        calculatedPositions.clear()
        calculatedPositions.addAll(bestThumbnailPositions)
    }

    fun getThumbnailSize(pageIndex: Int): Size {
        if (!thumbnailSizeCache.containsKey(pageIndex)) {
            if (thumbnailBarThemeConfiguration.usePageAspectRatio) {
                val pageSize: Size = document.getPageSize(pageIndex)
                // Thumbnails keep the fixed height and scale width to the page; for example, a
                // 600x800 page with height 100 gives width 75.
                val aspectRatio: Float = pageSize.width / pageSize.height
                thumbnailSizeCache[pageIndex] = Size(
                    thumbnailBarThemeConfiguration.thumbnailHeight * aspectRatio,
                    thumbnailBarThemeConfiguration.thumbnailHeight.toFloat()
                )
            } else {
                thumbnailSizeCache[pageIndex] = Size(
                    thumbnailBarThemeConfiguration.thumbnailWidth.toFloat(),
                    thumbnailBarThemeConfiguration.thumbnailHeight.toFloat()
                )
            }
        }
        return thumbnailSizeCache.getValue(pageIndex)
    }

    /**
     * Updates how much space is available for displaying pages. This should be called when the size of the container changes.
     */
    fun updateAvailableSpace(amountOfAvailableSpace: Int) {
        // Skipping an unchanged width avoids a recompute, so theme changes alone do not relayout
        // until the space changes.
        if (amountOfAvailableSpace == this.amountOfAvailableSpace) {
            return
        }

        this.amountOfAvailableSpace = amountOfAvailableSpace

        if (useDoublePageMode) {
            calculatePagePositionsForDoublePage()
        } else {
            calculatePagePositionsForSinglePage()
        }
    }

    /**
     * Updates the theme configuration settings of this layout.
     */
    fun updateThemeAttributes(
        thumbnailPaddingPx: Int,
        useDoublePageMode: Boolean,
        isRTLMode: Boolean,
        firstPageSingle: Boolean,
        thumbnailBarThemeConfiguration: StaticThumbnailBarThemeConfiguration
    ) {
        this.thumbnailPaddingPx = thumbnailPaddingPx
        this.useDoublePageMode = useDoublePageMode
        this.isRTLMode = isRTLMode
        this.firstPageSingle = firstPageSingle
        this.thumbnailBarThemeConfiguration = thumbnailBarThemeConfiguration

        // Config change can impact thumbnail size.
        thumbnailSizeCache.clear()
    }

    companion object {
        const val MAX_THUMBNAILS: Int = 25

        /**
         * Selects a range of pages to display in the thumbnail view, assumes your displays position is aligned at 0, spacing pages equally.
         *
         * @param documentPageCount The total amount of pages in this document.
         * @param maxThumbnails The maximum number of thumbnails to display.
         * @param firstPageSingle Should first page be a single page in double mode.
         * @return The ordered list of which pages from the document should be displayed. (pageIndex)
         */
        @JvmStatic
        fun selectDoublePagesToShowInThumbnails(
            documentPageCount: Int,
            maxThumbnails: Int,
            firstPageSingle: Boolean
        ): List<Int> {
            // Page 0, plus page 1 when pages pair from the start, is always chosen first; if the
            // budget cannot hold that, the result is empty.
            if (maxThumbnails == 0 || documentPageCount == 0) {
                return emptyList()
            }
            val pagesToShowIndices: MutableList<Int> = ArrayList(maxThumbnails)
            pagesToShowIndices.add(0) // Always show first page.
            var addedPages: Int = 1
            if (!firstPageSingle && documentPageCount > 1) {
                // Add page 1 as double if it exists.
                pagesToShowIndices.add(1)
                addedPages++
            }

            if (maxThumbnails < addedPages) {
                // Not enough room for the first page(s).
                return emptyList()
            }

            // Decides whether the final spread is a pair. For example, 10 pages without
            // firstPageSingle gives lastItemIndex 8 and adds pages 8 and 9. With firstPageSingle,
            // an odd count pairs the last two pages.
            val includeLastPage = documentPageCount % 2 == (if (firstPageSingle) 1 else 0)
            val lastItemIndex = (documentPageCount - 1) - (if (includeLastPage) 1 else 0)
            // Always include last page(s) in doubles.
            if (lastItemIndex > pagesToShowIndices[pagesToShowIndices.size - 1]) {
                // When the last spread does not fit, only the leading page(s) are returned.
                if (maxThumbnails < addedPages + (if (includeLastPage) 2 else 1)) {
                    // No room for the last page(s).
                    return pagesToShowIndices
                }
                // Place last page.
                pagesToShowIndices.add(lastItemIndex)
                addedPages++
                if (includeLastPage) {
                    // Place the padded last page if it should be included.
                    pagesToShowIndices.add(lastItemIndex + 1)
                    addedPages++
                }
            }
            var remainingThumbnails = maxThumbnails - addedPages
            // Fill the remaining thumbnails with pages in the double page mode.
            if (remainingThumbnails % 2 == 1) {
                remainingThumbnails--
            }
            if (remainingThumbnails == 0) {
                return pagesToShowIndices
            }
            val doubleTotalPages: Float = (documentPageCount * 2).toFloat()
            // Steps through twice the page count, spread over every slot. Example: 20 pages and 8
            // slots give steps of 5, so pages 5, 10 and 15 are tried.
            val thumbnailIncrement: Float = doubleTotalPages / (remainingThumbnails + addedPages)
            var lastUsed = 0f
            do {
                lastUsed += thumbnailIncrement
                val pageIndex: Int = Math.ceil(lastUsed.toDouble()).toInt()
                if (pageIndex >= documentPageCount) {
                    // We have used up all of the pages.
                    break
                }
                // A pair is skipped if it overlaps a page already chosen; the loop still advances,
                // so fewer slots may be filled.
                if (!pagesToShowIndices.contains(pageIndex) &&
                    !pagesToShowIndices.contains(pageIndex + 1)
                ) {
                    addedPages += 2
                    pagesToShowIndices.add(pageIndex)
                    pagesToShowIndices.add(pageIndex + 1)
                }
            } while (addedPages + 2 <= maxThumbnails)

            // Sorting keeps the output in page order, since the last spread was added before the
            // middle pairs.
            pagesToShowIndices.sort() // Paranoia.
            return pagesToShowIndices
        }

        /**
         * Selects a range of pages to display in the thumbnail view, assumes your displays position is aligned at 0, spacing pages equally.
         *
         * @param documentPageCount The total amount of pages in this document.
         * @param maxThumbnails The maximum number of thumbnails to display.
         * @return The ordered list of which pages from the document should be displayed (pageIndex).
         */
        @JvmStatic
        fun selectPagesToShowInThumbnails(
            documentPageCount: Int,
            maxThumbnails: Int
        ): List<Int> {
            if (maxThumbnails == 0 || documentPageCount == 0) {
                return emptyList()
            }
            val pagesToShowIndices: MutableList<Int> = ArrayList(maxThumbnails)

            // When every page fits, all pages are returned and no sampling is needed.
            if (documentPageCount <= maxThumbnails) {
                // Add all the pages, in order.
                for (i in 0 until documentPageCount) {
                    pagesToShowIndices.add(i)
                }
                return pagesToShowIndices
            }

            // Make sure to allow an edge case where the user only has one thumbnail to display on the side
            // so any item would be that item, this fixes an issue with the below division
            if (maxThumbnails == 1) {
                pagesToShowIndices.add(0)
                return pagesToShowIndices
            }

            val wiggleRoom: Int = documentPageCount - 1
            // Spreads maxThumbnails-1 samples from page 0 up to the last page. Example: 11 pages
            // and 5 slots give an increment of 2.5 and pages 0, 3, 5 and 8, then page 10 is
            // appended.
            val thumbnailIncrement: Float = wiggleRoom.toFloat() / (maxThumbnails - 1)

            for (i in 0 until maxThumbnails - 1) {
                val pageIndex: Int = Math.ceil((i * thumbnailIncrement).toDouble()).toInt()
                pagesToShowIndices.add(MathUtils.clamp(pageIndex, 0, wiggleRoom)) // Paranoia.
            }

            // Always add last page, if not there.
            if (!pagesToShowIndices.contains(wiggleRoom)) {
                pagesToShowIndices.add(wiggleRoom)
            }

            return pagesToShowIndices
        }
    }
}
