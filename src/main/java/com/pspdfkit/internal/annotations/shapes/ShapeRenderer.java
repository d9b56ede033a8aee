/*
 * Renders a list of shapes into an offscreen bitmap on the renderer's own priority scheduler, then
 * publishes the bitmap and its rect on the main thread. renderDelayed cancels any pending render
 * and subscribes to render. That Single waits the given delay, draws, and stores the result
 * through applyRenderResult before the Completable completes. Disposing a pending render marks
 * untouched shapes DONE, and a later success promotes DONE shapes to RENDERED. The bitmap is
 * touched by the render thread and by callers, and drawing and recycle both hold the renderer's
 * monitor.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.utilities.DrawingUtils;
import com.pspdfkit.internal.utilities.MathUtils;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.utilities.rx.SimpleSingleObserver;
import com.pspdfkit.internal.utilities.threading.PriorityScheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithObservable;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnDispose;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ShapeRenderer implements Recyclable {
    private Bitmap bitmap;
    private final Canvas bitmapCanvas;
    private Rect renderedRect;
    private final PriorityScheduler renderScheduler;
    private final Paint paint;
    private final Paint fillPaint;
    /**
     * Set true only by applyRenderResult; cleared when a render starts and by cancelRendering.
     */
    private boolean isAvailableForDraw = false;

    private final Matrix renderMatrix = new Matrix();
    /**
     * Observer of the current render; cancelRendering disposes it, and it is set back to null on
     * success.
     */
    private Disposable renderDisposable;

    public ShapeRenderer(Paint paint, Paint paint2) {
        this.bitmap = null;
        this.renderedRect = new Rect();
        this.bitmapCanvas = new Canvas();
        this.paint = new Paint(paint);
        if (paint2 != null) {
            this.fillPaint = new Paint(paint2);
        } else {
            this.fillPaint = null;
        }
        // Each renderer owns this scheduler, and finalize shuts it down.
        this.renderScheduler = Modules.getThreading().getNewPriorityScheduler("pspdfkit-shape-render", 1);
    }

    public Completable renderDelayed(final Rect rect, List<? extends Shape> list, Matrix matrix, float f, final long delayMs) {
        final float scale = f;
        final Matrix matrix2 = matrix;
        final Rect rect2 = rect;
        final List<? extends Shape> shapes  = list;
        return new CompletableCreate(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter completableEmitter) {
                // Disposing the previous observer first means only the latest request can publish
                // a bitmap and complete.
                ShapeRenderer.this.cancelRendering();
                // With no shapes or an empty rect, render returns Single.never, so the returned
                // Completable never completes.
                Single single = ShapeRenderer.this.render(rect, shapes, matrix2, scale, delayMs);
                SimpleSingleObserver simpleSingleObserver = new SimpleSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        ShapeRenderer.this.renderDisposable = null;
                        // Completion is skipped when either side was disposed while the result was
                        // in flight.
                        if (!isDisposed() && !completableEmitter.isDisposed()) {
                            completableEmitter.onComplete();
                        }
                    }
                };
                single.subscribeWith(simpleSingleObserver);
                ShapeRenderer.this.renderDisposable = simpleSingleObserver;
            }
        });
    }

    /**
     * Called when a pending render is disposed; every shape that is neither RENDERED nor
     * IN_PROGRESS becomes DONE.
     */
    public static void markShapesDone(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Shape shape = (Shape) it.next();
            if (shape.getDrawingProgress() != Shape.DrawingProgress.RENDERED
                    && shape.getDrawingProgress() != Shape.DrawingProgress.IN_PROGRESS) {
                shape.setDrawingProgress(Shape.DrawingProgress.DONE);
            }
        }
    }

    /**
     * Runs on the main thread after a successful draw; only DONE shapes advance to RENDERED before
     * the bitmap, rect and availability flag are stored.
     */
    public static void applyRenderResult(ShapeRenderer shapeRenderer, List list, Rect rect, Bitmap bitmap2) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Shape shape = (Shape) it.next();
            if (shape.getDrawingProgress() == Shape.DrawingProgress.DONE) {
                shape.setDrawingProgress(Shape.DrawingProgress.RENDERED);
            }
        }
        shapeRenderer.bitmap = bitmap2;
        shapeRenderer.renderedRect = rect;
        shapeRenderer.isAvailableForDraw = true;
    }

    private int getRequiredSampleSize(Rect rect) {
        // Takes the larger ratio of the requested size to the clamped maximum size, per axis, and
        // rounds it up to a power of two. A ratio of 3 becomes 4, so the bitmap is a quarter of
        // the rect on each side.
        return MathUtils.ceilToPowerOf2((int) Math.max(Math.ceil((double) (((float) rect.width()) / ((float) DrawingUtils.clampImageWidthToMaximum(rect.width(), -1, null)))), Math.ceil((double) (((float) rect.height()) / ((float) DrawingUtils.clampImageHeightToMaximum(rect.height(), -1, null))))));
    }

    private Single<Bitmap> render(final Rect rect, final List<? extends Shape> list, final Matrix matrix, final float f, final long j) {
        // The requested rect is still recorded, but no bitmap is produced.
        if (list.size() == 0 || rect.isEmpty()) {
            this.renderedRect = new Rect(rect);
            return Single.never();
        }
        this.isAvailableForDraw = false;
        // The rect and the list are copied because drawing happens later on another thread.
        final Rect rect2 = new Rect(rect);
        final List<Shape> arrayList = new ArrayList<>(list);
        this.renderMatrix.set(matrix);
        // Draws on the render scheduler after the delay, then publishes the bitmap on the main thread.
        return new SingleDoOnDispose<>(new SingleDelayWithObservable<>(Single.fromCallable(new Callable<Bitmap>() {
            public Bitmap call() {
                Bitmap bitmap;
                int requiredSampleSize = ShapeRenderer.this.getRequiredSampleSize(rect2);
                int width = rect2.width() / requiredSampleSize;
                int height = rect2.height() / requiredSampleSize;
                // This locks the renderer for the whole draw, so it excludes the renderer's
                // recycle block.
                synchronized (ShapeRenderer.this) {
                    bitmap = ShapeRenderer.this.bitmap;
                // The existing bitmap is reused only when its dimensions match exactly; otherwise
                // it is recycled and replaced.
                if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    ShapeRenderer.this.bitmapCanvas.setBitmap(bitmap);
                    ShapeRenderer.this.bitmapCanvas.setMatrix(null);
                } else {
                    // A reused bitmap still holds the previous frame, so it is cleared to
                    // transparent first.
                    ShapeRenderer.this.bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    ShapeRenderer.this.bitmapCanvas.setMatrix(null);
                }
                ShapeRenderer.this.bitmapCanvas.save();
                // The canvas is scaled down by the sample size and translated, so that the rect's
                // top-left corner lands at the bitmap origin.
                if (requiredSampleSize != 1) {
                    float f = 1.0f / ((float) requiredSampleSize);
                    ShapeRenderer.this.bitmapCanvas.scale(f, f);
                }
                ShapeRenderer.this.bitmapCanvas.translate((float) (-rect2.left), (float) (-rect2.top));
                for (Shape shape : arrayList) {
                    // Shapes still being drawn interactively are left out of the cached bitmap.
                    if (shape.getDrawingProgress() != Shape.DrawingProgress.IN_PROGRESS) {
                        shape.setCurrentPageScaleAndMatrix(f, matrix);
                        shape.draw(ShapeRenderer.this.bitmapCanvas, ShapeRenderer.this.paint, ShapeRenderer.this.fillPaint);
                    }
                }
                ShapeRenderer.this.bitmapCanvas.restore();
                }
                return bitmap;
            }
        }).subscribeOn(this.renderScheduler.priority(5)), Observable.timer(j, TimeUnit.MILLISECONDS, Schedulers.computation())).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(b -> applyRenderResult(this, arrayList, rect2, b)), () -> markShapesDone((ArrayList) arrayList));
    }

    public void cancelRendering() {
        this.isAvailableForDraw = false;
        this.renderDisposable = RxJavaUtils.safelyDispose(this.renderDisposable);
    }

    @Override
    public void finalize() throws Throwable {
        this.renderScheduler.shutdown();
        super.finalize();
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public Rect getRenderedRect() {
        return this.renderedRect;
    }

    public boolean isAvailableForDraw() {
        Bitmap bitmap2;
        // The flag alone is not enough, because recycle can null or recycle the bitmap.
        return this.isAvailableForDraw && (bitmap2 = this.bitmap) != null && !bitmap2.isRecycled();
    }

    @Override
    public void recycle() {
        // Cancelling first stops new results from arriving; the lock then waits for any draw in
        // progress before the bitmap is recycled.
        cancelRendering();
        synchronized (this) {
            if (this.bitmap != null) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
        }
    }
}
