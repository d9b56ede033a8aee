/*
 * Works out the unzoomed on-screen size of every page for a two-page spread layout, and decides
 * whether each page sits on the left, on the right or alone in the centre. The constructor calls
 * initPageSizes once, which fills pageSizes with one entry per page index. Each page is scaled to
 * half the screen width minus the gap, or to the full width when it stands alone. With fitToScreen
 * it is also capped by the screen height, and the shorter page of a spread then grows into any
 * width left over. getPagePosition defines the pairing, getLeftPageIndex and getSiblingPageIndex
 * derive spreads from it, and the spread width, height and taller-page queries read two pageSizes
 * entries.
 */
package com.pspdfkit.internal.views.document.manager.double_page;

import com.pspdfkit.document.PageBinding;
import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.LayoutManager;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

public abstract class DoublePageLayoutManager extends LayoutManager {
    private static final int PAGE_GAP_SIZE_DP = 8;
    protected final boolean doublePageModeOnFirstPage;
    protected final boolean fitToScreen;
    protected final int pageGapWidthPx;
    protected List<Size> pageSizes;

    public enum PagePosition {
        LEFT,
        RIGHT,
        CENTER_SINGLE
    }

    /**
     * The flags and the gap are assigned before initPageSizes runs because it reads all three,
     * along with the document and the screen size that come through the LayoutManager constructor.
     */
    public DoublePageLayoutManager(DocumentView documentView, int screenWidth, int screenHeight, float minScaleFactor, float maxScaleFactor, float initialZoomScale, int pageSpacingPx, boolean fitToScreen, boolean doublePageModeOnFirstPage, boolean doublePageModeShowPageGap, PageIndexConverter pageIndexConverter) {
        super(documentView, screenWidth, screenHeight, minScaleFactor, maxScaleFactor, initialZoomScale, pageSpacingPx, pageIndexConverter);
        this.fitToScreen = fitToScreen;
        this.doublePageModeOnFirstPage = doublePageModeOnFirstPage;
        // The gap is 8 dp in pixels only when doublePageModeShowPageGap is set; otherwise it is 0
        // and the two pages of a spread touch.
        this.pageGapWidthPx = doublePageModeShowPageGap ? ViewUtils.dpToPx(documentView.getContext(), 8) : 0;
        initPageSizes();
    }

    private void initPageSizes() {
        int realPageCount = this.document.getPageCount();
        this.pageSizes = new ArrayList<>(realPageCount);
        for (int pageIndex = 0; pageIndex < realPageCount; pageIndex++) {
            int adapterIndex = this.pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
            Size pageSize = this.document.getPageSize(pageIndex);
            float w = pageSize.width;
            float h = pageSize.height;
            // A page in a spread gets half of the width left after the gap, and a single centred
            // page gets the whole width. For example, with screenWidth 1000 and a 20 px gap, each
            // spread page gets (1000 - 20) / 2 = 490.
            int allocatedWidth = getAdapterPagePosition(adapterIndex) == PagePosition.CENTER_SINGLE ? this.screenWidth : (this.screenWidth - this.pageGapWidthPx) / 2;
            // For example, a 600x800 page with 490 px allocated and screenHeight 700 gives
            // min(0.8167, 0.875) = 0.8167, so the page becomes about 490x653. Without fitToScreen
            // the height is not checked and the page may be taller than the screen.
            float zoom = this.fitToScreen ? Math.min(allocatedWidth / w, this.screenHeight / h) : allocatedWidth / w;
            this.pageSizes.add(new Size(w * zoom, h * zoom));
        }
        int pageSizesSize;
        int i;
        if (this.fitToScreen) {
            pageSizesSize = this.pageSizes.size();
            for (i = 0; i < pageSizesSize; i++) {
                // Page 0 is always LEFT or CENTER_SINGLE, never RIGHT, so i - 1 is always the left
                // sibling of a RIGHT page.
                if (getPagePosition(i) == PagePosition.RIGHT) {
                    // Nothing is grown when the spread plus the gap already fills the screen
                    // width, or when both heights are exactly equal as floats.
                    boolean doNotNeedToIncreaseZoom = this.pageSizes.get(i - 1).width + this.pageSizes.get(i).width + ((float) this.pageGapWidthPx) >= ((float) this.screenWidth) || this.pageSizes.get(i - 1).height == this.pageSizes.get(i).height;
                    if (!doNotNeedToIncreaseZoom) {
                        // Grow the shorter page of the spread into the width its sibling leaves unused.
                        int preferredPageIndex;
                        int minimalPageIndex;
                        // The taller page keeps its size and the other one grows. Example: screen
                        // 1000, no gap, left 400x700 and right 500x400. The left page is taller,
                        // so the right page grows: lostSpace = 500 - 400 = 100, and the right page
                        // becomes 600 wide and 600 * 0.8 = 480 high.
                        if (this.pageSizes.get(i - 1).height > this.pageSizes.get(i).height) {
                            preferredPageIndex = i;
                            minimalPageIndex = i - 1;
                        } else {
                            preferredPageIndex = i - 1;
                            minimalPageIndex = i;
                        }
                        // This is the part of its half-width that the taller page leaves unused,
                        // truncated to whole pixels.
                        int lostSpace = (int) ((this.screenWidth - this.pageGapWidthPx) / 2 - this.pageSizes.get(minimalPageIndex).width);
                        float targetWidth = this.pageSizes.get(preferredPageIndex).width;
                        float targetHeight = this.pageSizes.get(preferredPageIndex).height;
                        float newHeight = (lostSpace + targetWidth) * (targetHeight / targetWidth);
                        this.pageSizes.set(preferredPageIndex, new Size(lostSpace + targetWidth, newHeight));
                    }
                }
            }
        }
    }

    public PagePosition getPagePosition(int pageIndex) {
        // When doublePageModeOnFirstPage is set, even indexes are LEFT; otherwise odd indexes are
        // LEFT. Example with 4 pages and the flag off: page 0 is CENTER_SINGLE, 1 is LEFT, 2 is
        // RIGHT, and 3 would be LEFT but becomes CENTER_SINGLE because it is the last page.
        PagePosition pagePosition = pageIndex % 2 == (this.doublePageModeOnFirstPage ? 0 : 1) ? PagePosition.LEFT : PagePosition.RIGHT;
        boolean lastPageAndPageStaysOnLeftSide = true;
        int i = 0;
        boolean firstPageAndWillStayRightSide = pageIndex == 0 && !this.doublePageModeOnFirstPage;
        // The last page is made single only when it would otherwise be a LEFT page with no
        // partner; a last page on the RIGHT keeps its position.
        if (pageIndex != this.dv.getPageCount() - 1 || pagePosition != PagePosition.LEFT) {
            lastPageAndPageStaysOnLeftSide = false;
        }
        if (firstPageAndWillStayRightSide || lastPageAndPageStaysOnLeftSide) {
            i = 1;
        }
        return i != 0 ? PagePosition.CENTER_SINGLE : pagePosition;
    }

    /**
     * RIGHT pages map to the page before them; LEFT and CENTER_SINGLE pages are their own left
     * index.
     */
    public int getLeftPageIndex(int pageIndex) {
        return getPagePosition(pageIndex) == PagePosition.RIGHT ? pageIndex - 1 : pageIndex;
    }

    /**
     * The height of the spread is the taller of its two entries, or the page's own height when it
     * is alone, truncated to an int and not yet multiplied by the zoom.
     */
    public int getDoublePageHeightUnscaled(int pageIndex) {
        int leftPageIndex = getLeftPageIndex(pageIndex);
        int rightPageIndex = getSiblingPageIndex(leftPageIndex);
        if (rightPageIndex == -1) {
            return (int) this.pageSizes.get(leftPageIndex).height;
        }
        Size leftSize = this.pageSizes.get(leftPageIndex);
        Size rightSize = this.pageSizes.get(rightPageIndex);
        return (int) Math.max(leftSize.height, rightSize.height);
    }

    /**
     * The sum of both page widths, without pageGapWidthPx; callers add the gap themselves when the
     * spread has two pages.
     */
    public int getDoublePageWidthUnscaled(int pageIndex) {
        int leftPageIndex = getLeftPageIndex(pageIndex);
        int rightPageIndex = getSiblingPageIndex(leftPageIndex);
        if (rightPageIndex == -1) {
            return (int) this.pageSizes.get(leftPageIndex).width;
        }
        Size leftSize = this.pageSizes.get(leftPageIndex);
        Size rightSize = this.pageSizes.get(rightPageIndex);
        return (int) (leftSize.width + rightSize.width);
    }

    /**
     * On a tie, and for a single page, the left index wins.
     */
    public int getTallerPageIndex(int pageIndex) {
        int leftIndex = getLeftPageIndex(pageIndex);
        int rightIndex = getSiblingPageIndex(leftIndex);
        if (rightIndex == -1 || getPageHeight(leftIndex) >= getPageHeight(rightIndex)) {
            return leftIndex;
        }
        return rightIndex;
    }

    /**
     * Documents without right-edge binding use the page-index pairing directly. Right-edge binding
     * picks LEFT or RIGHT from the parity of the adapter index and marks one end page as single,
     * in four cases set by whether the page count is even and by doublePageModeOnFirstPage.
     */
    public PagePosition getAdapterPagePosition(int adapterIndex) {
        int pageIndex = this.pageIndexConverter.getPageIndexFromAdapterIndex(adapterIndex);
        if (this.document.getPageBinding() != PageBinding.RIGHT_EDGE) {
            return getPagePosition(pageIndex);
        }
        PagePosition pagePosition;
        boolean lastPageOnRightSide;
        boolean firstPageAndWillStayRightSide;
        if (this.document.getPageCount() % 2 == 0) {
            if (this.doublePageModeOnFirstPage) {
                pagePosition = adapterIndex % 2 == 0 ? PagePosition.LEFT : PagePosition.RIGHT;
                lastPageOnRightSide = false;
                firstPageAndWillStayRightSide = false;
            } else {
                if (adapterIndex % 2 == 1) {
                    pagePosition = PagePosition.LEFT;
                } else {
                    pagePosition = PagePosition.RIGHT;
                }
                firstPageAndWillStayRightSide = pageIndex == 0;
                lastPageOnRightSide = pageIndex == this.dv.getPageCount() - 1;
            }
        } else if (this.doublePageModeOnFirstPage) {
            if (adapterIndex % 2 == 1) {
                pagePosition = PagePosition.LEFT;
            } else {
                pagePosition = PagePosition.RIGHT;
            }
            boolean pageNo = pageIndex == this.dv.getPageCount() - 1;
            firstPageAndWillStayRightSide = false;
            lastPageOnRightSide = pageNo;
        } else {
            if (adapterIndex % 2 == 0) {
                pagePosition = PagePosition.LEFT;
            } else {
                pagePosition = PagePosition.RIGHT;
            }
            boolean pageNo = pageIndex == 0;
            firstPageAndWillStayRightSide = pageNo;
            lastPageOnRightSide = false;
        }
        // In the right-edge branches, at most one of the two flags is set, and it turns the chosen
        // side into CENTER_SINGLE.
        return firstPageAndWillStayRightSide || lastPageOnRightSide ? PagePosition.CENTER_SINGLE : pagePosition;
    }

    /**
     * Same mapping as getLeftPageIndex, but it works on adapter indexes through
     * getAdapterPagePosition.
     */
    public int getLeftAdapterIndex(int adapterIndex) {
        return getAdapterPagePosition(adapterIndex) == PagePosition.RIGHT ? adapterIndex - 1 : adapterIndex;
    }

    /**
     * True for CENTER_SINGLE pages and also for the index -1.
     */
    public boolean isPageSingle(int pageIndex) {
        return getSiblingPageIndex(pageIndex) == -1;
    }

    @Override
    public int getSiblingPageIndex(int pageIndex) {
        // An input of -1 and CENTER_SINGLE pages both yield -1, which the spread size methods
        // treat as "no right partner".
        if (pageIndex != -1) {
            if (getPagePosition(pageIndex) == PagePosition.LEFT) {
                return pageIndex + 1;
            }
            if (getPagePosition(pageIndex) == PagePosition.RIGHT) {
                return pageIndex - 1;
            }
        }
        return -1;
    }
}
