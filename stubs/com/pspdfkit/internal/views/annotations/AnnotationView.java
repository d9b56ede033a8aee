// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.AnnotationView
// (a view that shows one annotation over a page: the page's overlay and selection layouts hold
// these). Members are the ones the project's files call.
package com.pspdfkit.internal.views.annotations;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.ui.overlay.OverlayLayoutParams;
import com.pspdfkit.utils.PageRect;

public interface AnnotationView<T extends Annotation> extends Recyclable {
    View asView();

    T getAnnotation();

    void setAnnotation(T annotation);

    /** The rect of the view on the page, from its overlay layout params. */
    default PageRect getPageRect() {
        return ((OverlayLayoutParams) asView().getLayoutParams()).pageRect;
    }

    /** Bytes the view holds (rendered bitmaps); counted against the overlay memory limit. */
    default int getApproximateMemoryUsage() { return 0; }

    /** Scales the view's content when its bounding box is resized; null when it has none. */
    default AnnotationContentScaler getContentScaler() { return null; }

    default boolean isEditable() { return true; }

    /** True when the view takes text input with the soft keyboard (once [annotationCreated], when new). */
    default boolean hasSoftKeyboard(boolean annotationCreated) { return false; }

    /** Called after the selection moved by [offset]; true when the view refreshed itself. */
    default boolean onSelectionChanged(RectF offset) { return false; }

    default void onExitSelectionMode() {}

    /** True when the view entered its writing mode (text editing). */
    default boolean onEnterWritingMode() { return false; }

    default void onExitWritingMode() {}

    default void onPageViewUpdated(Matrix pdfToViewTransformation, float currentZoomScale) {}

    default void refresh() {}

    default void refreshBoundingBox() {}

    @Override
    default void recycle() {}
}
