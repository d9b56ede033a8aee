// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.subview.LowResSubview
// (the part of a page view that draws the whole page at low resolution under the detail tiles).
// The stand-in renders the bound page once through the page renderer at the view's size and
// draws that bitmap.
package com.pspdfkit.internal.views.page.subview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Size;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;
import com.pspdfkit.internal.rendering.PageRenderer;
import com.pspdfkit.internal.rendering.options.InternalPageRenderConfig;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.PageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class LowResSubview extends PageView.Subview {
    private final PdfConfiguration configuration;
    private Bitmap bitmap;
    private boolean readyForDisplay;
    private Disposable renderDisposable;

    public LowResSubview(PageView pageView, PdfConfiguration configuration) {
        super(pageView);
        this.configuration = configuration;
    }

    @Override
    public void bind(PageLayout.State pageState) {
        super.bind(pageState);
        bitmap = null;
        readyForDisplay = false;
    }

    public boolean hasRendered() {
        return bitmap != null;
    }

    /** Whether the page still needs its low-resolution image. */
    public boolean needsRendering() {
        return state != null && bitmap == null && renderDisposable == null;
    }

    /** Called once the page's annotations are ready, so the page may show. */
    public void onPageReadyForDisplay() {
        readyForDisplay = true;
        pageView.invalidate();
    }

    /** Renders the page at the view's size. */
    public void render() {
        if (state == null || state.getDocument() == null || pageView.getWidth() <= 0 || pageView.getHeight() <= 0) return;
        if (renderDisposable != null) renderDisposable.dispose();
        PageRenderConfiguration userOptions = state.getPageRenderConfiguration() != null
                ? state.getPageRenderConfiguration() : new PageRenderConfiguration();
        InternalPageRenderConfig config = InternalPageRenderConfig.fromUserConfiguration(state.getDocument(), state.getPageIndex(),
                new Size(pageView.getWidth(), pageView.getHeight()), userOptions);
        renderDisposable = PageRenderer.renderPageRegion(config)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rendered -> {
                    renderDisposable = null;
                    bitmap = rendered;
                    pageView.onSubviewRendered(PageView.RenderType.LowRes);
                    pageView.invalidate();
                }, error -> renderDisposable = null);
    }

    /** Draws the page image; false while there is none, so nothing is drawn over an empty page. */
    @Override
    public boolean draw(Canvas canvas) {
        if (bitmap == null) {
            canvas.drawColor(Color.WHITE);
            return false;
        }
        canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, pageView.getWidth(), pageView.getHeight()), null);
        return true;
    }

    @Override
    public void updateView() {
        pageView.invalidate();
    }

    @Override
    public void recycle() {
        super.recycle();
        if (renderDisposable != null) renderDisposable.dispose();
        renderDisposable = null;
        bitmap = null;
        readyForDisplay = false;
    }
}
