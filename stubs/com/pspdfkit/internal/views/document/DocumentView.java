// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.document.DocumentView (the view
// that lays out and draws a document's pages): the stand-in renderer shows no pages, so no page is
// visible and there is no content editor; its content editing listeners are kept.
package com.pspdfkit.internal.views.document;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.internal.contentediting.ContentEditor;
import com.pspdfkit.ui.special_mode.manager.ContentEditingManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DocumentView extends FrameLayout {
    private final List<ContentEditingManager.OnContentEditingModeChangeListener> modeListeners = new CopyOnWriteArrayList<>();
    private final List<ContentEditingManager.OnContentEditingContentChangeListener> contentListeners = new CopyOnWriteArrayList<>();

    private final ContentEditingManager contentEditingManager = new ContentEditingManager() {
        @Override
        public void addOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener) {
            modeListeners.add(listener);
        }

        @Override
        public void removeOnContentEditingModeChangeListener(OnContentEditingModeChangeListener listener) {
            modeListeners.remove(listener);
        }

        @Override
        public void addOnContentEditingContentChangeListener(OnContentEditingContentChangeListener listener) {
            contentListeners.add(listener);
        }

        @Override
        public void removeOnContentEditingContentChangeListener(OnContentEditingContentChangeListener listener) {
            contentListeners.remove(listener);
        }
    };

    public DocumentView(Context context) {
        super(context);
    }

    /** The indexes of the pages on screen. */
    public List<Integer> getVisiblePages() {
        return Collections.emptyList();
    }

    /** The content editor of the open document, or null when content editing is not running. */
    public ContentEditor getContentEditingHandler() {
        return null;
    }

    public ContentEditingManager getContentEditingManager() {
        return contentEditingManager;
    }

    /** The open document: none is ever opened by the stand-in. */
    public com.pspdfkit.internal.model.InternalPdfDocument getDocument() {
        return null;
    }

    /** The number of pages of the open document: none is opened, so 0. */
    public int getPageCount() {
        com.pspdfkit.internal.model.InternalPdfDocument document = getDocument();
        return document == null ? 0 : document.getPageCount();
    }

    /** The page view showing page [pageIndex], or null: the stand-in shows no pages. */
    public com.pspdfkit.internal.views.page.PageLayout getChildWithPageIndex(int pageIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            com.pspdfkit.internal.views.page.PageLayout child = getChildAt(i);
            if (child.getState() != null && child.getState().getPageIndex() == pageIndex) return child;
        }
        return null;
    }

    /** The document view's children are its page views. */
    @Override
    public com.pspdfkit.internal.views.page.PageLayout getChildAt(int index) {
        return (com.pspdfkit.internal.views.page.PageLayout) super.getChildAt(index);
    }

    /**
     * The transformation from page [pageIndex]'s PDF coordinates to this view's, written into
     * [reuse] (or a new matrix): with no page laid out it is the identity.
     */
    public android.graphics.Matrix getPdfToDocumentViewTransformation(int pageIndex, android.graphics.Matrix reuse) {
        android.graphics.Matrix matrix = reuse != null ? reuse : new android.graphics.Matrix();
        matrix.reset();
        return matrix;
    }

    /** Tells the listeners when the current page is another than last time: no listeners are kept by the stand-in. */
    public void notifyIfPageChanged(int pageIndex) {
    }

    /** Tells the listeners when the zoom changed: no listeners are kept by the stand-in. */
    public void notifyIfZoomed() {
    }

    /** Called by the layout manager once it has restored a saved view state (a LayoutManager.ViewState). */
    public void onViewStateRestored(Object viewState) {
        invalidate();
    }

    /** Whether the pages are being scrolled: the stand-in lays out no pages to scroll. */
    public boolean isScrolling() {
        return false;
    }

    /** The index of the page on screen: no page is shown, so 0. */
    public int getPage() {
        return 0;
    }

    /** Shows the next page; the stand-in shows no pages, so nothing changes. */
    public void gotoNextPage(boolean animated) {
    }

    /** Shows the previous page; the stand-in shows no pages, so nothing changes. */
    public void gotoPreviousPage(boolean animated) {
    }

    /** Scrolls so that [pdfRect] of page [pageIndex] is in view: the stand-in lays out no pages, so nothing moves. */
    public void scrollTo(android.graphics.RectF pdfRect, int pageIndex, long durationMs, boolean zoom) {
    }

    /** Redraws the pages that show these annotations: the stand-in draws no pages, so only the view is invalidated. */
    public void notifyAnnotationsHaveChanged(List<com.pspdfkit.annotations.Annotation> annotations) {
        invalidate();
    }

    /** Redraws the page that shows this annotation (see notifyAnnotationsHaveChanged). */
    public void notifyAnnotationHasChanged(com.pspdfkit.annotations.Annotation annotation) {
        notifyAnnotationsHaveChanged(Collections.singletonList(annotation));
    }

    /** Whether a special mode (annotation creation or editing, text selection, content editing) is on. */
    public boolean isInSpecialMode() {
        return interactionMode != InteractionMode.NONE;
    }

    /** What the user is doing on the pages. */
    public enum InteractionMode {
        NONE,
        ANNOTATION_CREATION,
        ANNOTATION_EDITING
    }

    private InteractionMode interactionMode = InteractionMode.NONE;
    private com.pspdfkit.ui.special_mode.controller.AnnotationTool annotationCreationTool;
    private List<com.pspdfkit.annotations.Annotation> editedAnnotations = Collections.emptyList();
    private com.pspdfkit.internal.specialMode.handler.AnnotationEditingSpecialModeHandler annotationEditingHandler;
    private com.pspdfkit.internal.annotations.clipboard.CopyPasteManager copyPasteManager;
    private final com.pspdfkit.internal.views.magnifier.MagnifierManager magnifierManager =
            new com.pspdfkit.internal.views.magnifier.MagnifierManager(this);
    private com.pspdfkit.ui.PopupToolbar activePopupToolbar;
    private String measurementPopupText;

    public InteractionMode getInteractionMode() {
        return interactionMode;
    }

    /** The handler of annotation editing mode while it is on, else null. */
    public com.pspdfkit.internal.specialMode.handler.AnnotationEditingSpecialModeHandler getAnnotationEditingHandler() {
        return annotationEditingHandler;
    }

    /** The clipboard of annotations, or null when copying is not set up for the document. */
    public com.pspdfkit.internal.annotations.clipboard.CopyPasteManager getCopyPasteManager() {
        return copyPasteManager;
    }

    public com.pspdfkit.internal.views.magnifier.MagnifierManager getMagnifierManager() {
        return magnifierManager;
    }

    /** Enters annotation editing mode on [annotations]. */
    public void enterAnnotationEditingMode(List<com.pspdfkit.annotations.Annotation> annotations) {
        interactionMode = InteractionMode.ANNOTATION_EDITING;
        editedAnnotations = annotations;
    }

    /** Enters annotation creation mode with [tool]. */
    public void enterAnnotationCreationMode(com.pspdfkit.ui.special_mode.controller.AnnotationTool tool) {
        interactionMode = InteractionMode.ANNOTATION_CREATION;
        annotationCreationTool = tool;
    }

    public boolean isAnnotationMultiSelectionActive() {
        return interactionMode == InteractionMode.ANNOTATION_CREATION
                && annotationCreationTool == com.pspdfkit.ui.special_mode.controller.AnnotationTool.ANNOTATION_MULTI_SELECTION;
    }

    /** A new popup toolbar for a page's selection. */
    public com.pspdfkit.ui.PopupToolbar createNewPopupToolbar() {
        return new com.pspdfkit.ui.PopupToolbar();
    }

    /** Shows [toolbar] over page [pageIndex] at (x, y); the stand-in keeps it as the active toolbar. */
    public void showPopupToolbar(com.pspdfkit.ui.PopupToolbar toolbar, int pageIndex, float x, float y) {
        activePopupToolbar = toolbar;
    }

    public void dismissActivePopupToolbar() {
        activePopupToolbar = null;
    }

    public void showMeasurementPopupText(String text) {
        measurementPopupText = text;
    }

    public void hideMeasurementTextPopup() {
        measurementPopupText = null;
    }
}
