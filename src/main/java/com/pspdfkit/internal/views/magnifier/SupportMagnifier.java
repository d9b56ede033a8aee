package com.pspdfkit.internal.views.magnifier;

import androidx.annotation.NonNull;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

import com.pspdfkit.internal.utilities.MathUtils;
import com.pspdfkit.internal.utilities.Preconditions;
import com.pspdfkit.internal.utilities.ViewUtils;

public class SupportMagnifier {

    static final int DEFAULT_ROUND_CORNER_RADIUS_DP = 38;

    // The default magnifier width in dp.
    static final int DEFAULT_WIDTH_DP = 100;

    // The default magnifier height in dp.
    static final int DEFAULT_HEIGHT_DP = 48;

    static final int DEFAULT_ELEVATION_DP = 4;

    // Constant offsets for the magnifier.
    private static final int OFFSET_X_DP = 0;
    /**
     * The negative value places the magnifier 42dp above the magnified point by default.
     */
    private static final int OFFSET_Y_DP = -42;

    /**
     * The default magnification factor. The factor indicates the amount of zoom.
     */
    public static final float MAGNIFICATION_FACTOR_DEFAULT = 1.25f;

    private final float halfWidth;
    private final float halfHeight;
    private final float cornerRadius;
    private final View view;
    private final Path path = new Path();
    private final RectF magnifierLocalRectBounds = new RectF();
    private final Matrix drawMatrix = new Matrix();
    private final int[] locationOnWindow = new int[2];
    private final RoundRectElevation roundRectElevation;
    private boolean showMagnifier = false;
    private int insetTop = 0;

    // Default position of Magnifier vertically from center of selection
    private float offsetY;

    // Default position of Magnifier horizontally from center of selection
    private float offsetX;

    // Zoom factor for the magnifier.
    private float magnificationFactor = MAGNIFICATION_FACTOR_DEFAULT;

    // The current location of the magnifier's center point in canvas space.
    private float centerX;
    private float centerY;

    // The paint for the content of the magnifier.
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    // Bitmap of the screenshot of full view.
    private Bitmap screenshot;

    /**
     * Construct a new magnifier for a view.
     *
     * @param view The view to magnify.
     */
    public SupportMagnifier(@NonNull View view) {
        Preconditions.requireNotNull(view, "View to magnify may not be null.");
        this.view = view;
        ViewCompat.setOnApplyWindowInsetsListener(
                view,
                (v, insets) -> {
                    DisplayCutoutCompat cutoutCompat = insets.getDisplayCutout();
                    if (cutoutCompat != null) {
                        // Cutout safe insets are used only on API 28 and later; below that the top
                        // inset stays 0.
                        insetTop = Build.VERSION.SDK_INT >= 28 ? cutoutCompat.getSafeInsetTop() : 0;
                    }
                    // The system window insets are consumed, so they are not passed on to this
                    // view's children.
                    return insets.consumeSystemWindowInsets();
                });

        final Context context = view.getContext();

        roundRectElevation = new RoundRectElevation(view);

        halfWidth = ViewUtils.dpToPx(context, DEFAULT_WIDTH_DP) / 2.0f;
        halfHeight = ViewUtils.dpToPx(context, DEFAULT_HEIGHT_DP) / 2.0f;
        offsetX = ViewUtils.dpToPx(context, OFFSET_X_DP);
        offsetY = ViewUtils.dpToPx(context, OFFSET_Y_DP);
        cornerRadius = ViewUtils.dpToPx(context, DEFAULT_ROUND_CORNER_RADIUS_DP);
    }

    private void invalidateSelf() {
        view.invalidate();
    }

    /**
     * Dismiss the magnifier.
     */
    public void dismiss() {
        showMagnifier = false;
        invalidateSelf();
    }

    /**
     * Get the top left position of the magnifier.
     *
     * @return The top left position of the magnifier.
     */
    @NonNull
    public Point getPosition() {
        // Reflects the position of the last draw and is truncated to int.
        return new Point((int) magnifierLocalRectBounds.left, (int) magnifierLocalRectBounds.top);
    }

    /**
     * Get the current magnifier width.
     *
     * @return Magnifier width.
     */
    public int getWidth() {
        // This is 0 until the magnifier has been drawn once.
        return (int) magnifierLocalRectBounds.width();
    }

    /**
     * Get magnifier horizontal offset.
     *
     * @return Default horizontal offset of magnifier rect.
     */
    public float getDefaultHorizontalOffset() {
        return offsetX;
    }

    /**
     * Set magnifier horizontal offset.
     *
     * @param offsetX horizontal offset.
     */
    public void setDefaultHorizontalOffset(float offsetX) {
        this.offsetX = offsetX;
    }

    /**
     * Get magnifier vertical offset.
     *
     * @return Default vertical offset of magnifier rect.
     */
    public float getDefaultVerticalOffset() {
        return offsetY;
    }

    /**
     * Set magnifier vertical offset.
     * @param offsetY vertical offset.
     */
    public void setDefaultVerticalOffset(float offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Set the amount of elevation for the magnifier.
     *
     * @param elevation The amount of elevation to apply in pixels.
     */
    public void setElevation(float elevation) {
        roundRectElevation.setElevation(elevation);
    }

    /**
     * Set the zoom factor of the magnifier.
     *
     * @param factor The factor to magnify the content of the magnifier with.
     */
    public void setZoom(float factor) {
        magnificationFactor = factor;
        invalidateSelf();
    }

    /**
     * Show the magnifier at the specified location.
     *
     * @param sourceX The source X coordinate to magnify. This is the center of the magnifier.
     * @param sourceY The source Y coordinate to magnify. This is the center of the magnifier.
     */
    public void show(float sourceX, float sourceY) {
        // A new screenshot is taken on every call, so content that changes after this call is not
        // reflected until the next show.
        screenshot = getScreenshot(view.getRootView());
        showMagnifier = true;
        // Truncated to whole pixels, so fractional touch positions are dropped.
        centerX = (int) sourceX;
        centerY = (int) sourceY;
        invalidateSelf();
    }

    private float sanitizePosX(float x) {
        // Keeps the magnifier rect inside the view horizontally. For example, with halfWidth 50,
        // offsetX 0 and a view 1000 wide, x is clamped to 50..950.
        return MathUtils.clamp(x, halfWidth - offsetX, view.getWidth() - halfWidth - offsetX);
    }

    /**
     * The top bound also adds the display cutout inset, so the magnifier is never drawn under a
     * notch.
     */
    private float sanitizePosY(float y) {
        return MathUtils.clamp(
                y, halfHeight - offsetY + insetTop, view.getHeight() - halfHeight - offsetY);
    }

    public void onDetachedFromWindow() {
        roundRectElevation.onDetachedFromWindow();
    }

    public void onAttachedToWindow() {
        roundRectElevation.onAttachedToWindow();
    }

    /** Draws the magnifier. */
    public void onDraw(Canvas canvas) {
        if (showMagnifier) {
            drawMagnifier(canvas);
        }
    }

    private void drawMagnifier(@NonNull final Canvas canvas) {
        // This is null when the drawing cache could not be built, and then nothing is drawn.
        if (screenshot == null) {
            return;
        }

        // Paired with the restore at the end, so the clip and translation do not leak into the
        // view's own drawing.
        canvas.save();

        final float posX = sanitizePosX(centerX);
        final float posY = sanitizePosY(centerY);

        magnifierLocalRectBounds.set(
                posX - halfWidth, posY - halfHeight, posX + halfWidth, posY + halfHeight);
        // The canvas is in scrolled content coordinates, so the rect is moved by the scroll and by
        // the offsets that place it relative to the touch point.
        magnifierLocalRectBounds.offset(
                view.getScrollX() + offsetX, view.getScrollY() + offsetY);

        // The elevation is drawn before the clip below, so the shadow outside the rounded rect is
        // not cut off.
        roundRectElevation.onDraw(
                canvas, magnifierLocalRectBounds.left, magnifierLocalRectBounds.top);

        path.reset();
        path.addRoundRect(magnifierLocalRectBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Everything drawn after this is limited to the rounded magnifier shape until the restore.
        canvas.clipPath(path);

        // Translate the canvas to the output point of the magnifier and to mirror the view content
        // under it.
        view.getLocationInWindow(locationOnWindow);
        // The screenshot is of the root view in window coordinates, so shifting by the view's
        // window location lines its pixels up with this view's content under the magnifier.
        canvas.translate(
                view.getScrollX() - locationOnWindow[0] + offsetX,
                view.getScrollY() - locationOnWindow[1] + offsetY);
        drawMatrix.reset();
        // Scaling around the source point in window coordinates keeps that point fixed, so it
        // appears at the magnifier's center while its surroundings grow by the factor.
        drawMatrix.postScale(
                magnificationFactor,
                magnificationFactor,
                centerX + locationOnWindow[0],
                centerY + locationOnWindow[1]);
        canvas.drawBitmap(screenshot, drawMatrix, bitmapPaint);

        canvas.restore();
    }

    private Bitmap getScreenshot(@NonNull final View view) {
        // In order to take the bitmap without the magnifier we hide it for a while.
        final boolean currentShowMagnifier = showMagnifier;
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        view.buildDrawingCache(true);
        showMagnifier = false;
        Bitmap bitmap = view.getDrawingCache(false);
        showMagnifier = currentShowMagnifier;
        // The result is taken before the drawing cache is disabled below, which releases the
        // cached bitmap; the result is null when no cache could be built.
        Bitmap result = bitmap != null ? Bitmap.createBitmap(bitmap) : null;
        view.setDrawingCacheEnabled(false);

        return result;
    }
}
