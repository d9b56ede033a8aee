// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.PageLayout (the view
// of one page inside the document view, holding the page view, its annotation views and editor).
// The stand-in renders no page: it keeps which page of which document it shows at which zoom,
// which annotations the renderer leaves out, and the parts that its page views ask it for.
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

public class PageLayout extends FrameLayout {
    /** What the page view shows: the page of a document, its size at zoom 1, the zoom, and what the renderer leaves out. */
    public static class State {
        private final int pageIndex;
        private InternalPdfDocument document;
        private Size unscaledPageLayoutSize = new Size(0f, 0f);
        private float zoom = 1f;
        private PageRenderConfiguration pageRenderConfiguration;
        private boolean dontRenderText;
        private boolean redactionPreviewEnabled;
        private final List<Annotation> rendererExcludedAnnotations = new ArrayList<>();
        private final List<AnnotationType> rendererExcludedAnnotationTypes = new ArrayList<>();

        public State(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public State(InternalPdfDocument document, int pageIndex, Size unscaledPageLayoutSize,
                     PageRenderConfiguration pageRenderConfiguration) {
            this.pageIndex = pageIndex;
            this.document = document;
            this.unscaledPageLayoutSize = unscaledPageLayoutSize;
            this.pageRenderConfiguration = pageRenderConfiguration;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public InternalPdfDocument getDocument() {
            return document;
        }

        public Size getUnscaledPageLayoutSize() {
            return unscaledPageLayoutSize;
        }

        public float getZoom() {
            return zoom;
        }

        public void setZoom(float zoom) {
            this.zoom = zoom;
        }

        public PageRenderConfiguration getPageRenderConfiguration() {
            return pageRenderConfiguration;
        }

        public boolean getDontRenderText() {
            return dontRenderText;
        }

        public boolean isRedactionPreviewEnabled() {
            return redactionPreviewEnabled;
        }

        public List<Annotation> getRendererExcludedAnnotations() {
            return rendererExcludedAnnotations;
        }

        public List<AnnotationType> getRendererExcludedAnnotationTypes() {
            return rendererExcludedAnnotationTypes;
        }

        public boolean isAnnotationExcludedFromRendering(Annotation annotation) {
            return rendererExcludedAnnotations.contains(annotation);
        }

        public void disableRenderingForAnnotation(Annotation annotation) {
            if (!rendererExcludedAnnotations.contains(annotation)) rendererExcludedAnnotations.add(annotation);
        }

        public void enableRenderingForAnnotation(Annotation annotation) {
            rendererExcludedAnnotations.remove(annotation);
        }

        public void disableRenderingForAnnotationType(AnnotationType type) {
            if (!rendererExcludedAnnotationTypes.contains(type)) rendererExcludedAnnotationTypes.add(type);
        }

        public void enableRenderingForAnnotationType(AnnotationType type) {
            rendererExcludedAnnotationTypes.remove(type);
        }
    }

    /** Opens the editor of a form element the user tapped. The stand-in has no form editor views: a tap changes nothing. */
    public static class FormEditor {
        public void onTapOnFormElement(FormElement formElement) {
        }
    }

    private State state;
    private final FormEditor formEditor = new FormEditor();
    private PdfConfiguration pdfConfiguration;
    private PageEditor pageEditor;
    private AnnotationRenderingCoordinator annotationRenderingCoordinator;
    private MediaPlayer mediaPlayer;

    public PageLayout(Context context) {
        super(context);
    }

    /** Binds the view to a page. */
    public void setState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public boolean hasState() {
        return state != null;
    }

    /** Sets the configuration this layout hands to its page views. */
    public void setPdfConfiguration(PdfConfiguration pdfConfiguration) {
        this.pdfConfiguration = pdfConfiguration;
    }

    public PdfConfiguration getPdfConfiguration() {
        return pdfConfiguration;
    }

    /** The editor of this page's annotation selection; the stand-in renders no page, so none is made for it. */
    public PageEditor getPageEditor() {
        return pageEditor;
    }

    /** What draws this page's annotations; the stand-in renders no page, so none is made for it. */
    public AnnotationRenderingCoordinator getAnnotationRenderingCoordinator() {
        return annotationRenderingCoordinator;
    }

    /** What plays this page's media (screen and rich media annotations); the stand-in renders no page, so none is made for it. */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public FormEditor getFormEditor() {
        return formEditor;
    }

    /** The document view holding this page, or null when it is not in one. */
    public DocumentView getParentView() {
        return getParent() instanceof DocumentView ? (DocumentView) getParent() : null;
    }

    public float getZoomScale() {
        return state != null ? state.getZoom() : 1f;
    }

    /** The page at zoom 1 scaled by the zoom, in this view's coordinates (PDF's y axis points up). */
    public Matrix getPdfToViewTransformation(Matrix reuse) {
        Matrix matrix = reuse != null ? reuse : new Matrix();
        matrix.reset();
        if (state != null) {
            float zoom = state.getZoom();
            matrix.setScale(zoom, -zoom);
            matrix.postTranslate(0f, state.getUnscaledPageLayoutSize().height * zoom);
        }
        return matrix;
    }

    /** The part of this view that is on screen. */
    public Rect getLocalVisibleRect() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        return rect;
    }

    public boolean isPageVisibleToUser() {
        return getLocalVisibleRect(new Rect());
    }

    /** The visible part of the page in PDF coordinates. */
    public RectF getPdfRect() {
        RectF rect = new RectF(getLocalVisibleRect());
        Matrix viewToPdf = new Matrix();
        getPdfToViewTransformation(null).invert(viewToPdf);
        viewToPdf.mapRect(rect);
        return rect;
    }

    /** Scrolls the document so that [pdfRect] of this page is in view. */
    public void ensurePDFRectVisible(RectF pdfRect, boolean animated) {
        DocumentView documentView = getParentView();
        if (documentView != null && state != null) {
            documentView.scrollTo(pdfRect, state.getPageIndex(), animated ? 200L : 0L, false);
        }
    }

    /** Redraws the page. The stand-in renders no bitmap, so no render is reported to the listener. */
    public void refreshRendering(PageView.OnPageRenderedListener listener) {
        refreshRendering(false, listener);
    }

    public void refreshRendering(boolean alsoHighRes, PageView.OnPageRenderedListener listener) {
        invalidate();
    }

    /** Called once the annotation overlay holds the page's annotations. */
    public void onAnnotationOverlayReady() {
        invalidate();
    }

    /** The bounds of the text block under the point (x, y) of this view, or null: no text is rendered here. */
    public RectF getPageTextBlock(float x, float y) {
        return null;
    }
}
