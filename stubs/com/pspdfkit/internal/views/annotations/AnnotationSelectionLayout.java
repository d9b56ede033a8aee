// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout
// (the layout that frames the selected annotation views on a page with handles to scale, edit and
// rotate them). Plain here: it holds the selected views, the handle positions around its bounds and
// the helpers (guides, rotation) that the selection presenter drives; no handle art is drawn.
// (Replaces the earlier stand-in in stubs/, which held only ScaleHandle.)
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.theming.AnnotationSelectionViewThemeConfiguration;
import com.pspdfkit.internal.configuration.theming.AnnotationThemeConfiguration;
import com.pspdfkit.internal.views.annotations.selection.SelectionRotationHandler;
import com.pspdfkit.internal.views.page.handler.utils.AngularGuidesHelper;
import com.pspdfkit.ui.overlay.OverlayLayoutParams;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class AnnotationSelectionLayout extends FrameLayout {
    /** The handles around a selection: eight to scale it by a corner or a side, one to rotate it. */
    public enum ScaleHandle {
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT,
        CENTER_LEFT,
        CENTER_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_CENTER,
        BOTTOM_RIGHT,
        ROTATION
    }

    /** Message of selectionLayoutHandler that applies the selection's pending bounding box changes. */
    private static final int MESSAGE_APPLY_CHANGES = 1;

    private final PdfConfiguration configuration;
    private AnnotationSelectionPresenter presenter;
    private AnnotationSelectionViewThemeConfiguration annotationSelectionViewThemeConfiguration;
    private final Handler selectionLayoutHandler;
    private final SelectionRotationHandler rotationHandler;
    private final ResizeGuides resizeGuides;
    private final AngularGuidesHelper angularGuidesHelper;
    private final Map<ScaleHandle, Drawable> scaleHandleDrawables = new EnumMap<>(ScaleHandle.class);
    private final List<PointF> editHandleCenters = new ArrayList<>();
    private final Matrix pdfToViewTransformation = new Matrix();
    private final RectF pdfRect = new RectF();
    private float zoomScale = 1f;
    private int handleTouchRadius;
    private int currentEditHandlerIndex = -1;
    private boolean scaleHandleDrawablesSupportRotation = true;
    private float scaleHandleDrawableRotation;
    private float scaleHandleDrawableInitialRotation;

    public AnnotationSelectionLayout(View pageLayout, PdfConfiguration configuration, AnnotationThemeConfiguration themeConfiguration) {
        super(pageLayout.getContext());
        this.configuration = configuration;
        Context context = pageLayout.getContext();
        this.handleTouchRadius = Math.round(24 * context.getResources().getDisplayMetrics().density);
        this.selectionLayoutHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == MESSAGE_APPLY_CHANGES) {
                applyChangesToAnnotations();
                return true;
            }
            return false;
        });
        this.rotationHandler = new SelectionRotationHandler(this);
        this.resizeGuides = new ResizeGuides(this, configuration);
        this.angularGuidesHelper = new AngularGuidesHelper(context);
        setLayoutParams(new OverlayLayoutParams(new RectF(), OverlayLayoutParams.SizingMode.LAYOUT));
        setWillNotDraw(false);
        applyTheme(themeConfiguration);
    }

    public AnnotationSelectionPresenter getPresenter() { return presenter; }

    public void setPresenter(AnnotationSelectionPresenter presenter) { this.presenter = presenter; }

    public Handler getSelectionLayoutHandler() { return selectionLayoutHandler; }

    public SelectionRotationHandler getRotationHandler() { return rotationHandler; }

    public ResizeGuides getResizeGuides() { return resizeGuides; }

    public AngularGuidesHelper getAngularGuidesHelper() { return angularGuidesHelper; }

    public Map<ScaleHandle, Drawable> getScaleHandleDrawables() { return scaleHandleDrawables; }

    public List<PointF> getEditHandleCenters() { return editHandleCenters; }

    public Matrix getPdfToViewTransformation() { return pdfToViewTransformation; }

    /** The layout holds its own page rect; the presenter reads it through this view group. */
    public AnnotationSelectionLayout getPdfViewGroup() { return this; }

    /** The selection's rect in PDF coordinates. */
    public RectF getPdfRect() {
        if (super.getLayoutParams() instanceof OverlayLayoutParams) {
            pdfRect.set(((OverlayLayoutParams) getLayoutParams()).pageRect.getPageRect());
        }
        return pdfRect;
    }

    public float getZoomScale() { return zoomScale; }

    public AnnotationSelectionViewThemeConfiguration getAnnotationSelectionViewThemeConfiguration() {
        return annotationSelectionViewThemeConfiguration;
    }

    public void setAnnotationSelectionViewThemeConfiguration(AnnotationSelectionViewThemeConfiguration configuration) {
        this.annotationSelectionViewThemeConfiguration = configuration;
        invalidate();
    }

    public void applyTheme(AnnotationThemeConfiguration themeConfiguration) {
        annotationSelectionViewThemeConfiguration = new AnnotationSelectionViewThemeConfiguration(
            themeConfiguration.selectionBorderColor, themeConfiguration.selectionBorderColor);
        rotationHandler.applyTheme(handleTouchRadius / 2, scaleHandleDrawablesSupportRotation);
        invalidate();
    }

    /** The selected view at [index] among this layout's children, or null. */
    public AnnotationView<?> getSelectedAnnotationView(int index) {
        if (index < 0 || index >= getChildCount()) return null;
        View child = getChildAt(index);
        return child instanceof AnnotationView ? (AnnotationView<?>) child : null;
    }

    /** Takes the selected views out of this layout and hands them back. */
    public List<AnnotationView<?>> unwrapSelectedViews() {
        List<AnnotationView<?>> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AnnotationView) views.add((AnnotationView<?>) getChildAt(i));
        }
        removeAllViews();
        return views;
    }

    /** Writes the views' current bounding boxes to their annotations; true when a bounding box changed. */
    public boolean applyChangesToAnnotations() {
        if (presenter == null) return false;
        boolean changed = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AnnotationView) {
                AnnotationView<?> view = (AnnotationView<?>) child;
                com.pspdfkit.annotations.Annotation annotation = view.getAnnotation();
                RectF before = annotation != null ? annotation.getBoundingBox() : null;
                presenter.applyBoundingBoxChanges(view, view.getContentScaler());
                changed |= annotation != null && !before.equals(annotation.getBoundingBox());
            }
        }
        return changed;
    }

    /** True when the touch lies inside the rectangle around the selected views (multi-selection). */
    public boolean isSelectionRectangleHit(MotionEvent event) {
        RectF selection = new RectF();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            selection.union(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
        return selection.contains(event.getX() - getLeft(), event.getY() - getTop());
    }

    /** Called on a tap on the selection: the stand-in's views have no tap action of their own. */
    public void onSelectionTapped() {
    }

    /** Readies the selected views' annotations for saving; true when that changed one. The stand-in's views hold no unsaved content. */
    public boolean prepareSelectedAnnotationsForSave() {
        return false;
    }

    public boolean isHandleEnabled(Drawable handleDrawable) {
        return handleDrawable != null && handleDrawable.isVisible();
    }

    public void setScaleHandleDrawablesSupportRotation(boolean supportRotation) {
        this.scaleHandleDrawablesSupportRotation = supportRotation;
    }

    public void setScaleHandleDrawableRotation(float rotation) {
        this.scaleHandleDrawableRotation = scaleHandleDrawablesSupportRotation ? rotation : 0f;
        invalidate();
    }

    public void setScaleHandleDrawableInitialRotation(float rotation) {
        this.scaleHandleDrawableInitialRotation = rotation;
        invalidate();
    }

    public void setCurrentEditHandlerIndex(int index) {
        this.currentEditHandlerIndex = index;
        invalidate();
    }

    /** Lays the selection's rect around the union of its views' rects. */
    public void updateLayoutParams() {
        if (!(super.getLayoutParams() instanceof OverlayLayoutParams)) return;
        RectF union = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AnnotationView) {
                RectF childRect = ((AnnotationView<?>) child).getPageRect().getPageRect();
                if (union == null) union = new RectF(childRect); else union.union(childRect);
            }
        }
        if (union != null) ((OverlayLayoutParams) getLayoutParams()).pageRect.set(union);
        requestLayout();
    }

    /** Follows the page: its PDF-to-view matrix and zoom. */
    public void onPageViewUpdated(Matrix pdfToViewTransformation, float zoomScale) {
        this.pdfToViewTransformation.set(pdfToViewTransformation);
        this.zoomScale = zoomScale;
        if (super.getLayoutParams() instanceof OverlayLayoutParams) {
            ((OverlayLayoutParams) getLayoutParams()).pageRect.updateScreenRect(pdfToViewTransformation);
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AnnotationView) {
                ((AnnotationView<?>) getChildAt(i)).onPageViewUpdated(pdfToViewTransformation, zoomScale);
            }
        }
        requestLayout();
    }

    /** Places the handles again after the selection's bounds or rotation changed. */
    public void layoutHandles() {
        invalidate();
    }

    /** The bounds of [child] inside this layout, written to [reuse]. */
    public RectF getChildBoundingBox(View child, Rect reuse) {
        reuse.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        return new RectF(reuse);
    }

    /** The point of [rect] that [handle] drags (a corner or a side's middle); null for the rotation handle. */
    public static PointF getPointOnRectFromScaleHandle(RectF rect, ScaleHandle handle) {
        if (handle == null) return null;
        float cx = rect.centerX(), cy = rect.centerY();
        switch (handle) {
            case TOP_LEFT: return new PointF(rect.left, rect.top);
            case TOP_CENTER: return new PointF(cx, rect.top);
            case TOP_RIGHT: return new PointF(rect.right, rect.top);
            case CENTER_LEFT: return new PointF(rect.left, cy);
            case CENTER_RIGHT: return new PointF(rect.right, cy);
            case BOTTOM_LEFT: return new PointF(rect.left, rect.bottom);
            case BOTTOM_CENTER: return new PointF(cx, rect.bottom);
            case BOTTOM_RIGHT: return new PointF(rect.right, rect.bottom);
            default: return null;
        }
    }

    /** The selection's overlay layout params (where it sits on the page). */
    @Override
    public OverlayLayoutParams getLayoutParams() {
        return (OverlayLayoutParams) super.getLayoutParams();
    }

    /** The centre of a handle, in this layout's coordinates. */
    public Point getScaleHandleCenter(ScaleHandle handle) {
        int l = 0, t = 0, r = getWidth(), b = getHeight();
        int cx = (l + r) / 2, cy = (t + b) / 2;
        switch (handle) {
            case TOP_LEFT: return new Point(l, t);
            case TOP_CENTER: return new Point(cx, t);
            case TOP_RIGHT: return new Point(r, t);
            case CENTER_LEFT: return new Point(l, cy);
            case CENTER_RIGHT: return new Point(r, cy);
            case BOTTOM_LEFT: return new Point(l, b);
            case BOTTOM_CENTER: return new Point(cx, b);
            case BOTTOM_RIGHT: return new Point(r, b);
            default: return new Point(cx, t - handleTouchRadius * 2);
        }
    }

    /** The scale handle under the touch, or null; only looked for when [canResize]. */
    public ScaleHandle getTouchedScaleHandle(MotionEvent event, boolean canResize) {
        if (!canResize) return null;
        float x = event.getX() - getLeft(), y = event.getY() - getTop();
        for (ScaleHandle handle : ScaleHandle.values()) {
            if (handle == ScaleHandle.ROTATION && !rotationHandler.isRotationSupported()) continue;
            Point center = getScaleHandleCenter(handle);
            if (Math.hypot(center.x - x, center.y - y) <= handleTouchRadius) return handle;
        }
        return null;
    }

    /** The index of the edit handle under the touch, or -1; only looked for when [canUseEditHandles]. */
    public int getTouchedEditHandleIndex(MotionEvent event, boolean canUseEditHandles) {
        if (!canUseEditHandles) return -1;
        float x = event.getX() - getLeft(), y = event.getY() - getTop();
        for (int i = 0; i < editHandleCenters.size(); i++) {
            PointF center = editHandleCenters.get(i);
            if (Math.hypot(center.x - x, center.y - y) <= handleTouchRadius) return i;
        }
        return -1;
    }

    /** True when the touch lies on this layout. */
    public boolean isInView(MotionEvent event) {
        return event.getX() >= getLeft() && event.getX() <= getRight() && event.getY() >= getTop() && event.getY() <= getBottom();
    }
}
