package com.pspdfkit.internal.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.utils.EdgeInsets;

import java.io.ByteArrayOutputStream;

/**
 * Common rectangle utilities.
 */
@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public final class DrawingUtils {

    public static final int MAX_NOT_SET = -1;

    public static int clampImageHeightToMaximum(final int height, final int templateHeight, final Rect boundingBox) {
        // Template sizes of 30000 or more are treated the same as "not set".
        if (templateHeight == DrawingUtils.MAX_NOT_SET || templateHeight >= 30000) {
            // No usable template size, so cap to 2048 or, for large bounding boxes, 4096 pixels.
            if (boundingBox != null && Math.max(boundingBox.width(), boundingBox.height()) > 2048) {
                return Math.min(4096, height);
            } else {
                return Math.min(2048, height);
            }
        } else {
            return Math.min(templateHeight, height);
        }
    }

    public static int clampImageWidthToMaximum(final int width, final int templateWidth, final Rect boundingBox) {
        if (templateWidth == DrawingUtils.MAX_NOT_SET || templateWidth >= 30000) {
            // No usable template size, so cap to 2048 or, for large bounding boxes, 4096 pixels.
            if (boundingBox != null && Math.max(boundingBox.width(), boundingBox.height()) > 2048) {
                return Math.min(4096, width);
            } else {
                return Math.min(2048, width);
            }
        } else {
            return Math.min(templateWidth, width);
        }
    }

    /**
     * Will make sure that {@param pdfRect} fits into if by scaling or moving the container rectangle so it doesn't exceed the bounds of the rect and is portrayed centered in the PDF space.
     *
     * @param pdfRect The rectangle that we're clamping to rect and checking for validity
     * @param rect    The rectangle to which the {@param pdfRect} needs to be clipped to. Will be clipped so that if {@param pdfRect} is smaller then rect it won't get offset outside of it.
     */
    public static void clampPdfRectToRect(final RectF pdfRect, final RectF rect) {
        final float width = pdfRect.width();
        final float rectWidth = rect.width();

        // PDF rect horizontal logic: a rect that fits is shifted, not resized, so its width is
        // kept. The left check runs before the right check.
        if (width <= rectWidth) {
            if (pdfRect.left < rect.left) {
                // The pdf <x> value is left of the rectangle so move it right.
                final float difference = rect.left - pdfRect.left;
                pdfRect.left = rect.left;
                pdfRect.right += difference;
            }

            if (pdfRect.right > rect.right) {
                // The pdf <x> value is right of the rectangle so move it left.
                final float difference = pdfRect.right - rect.right;
                pdfRect.right = rect.right;
                pdfRect.left -= difference;
            }
        } else {
            // pdf rect is bigger then the visible document area.
            pdfRect.left = -(width - rect.width()) / 2.f;
            pdfRect.right = (width - rect.width()) / 2.f + rect.width();
        }

        // PDF rects have top > bottom, so height is computed as top - bottom instead of with
        // RectF.height(), which would be negative here.
        final float height = pdfRect.top - pdfRect.bottom;
        final float rectHeight = rect.top - rect.bottom;
        if (height <= rectHeight) {
            // The <x value is top of the rectangle in PDF is inverted.
            if (pdfRect.top > rect.top) {
                // The pdf <x> value is top of the rectangle so move it bottom.
                final float difference = pdfRect.top - rect.top;
                pdfRect.top = rect.top;
                pdfRect.bottom -= difference;
            }

            if (pdfRect.bottom < rect.bottom) {
                // The pdf <x> value is bottom of the rectangle so move it top.
                final float difference = rect.bottom - pdfRect.bottom;
                pdfRect.bottom = rect.bottom;
                pdfRect.top += difference;
            }
        } else {
            // pdf rect is bigger then the visible document area.
            pdfRect.top = rectHeight + (height - rectHeight) / 2.f;
            pdfRect.bottom = -(height - rectHeight) / 2.f;
        }
    }

    /**
     * Will make sure that {@param pdfRect} fits into if by scaling or moving the container rectangle so it doesn't exceed the bounds of the rect and is portrayed centered in the screen space.
     *
     * @param pdfRect The rectangle that we're clamping to rect and checking for validity
     * @param rect    The rectangle to which the {@param pdfRect} needs to be clipped to. Will be clipped so that if {@param pdfRect} is smaller then rect it won't get offset outside of it.
     */
    public static void clampScreenRectToRect(final RectF pdfRect, final RectF rect) {
        final float width = pdfRect.width();
        final float rectWidth = rect.width();

        if (width <= rectWidth) {
            if (pdfRect.left < rect.left) {
                // The <x> value is left of the rectangle so move it right.
                final float difference = rect.left - pdfRect.left;
                pdfRect.left = rect.left;
                pdfRect.right += difference;
            }

            if (pdfRect.right > rect.right) {
                // The <x> value is right of the rectangle so move it left.
                final float difference = pdfRect.right - rect.right;
                pdfRect.right = rect.right;
                pdfRect.left -= difference;
            }
        } else {
            // The rect is bigger then the visible document area.
            pdfRect.left = -(width - rect.width()) / 2.f;
            pdfRect.right = (width - rect.width()) / 2.f + rect.width();
        }

        final float height = pdfRect.height();
        final float rectHeight = rect.height();
        if (height <= rectHeight) {
            // Screen coordinates have top < bottom, which is the opposite of the PDF variant
            // above.
            if (pdfRect.top < rect.top) {
                // The <y> value is above the rectangle so move it down.
                final float difference = rect.top - pdfRect.top;
                pdfRect.top = rect.top;
                pdfRect.bottom += difference;
            }

            if (pdfRect.bottom > rect.bottom) {
                // The <y> value is below the rectangle so move it up.
                final float difference = pdfRect.bottom - rect.bottom;
                pdfRect.bottom = rect.bottom;
                pdfRect.top -= difference;
            }
        } else {
            // The screen space rect is bigger than the visible area, center it around it.
            pdfRect.top = -(height - rect.height()) / 2.f;
            pdfRect.bottom = (height - rect.height()) / 2.f + rect.height();
        }
    }

    public static RectF createPdfRectAroundPoint(final float x, final float y, final float width, final float height) {
        // The PDF y axis points up, so top = y + h/2 and bottom = y - h/2.
        return new RectF(x - width / 2.f, y + height / 2.f, x + width / 2.f, y - height / 2.f);
    }

    public static Bitmap decodeBase64Image(final String data) {
        final byte[] decodedString = Base64.decode(data, 0);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    public static void drawCenteredTextOnCanvas(final Canvas canvas, final Paint textPaint, final String text) {
        final Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // drawText takes the baseline y, so the baseline goes half the text height below the
        // centre; text with descenders sits slightly low. Integer division truncates odd sizes.
        canvas.drawText(text, canvas.getWidth() / 2 - textBounds.width() / 2, canvas.getHeight() / 2 + textBounds.height() / 2, textPaint);
    }

    public static Bitmap drawableToBitmap(final Drawable drawable) {
        Bitmap bitmap;

        // An existing bitmap is returned as is and, if mutable, redrawn into itself. The caller may
        // receive the drawable's own bitmap, not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable)drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
            if (!bitmap.isMutable()) {
                return bitmap;
            }
        } else {
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            } else {
                // Without a valid intrinsic size, generate a tiny bitmap.
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
        }

        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static String encodeBase64Image(final Bitmap b) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), android.util.Base64.DEFAULT);
    }

    /**
     * Fits a PDF rectangle into another PDF rectangle, keeping its aspect ratio and centering it.
     *
     * @param targetRect    The target rectangle.
     * @param rectToFit     The rectangle to fit in the target rectangle.
     * @param allowTaperOff if this is false, a rectangle that is smaller than the target is returned unscaled.
     * @return The computed fit rectangle.
     */
    public static RectF fitPdfRectInPdfRect(final RectF targetRect, final RectF rectToFit, final boolean allowTaperOff) {
        final float fitWidth = rectToFit.width();
        // PDF rects report a negative RectF.height(), so the height is negated to become positive.
        final float fitHeight = getPdfRectHeight(rectToFit);
        final float targetWidth = targetRect.width();
        final float targetHeight = getPdfRectHeight(targetRect);

        // Both sides must be strictly smaller to skip scaling. Equal sizes still scale, with a
        // factor of 1.
        if (!allowTaperOff && fitWidth < targetWidth && fitHeight < targetHeight) {
            // The rectangle already fits in the target rectangle.
            return new RectF(rectToFit);
        }

        final float scale;
        // Aspect-fit example: fitting 200x100 into a 100x100 target gives scale 0.5, which yields
        // 100x50 centered with a 25-unit vertical margin.
        if (fitWidth / fitHeight >= targetWidth / targetHeight) {
            // The rectangle is relatively wider than the target, so scale by width.
            scale = targetWidth / fitWidth;
        } else {
            // The rectangle is relatively taller than the target, so scale by height.
            scale = targetHeight / fitHeight;
        }

        final float newWidth = fitWidth * scale;
        final float newHeight = fitHeight * scale;
        final float left = (targetWidth - newWidth) / 2.0f + targetRect.left;
        // Centering moves downward from targetRect.top because PDF y decreases going down.
        final float top = targetRect.top - (targetHeight - newHeight) / 2.0f;
        return new RectF(left, top, left + newWidth, top - newHeight);
    }

    public static Rect fitRectInRect(Rect target, Rect rect) {
        if (rect.width() < target.width() && rect.height() < target.height()) {
            // The target rectangle is bigger than the new image.
            return new Rect(rect);
        }

        final float scale;
        if (rect.width() / (float)rect.height() >= target.width() / (float)target.height()) {
            // The rectangle is relatively wider than the target, so scale by width.
            scale = target.width() / (float)rect.width();
        } else {
            // The rectangle is relatively taller than the target, so scale by height.
            scale = target.height() / (float)rect.height();
        }

        // Truncating to int can make the fitted rect one pixel smaller than the target.
        final int newWidth = (int)(rect.width() * scale);
        final int newHeight = (int)(rect.height() * scale);
        final int left = (int)((target.width() - newWidth) / 2.0f + target.left);
        // Screen coordinates grow downward, so the vertical margin is added to target.top. This
        // differs from the PDF variant.
        final int top = (int)((target.height() - newHeight) / 2.0f + target.top);
        return new Rect(left, top, left + newWidth, top + newHeight);
    }

    @Nullable
    public static ColorFilter getColorFilter(final boolean grayscale, final boolean invertColors) {
        if (!grayscale && !invertColors) {
            return null;
        }

        return new ColorMatrixColorFilter(getColorMatrix(grayscale, invertColors));
    }

    public static ColorMatrix getColorMatrix(final boolean grayscale, final boolean invertColors) {
        if (grayscale && invertColors) {
            return getInvertGrayscaleColorMatrix();
        } else if (invertColors) {
            return getInvertColorMatrix();
        } else if (grayscale) {
            return getGrayscaleColorMatrix();
        } else {
            return new ColorMatrix();
        }
    }

    public static ColorMatrix getGrayscaleColorMatrix() {
        // Luminance weights of 0.3, 0.59 and 0.11 sum to 1, so white stays white. Alpha passes
        // through unchanged.
        return new ColorMatrix(new float[] {
                .3f, .59f, .11f, 0, 0,
                .3f, .59f, .11f, 0, 0,
                .3f, .59f, .11f, 0, 0,
                0, 0, 0, 1, 0,
        });
    }

    private static ColorMatrix getInvertColorMatrix() {
        return new ColorMatrix(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0,
        });
    }

    private static ColorMatrix getInvertGrayscaleColorMatrix() {
        return new ColorMatrix(new float[] {
                -.3f, -.59f, -.11f, 0, 255,
                -.3f, -.59f, -.11f, 0, 255,
                -.3f, -.59f, -.11f, 0, 255,
                0, 0, 0, 1, 0,
        });
    }

    private static float getPdfRectHeight(final RectF pdfRect) {
        return -pdfRect.height();
    }

    public static PointF getRectCenter(final RectF inputRect) {
        return new PointF(inputRect.centerX(), inputRect.centerY());
    }

    public static int grayscaleColor(final int color) {
        final int a = Color.alpha(color);
        final int r = Color.red(color);
        final int g = Color.green(color);
        final int b = Color.blue(color);
        // Weighted luminance approximation.
        final int gray = (r * 30 + g * 59 + b * 11) / 100;
        return Color.argb(a, gray, gray, gray);
    }

    public static void insetPdfRectByEdgeInsets(final RectF pdfRect, final EdgeInsets edgeInsets) {
        pdfRect.left += edgeInsets.left;
        // In PDF space, top is the larger y, so insetting moves top down and bottom up.
        pdfRect.top -= edgeInsets.top;
        pdfRect.right -= edgeInsets.right;
        pdfRect.bottom += edgeInsets.bottom;
    }

    public static int invertColor(final int color) {
        final int a = Color.alpha(color);
        // XOR with 0xFFFFFF flips only the RGB bits. For example, 0xFF102030 becomes 0xFFEFDFCF.
        final int aInv = color ^ 0xFFFFFF;
        final int rInv = Color.red(aInv);
        final int gInv = Color.green(aInv);
        final int bInv = Color.blue(aInv);
        return Color.argb(a, rInv, gInv, bInv);
    }

    public static void offsetRectBy(final RectF rect, final RectF offset) {
        // Each edge is added separately, so this can resize the rect, not just move it.
        rect.left += offset.left;
        rect.top += offset.top;
        rect.right += offset.right;
        rect.bottom += offset.bottom;
    }

    public static void transformBitmapColor(final Bitmap bitmap, final boolean grayscale, final boolean invertColors) {
        final Canvas canvas = new Canvas(bitmap);
        final Paint conversionPaint = new Paint();
        conversionPaint.setColorFilter(getColorFilter(grayscale, invertColors));
        // Drawing the bitmap onto a canvas that wraps the same bitmap converts it in place; the
        // bitmap must be mutable. With both flags false, the filter is null and the pixels are
        // redrawn unchanged.
        canvas.drawBitmap(bitmap, 0, 0, conversionPaint);
    }

    public static int transformColor(final int color, final boolean grayscale, final boolean invertColors) {
        int newColor = color;
        // Inversion runs before grayscale, which matches the order in the combined
        // invert-grayscale matrix.
        if (invertColors) {
            newColor = invertColor(newColor);
        }
        if (grayscale) {
            return grayscaleColor(newColor);
        } else {
            return newColor;
        }
    }

    /**
     * Copies inputPath into destinationPath and transforms it using matrix. inputPath is left unchanged.
     */
    public static void transformPath(final Path inputPath, final Path destinationPath, final Matrix matrix) {
        // set() copies the input first, so inputPath stays untouched by the transform.
        destinationPath.set(inputPath);
        destinationPath.transform(matrix);
    }


    public static void offsetRectBy(@NonNull final RectF rect, final float left, final float top, final float right, final float bottom) {
        rect.left += left;
        rect.top += top;
        rect.right += right;
        rect.bottom += bottom;
    }

    public static RectF fitRectInRect(RectF target, RectF rect) {
        // Float version with the same rule as the Rect overload: only a rect strictly smaller on
        // both sides is returned unscaled.
        if (rect.width() < target.width() && rect.height() < target.height()) {
            // The target rectangle is bigger than the new image.
            return new RectF(rect);
        }

        final float scale;
        if (rect.width() / (float)rect.height() >= target.width() / (float)target.height()) {
            // The rectangle is relatively wider than the target, so scale by width.
            scale = target.width() / (float)rect.width();
        } else {
            // The rectangle is relatively taller than the target, so scale by height.
            scale = target.height() / (float)rect.height();
        }

        final float newWidth = rect.width() * scale;
        final float newHeight = rect.height() * scale;
        final float left = (target.width() - newWidth) / 2.0f + target.left;
        final float top = (target.height() - newHeight) / 2.0f + target.top;
        return new RectF(left, top, left + newWidth, top + newHeight);
    }

}
