/*
 * Draws outlines around the text rectangles of the page a PageView is bound to. loadTextBlocks
 * reads the rectangles from the document off the main thread, wraps each in a TextBlock, and on
 * the main thread stores them, converts them to view coordinates and asks for a redraw. updateView
 * reconverts every block when the page view's PDF-to-view transformation changes, and draw strokes
 * each converted rectangle. Starting a new load or recycling disposes any pending load and empties
 * the list.
 */
package com.pspdfkit.internal.views.page.subview;

import io.reactivex.rxjava3.disposables.Disposable;


import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;


import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class TextBlocksSubview extends PageView.Subview {
    private static final String LOG_TAG = "PSPDF.TextBlocksSubview";
    /**
     * Shared by every instance; the static block makes it stroke-only, so blocks are outlined, not
     * filled.
     */
    private static final Paint debugPaint = new Paint();
    private Matrix pageToViewMatrix = new Matrix();
    /**
     * Replaced wholesale by applyTextBlocks and cleared on a new load, a load error or recycle.
     */
    private List<TextBlock> pageTextBlocks = new ArrayList();
    private Disposable textBlocksDisposable;

    public TextBlocksSubview(PageView pageView) {
        super(pageView);
    }

    /**
     * These static dispatchers let the callback objects reach private methods; any throwable is
     * rethrown as is, not wrapped.
     */
    public static void dispatchApplyTextBlocks(TextBlocksSubview subview, List list) {
        try {
            subview.applyTextBlocks(list);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void dispatchReportLoadError(TextBlocksSubview subview, Throwable e) {
        try {
            subview.reportLoadError(e);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static List dispatchConvertTextRects(TextBlocksSubview subview, List list) {
        try {
            return subview.convertTextRects(list);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the PDF-space rectangle fixed and reuses one view-space rectangle, which updateView
     * overwrites in place.
     */
    public class TextBlock {
        private final RectF pageTextBlock;
        private final RectF pageTextBlockDrawRect;

        public TextBlock(RectF rectF) {
            this.pageTextBlock = rectF;
            this.pageTextBlockDrawRect = new RectF();
        }

        /**
         * Reads the outer view's current matrix, so it must run again whenever that matrix is
         * replaced.
         */
        private void updateView() {
            TransformationUtils.convertPdfRectToViewRect(this.pageTextBlock, this.pageTextBlockDrawRect, TextBlocksSubview.this.pageToViewMatrix);
        }

        private void draw(Canvas canvas) {
            canvas.drawRect(this.pageTextBlockDrawRect, TextBlocksSubview.debugPaint);
        }
    }

    /**
     * One TextBlock per rectangle, in input order; an empty list gives no blocks, and draw then
     * returns false.
     */
    private List<TextBlock> convertTextRects(List<RectF> list) throws Throwable {
        ArrayList arrayList = new ArrayList();
        Iterator<RectF> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new TextBlock(it.next()));
        }
        return arrayList;
    }

    public static Single<List<RectF>> fetchPageTextRects(InternalPdfDocument internalPdfDocument, int i) {
        try {
            return loadPageTextRects(internalPdfDocument, i);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs on the main thread; the draw rectangles are converted before postInvalidateOnAnimation
     * so the next frame does not draw stale coordinates.
     */
    private void applyTextBlocks(List<TextBlock> list) throws Throwable {
        this.pageTextBlocks = list;
        updateView();
        this.pageView.postInvalidateOnAnimation();
    }

    /**
     * The error is only logged; the view is left with no blocks rather than a partial list.
     */
    private void reportLoadError(Throwable th) throws Throwable {
        PdfLog.e(LOG_TAG, th, "Could not load text information of a page.", new Object[0]);
        this.pageTextBlocks.clear();
    }

    @Override // com.pspdfkit.internal.views.page.PageView.Subview
    public boolean draw(Canvas canvas) {
        // Returning false tells the caller this subview drew nothing.
        if (this.pageTextBlocks.isEmpty()) {
            return false;
        }
        Iterator<TextBlock> it = this.pageTextBlocks.iterator();
        while (it.hasNext()) {
            it.next().draw(canvas);
        }
        return true;
    }

    /**
     * Needs a bound state for the document and page index. The old subscription is disposed first
     * so that an earlier, slower load cannot replace the results of this one.
     */
    public void loadTextBlocks() {
        if (this.state == null) {
            throw new IllegalStateException("Trying to load text blocks in TextBlocksSubview while the State is not initialized, meaning that the view was never bound to the page, or already recycled.");
        }
        this.pageTextBlocks.clear();
        RxJavaUtils.safelyDispose(this.textBlocksDisposable);
        // map sits before observeOn, so the TextBlock conversion also runs on the metadata
        // scheduler; only the success and error callbacks run on the main thread.
        this.textBlocksDisposable = getPageTextBlocks(this.state.getDocument(), this.state.getPageIndex()).map(new TextBlocksSubviewCallback(this, 0))
                .subscribeOn(this.state.getDocument().getMetadataScheduler(3)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextBlocksSubviewCallback(this, 1), new TextBlocksSubviewCallback(this, 2));
    }

    @Override // com.pspdfkit.internal.views.page.PageView.Subview
    public void recycle() {
        super.recycle();
        // Disposing before clearing stops a pending load from filling the list again after
        // recycle.
        this.textBlocksDisposable = RxJavaUtils.safelyDispose(this.textBlocksDisposable);
        this.pageTextBlocks.clear();
    }

    @Override // com.pspdfkit.internal.views.page.PageView.Subview
    public void updateView() {
        // With no blocks the matrix is not fetched; applyTextBlocks calls this again once blocks
        // arrive.
        if (this.pageTextBlocks.isEmpty()) {
            return;
        }
        Matrix pdfToPageViewTransformation = this.pageView.getPdfToPageViewTransformation();
        this.pageToViewMatrix = pdfToPageViewTransformation;
        Iterator<TextBlock> it = this.pageTextBlocks.iterator();
        while (it.hasNext()) {
            it.next().updateView();
        }
    }

    private static Single<List<RectF>> loadPageTextRects(InternalPdfDocument internalPdfDocument, int i) throws Throwable {
        // The document is queried at call time, which is why getPageTextBlocks defers this call.
        return Single.just(internalPdfDocument.getPageTextRects(i));
    }

    private static Single<List<RectF>> getPageTextBlocks(InternalPdfDocument internalPdfDocument, int i) {
        // defer postpones the query until subscription, so it runs on the scheduler given to
        // subscribeOn instead of the caller's thread.
        return Single.defer(() -> fetchPageTextRects(internalPdfDocument, i));
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable is thrown; the return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setColor(-65536);
    }
}
