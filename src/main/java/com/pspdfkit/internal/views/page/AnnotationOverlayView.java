/*
 * Hosts the views that draw a page's annotations on top of the page, creating and recycling them
 * through the rendering coordinator. Adding and removing can be immediate or deferred to
 * onPageRendered: deferred removals wait in one list, and new views added before the page is
 * rendered stay hidden in another until that call. Layout pushes the page's PDF-to-view matrix and
 * zoom to every child. It also handles Enter-key selection, focus traversal, and a Completable
 * that finishes once every child view reports ready.
 */
package com.pspdfkit.internal.views.page;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.views.annotations.AnnotationView;
import com.pspdfkit.internal.views.annotations.AnnotationViewGroup;
import com.pspdfkit.internal.views.annotations.AnnotationViewsReadyDetector;
import com.pspdfkit.internal.views.annotations.RenderedMarkupAnnotationView;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AnnotationOverlayView extends PdfViewGroup implements Recyclable {
    /**
     * Annotations whose views are removed at the next onPageRendered; refreshAnnotation also reads
     * it to avoid creating a view for an annotation already pending removal.
     */
    private final List<Annotation> annotationsToRemoveOnRendering;
    /**
     * Annotations whose views were added invisible and are made visible at the next
     * onPageRendered.
     */
    private final List<Annotation> annotationsToShowOnRendering;
    private final PageLayout pageLayout;
    /**
     * Reused on every updateView so that a layout pass does not allocate a new Matrix.
     */
    private final Matrix pdfToViewMatrix;
    private final AnnotationRenderingCoordinator renderingCoordinator;

    public AnnotationOverlayView(PageLayout pageLayout, AnnotationRenderingCoordinator annotationRenderingCoordinator) {
        super(pageLayout.getContext());
        this.pdfToViewMatrix = new Matrix();
        this.annotationsToRemoveOnRendering = new ArrayList();
        this.annotationsToShowOnRendering = new ArrayList();
        this.pageLayout = pageLayout;
        this.renderingCoordinator = annotationRenderingCoordinator;
        // Both dimensions are MATCH_PARENT, so the overlay fills its parent.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Called from Completable.create; a checked exception is rethrown unchanged through
     * sneakyThrow.
     */
    public static void awaitChildViewsReady(AnnotationOverlayView view, CompletableEmitter emitter) {
        try {
            view.notifyWhenChildViewsReady(emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only AnnotationView children are tracked; other children do not delay completion.
     */
    private void notifyWhenChildViewsReady(CompletableEmitter emitter) throws Throwable {
        AnnotationViewsReadyDetector annotationViewsReadyDetector = new AnnotationViewsReadyDetector();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof AnnotationView) {
                annotationViewsReadyDetector.add((AnnotationView) childAt);
            }
        }
        Objects.requireNonNull(emitter);
        annotationViewsReadyDetector.onceAllViewsReady(emitter::onComplete);
    }

    /**
     * The view leaves the hierarchy before the coordinator takes it back for reuse.
     */
    private void removeAndRecycleAnnotationView(AnnotationView annotationView) {
        removeView(annotationView.asView());
        this.renderingCoordinator.recycleAnnotationView(annotationView);
    }

    /**
     * A widget that has a form element is handed to the form editor; any other annotation,
     * including a widget without one, becomes the page editor's selection.
     */
    private void selectAnnotation(Annotation annotation) {
        if (annotation instanceof WidgetAnnotation) {
            FormElement formElement = ((WidgetAnnotation) annotation).getFormElement();
            if (formElement == null) {
                this.pageLayout.getPageEditor().setSelectedAnnotations(annotation);
                return;
            } else {
                this.pageLayout.getFormEditor().onTapOnFormElement(formElement);
                return;
            }
        }
        this.pageLayout.getPageEditor().setSelectedAnnotations(annotation);
    }

    public void addAnnotations(List<? extends Annotation> list, boolean z) {
        if (list.isEmpty()) {
            return;
        }
        // Removing them from the pending-removal list first matters: otherwise refreshAnnotation
        // would see them as pending and return without creating a view.
        this.annotationsToRemoveOnRendering.removeAll(list);
        for (Annotation annotation : list) {
            refreshAnnotation(annotation, z);
        }
    }

    @Override // android.view.ViewGroup
    public void addView(View view) {
        // Rendered markup views go to index 0, so they are drawn below every other child.
        if (view instanceof RenderedMarkupAnnotationView) {
            super.addView(view, 0);
        } else {
            super.addView(view);
        }
    }

    public void disableRenderingForAnnotation(Annotation annotation) {
        this.annotationsToRemoveOnRendering.add(annotation);
    }

    @Override // android.view.ViewGroup, android.view.KeyEvent.Callback
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (super.dispatchKeyEvent(keyEvent)) {
            return true;
        }
        // Key code 66 is Android's KEYCODE_ENTER, handled only while the overlay holds focus.
        if (keyEvent.getKeyCode() == 66 && hasFocus()) {
            View focusedChild = getFocusedChild();
            if (focusedChild instanceof AnnotationView) {
                AnnotationView annotationView = (AnnotationView) focusedChild;
                // Selection happens on ACTION_UP (1), but both the down and the up event are
                // consumed while an annotation view has focus.
                if (keyEvent.getAction() == 1 && annotationView.getAnnotation() != null) {
                    selectAnnotation(annotationView.getAnnotation());
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public void enableRenderingForAnnotation(Annotation annotation) {
        this.annotationsToRemoveOnRendering.remove(annotation);
        // With false, a newly created view is added invisible and shown at the next
        // onPageRendered.
        refreshAnnotation(annotation, false);
    }

    /**
     * Detaches the view from its current parent and hands it to the caller;
     * returnAnnotationViewToOverlay can add it back later.
     */
    public AnnotationView extractAnnotationFromOverlay(Annotation annotation) {
        AnnotationView findAnnotationView = findAnnotationView(annotation);
        if (findAnnotationView != null) {
            ViewGroup parent = (ViewGroup) findAnnotationView.asView().getParent();
            if (parent != null) {
                parent.removeView(findAnnotationView.asView());
            }
            return findAnnotationView;
        }
        return null;
    }

    /**
     * Matching uses reference identity, not equals; a group child is returned when any of its
     * annotations matches.
     */
    public AnnotationView findAnnotationView(Annotation annotation) {
        if (annotation == null) {
            return null;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof AnnotationViewGroup) {
                for (Annotation annotation2 : (List<Annotation>) ((AnnotationViewGroup) childAt).getAnnotations()) {
                    if (annotation == annotation2) {
                        return (AnnotationView) childAt;
                    }
                }
            } else if (childAt instanceof AnnotationView) {
                AnnotationView annotationView = (AnnotationView) childAt;
                if (annotation == annotationView.getAnnotation()) {
                    return annotationView;
                }
            }
        }
        return null;
    }

    @Override // android.view.ViewGroup, android.view.View
    public View focusSearch(View view, int i) {
        // Direction 2 is FOCUS_FORWARD and 1 is FOCUS_BACKWARD. Moving backward from the first
        // focusable or forward from the last goes to super so focus can leave the overlay; for
        // example, with three focusables, index 2 moving forward goes to super.
        List<View> focusables = getFocusables(2);
        int indexOf = focusables.indexOf(view);
        if (indexOf == 0 && i == 1 || indexOf == focusables.size() - 1 && i == 2) {
            return super.focusSearch(view, i);
        }
        View nextFocus = FocusFinder.getInstance().findNextFocus(this, view, i);
        if (nextFocus != null) {
            return nextFocus;
        }
        return super.focusSearch(view, i);
    }

    public List<Annotation> getAnnotations() {
        // Group children contribute all of their annotations, so the result can be longer than the
        // child count.
        ArrayList arrayList = new ArrayList(getChildCount());
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof AnnotationViewGroup) {
                arrayList.addAll(((AnnotationViewGroup) childAt).getAnnotations());
            } else if (childAt instanceof AnnotationView) {
                arrayList.add(((AnnotationView) childAt).getAnnotation());
            }
        }
        return arrayList;
    }

    @Override // com.pspdfkit.internal.views.page.PdfViewGroup
    public RectF getPdfRect() {
        return this.pageLayout.getPdfRect();
    }

    @Override // com.pspdfkit.internal.views.page.PdfViewGroup
    public Matrix getPdfToViewTransformation(Matrix matrix) {
        return this.pageLayout.getPdfToViewTransformation(matrix);
    }

    @Override // com.pspdfkit.internal.views.page.PdfViewGroup
    public float getZoomScale() {
        return this.pageLayout.getZoomScale();
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean z, int i, int i10, int i11, int i12) {
        super.onLayout(z, i, i10, i11, i12);
        // Children are repositioned after every layout pass.
        updateView();
    }

    public void onPageRendered() {
        // Deferred removals are applied and cleared before the hidden views are shown.
        removeAnnotations(this.annotationsToRemoveOnRendering, true);
        this.annotationsToRemoveOnRendering.clear();
        for (Annotation annotation : this.annotationsToShowOnRendering) {
            AnnotationView findAnnotationView = findAnnotationView(annotation);
            if (findAnnotationView != null) {
                findAnnotationView.asView().setVisibility(0);
            }
        }
        this.annotationsToShowOnRendering.clear();
    }

    public Completable onceChildViewsReadyForDisplay() {
        // With no children the Completable completes at once instead of waiting on a detector with
        // nothing to track.
        return getChildCount() == 0 ? Completable.complete() : Completable.create(emitter -> awaitChildViewsReady(this, emitter));
    }

    @Override // com.pspdfkit.internal.utilities.recycler.Recyclable
    public void recycle() {
        // Each pass takes index 0, because removing the view shifts the remaining children down.
        while (getChildCount() > 0) {
            View childAt = getChildAt(0);
            if (childAt instanceof AnnotationView) {
                removeAndRecycleAnnotationView((AnnotationView) childAt);
            }
        }
        this.annotationsToRemoveOnRendering.clear();
        this.annotationsToShowOnRendering.clear();
    }

    /**
     * Returns true when a view was created but kept hidden, when the coordinator created no view,
     * or when removal was deferred; for example, a detached annotation with z false is queued and
     * yields true.
     */
    public boolean refreshAnnotation(Annotation annotation, boolean z) {
        boolean isRendered = this.renderingCoordinator.isRendered(annotation);
        boolean contains = this.annotationsToRemoveOnRendering.contains(annotation);
        if (annotation.isAttached() && (isRendered || contains)) {
            AnnotationView findAnnotationView = this.renderingCoordinator.findAnnotationView(annotation);
            // A view that the coordinator knows but that sits in another parent (such as one taken
            // out with extractAnnotationFromOverlay) is left untouched.
            if (findAnnotationView != null && findAnnotationView.asView().getParent() != this) {
                return false;
            }
            if (findAnnotationView != null) {
                findAnnotationView.refreshBoundingBox();
                findAnnotationView.refresh();
                return false;
            } else if (contains) {
                return false;
            } else {
                AnnotationView createAnnotationView = this.renderingCoordinator.createAnnotationView(annotation);
                if (createAnnotationView == null) {
                    return true;
                }
                addView(createAnnotationView.asView());
                // The page layout is asked to lay out again so that the new view gets positioned.
                this.pageLayout.requestLayout();
                if (!z) {
                    // Visibility 4 (INVISIBLE) hides the view until onPageRendered sets 0
                    // (VISIBLE).
                    createAnnotationView.asView().setVisibility(4);
                    this.annotationsToShowOnRendering.add(annotation);
                    return true;
                }
                createAnnotationView.asView().setVisibility(0);
                return false;
            }
        }
        // Reached when the annotation is detached, or is neither rendered nor pending removal;
        // removal is immediate only when z is true.
        removeAnnotations(Collections.singletonList(annotation), z);
        return !z;
    }

    public void removeAnnotations(List<? extends Annotation> list, boolean z) {
        // With z false, nothing is removed now; the views go at the next onPageRendered.
        if (!z) {
            this.annotationsToRemoveOnRendering.addAll(list);
            return;
        }
        // Iterates over a copy, so later changes to the passed list do not affect this loop.
        for (Annotation annotation : new ArrayList<>(list)) {
            AnnotationView findAnnotationView = findAnnotationView(annotation);
            if (findAnnotationView != null) {
                removeAndRecycleAnnotationView(findAnnotationView);
            }
        }
    }

    public boolean returnAnnotationViewToOverlay(AnnotationView annotationView) {
        // Re-adds the view only if no view for that annotation is present, so the overlay never
        // holds two views for one annotation.
        if (findAnnotationView(annotationView.getAnnotation()) == null) {
            addView(annotationView.asView());
            return true;
        }
        return false;
    }

    public void setAnnotations(List<Annotation> list, boolean z) {
        // Example: the overlay shows A and B and the list is B and C, so A is queued for removal
        // at the next render, B is refreshed and a view for C is created.
        List<Annotation> annotations = getAnnotations();
        annotations.removeAll(list);
        removeAnnotations(annotations, false);
        addAnnotations(list, z);
    }

    public void updateView() {
        // The transformation is computed once and shared by all children, together with the
        // current zoom scale.
        Matrix pdfToViewTransformation = getPdfToViewTransformation(this.pdfToViewMatrix);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof AnnotationView) {
                ((AnnotationView) childAt).onPageViewUpdated(pdfToViewTransformation, getZoomScale());
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
