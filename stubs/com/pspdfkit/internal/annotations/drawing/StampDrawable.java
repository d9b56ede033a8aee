// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.drawing.StampDrawable
// (draws a stamp annotation for the stamp picker: its bitmap, or its title and subtitle in a frame of
// the stamp's colour), at the intrinsic size the caller sets.
package com.pspdfkit.internal.annotations.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import com.pspdfkit.annotations.StampAnnotation;

/**
 * Draws the stamp's bitmap stretched into the bounds when it has one; otherwise a rounded frame in
 * the text colour, with a stroke a twentieth of the height (at least 1), the title centred, and
 * any subtitle below it. The intrinsic size stays -1 until setIntrinsicSize.
 */
public class StampDrawable extends Drawable {
    private final StampAnnotation stamp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int intrinsicWidth = -1;
    private int intrinsicHeight = -1;

    public StampDrawable(Context context, StampAnnotation stamp) {
        this.stamp = stamp;
    }

    public void setIntrinsicSize(int width, int height) {
        intrinsicWidth = width;
        intrinsicHeight = height;
    }

    @Override public int getIntrinsicWidth() { return intrinsicWidth; }

    @Override public int getIntrinsicHeight() { return intrinsicHeight; }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Bitmap bitmap = stamp.getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
            return;
        }
        int color = stamp.getTextColor();
        float stroke = Math.max(1f, bounds.height() / 20f);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        RectF frame = new RectF(bounds);
        frame.inset(stroke, stroke);
        canvas.drawRoundRect(frame, stroke * 2, stroke * 2, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        String subtitle = stamp.getSubtitle();
        boolean hasSubtitle = subtitle != null && !subtitle.isEmpty();
        paint.setTextSize(bounds.height() * (hasSubtitle ? 0.35f : 0.5f));
        float titleY = hasSubtitle ? bounds.top + bounds.height() * 0.5f : bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2;
        if (stamp.getTitle() != null) canvas.drawText(stamp.getTitle(), bounds.exactCenterX(), titleY, paint);
        if (hasSubtitle) {
            paint.setTextSize(bounds.height() * 0.2f);
            canvas.drawText(subtitle, bounds.exactCenterX(), bounds.top + bounds.height() * 0.8f, paint);
        }
    }

    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }

    @Override public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
