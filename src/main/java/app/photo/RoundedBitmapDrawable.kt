/*
 * Draws a bitmap clipped to a square with rounded corners. The constructor builds an anti-aliased
 * paint whose shader is the bitmap, onBoundsChange sizes the square to the shorter side of the
 * bounds, and draw() fills that square, so the bitmap shows only inside the rounded shape.
 */
package app.photo

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class RoundedBitmapDrawable(bitmap: Bitmap, private val cornerRadius: Float) : Drawable() {
    private val rect: RectF
    private val paint: Paint
    private val left: Int = 0
    private val top: Int = 0

    init {
        // CLAMP repeats the bitmap's edge pixels wherever the square is larger than the bitmap.
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint = Paint()
        paint.isAntiAlias = true
        paint.shader = bitmapShader

        rect = RectF()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val shortestSide: Int = if (bounds.width() < bounds.height()) bounds.width() else bounds.height()

        // The square starts at 0,0, not at the bounds' corner; bounds of 200 by 120 give a 120 by
        // 120 square.
        rect.set(left.toFloat(), top.toFloat(), left + shortestSide.toFloat(), top + shortestSide.toFloat())
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}
