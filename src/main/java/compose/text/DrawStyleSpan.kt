/*
 * Text span that maps a Compose DrawStyle onto the Android text paint: Fill switches to fill mode,
 * while a Stroke switches to stroke mode and copies its width, miter, join, cap and path effect.
 */
package compose.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(
    @JvmField val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update, so the span returns at once.
        val textPaint = paint ?: return
        val drawStyle = style
        // Any style that is neither Fill nor a Stroke leaves the paint untouched.
        if (drawStyle == Fill) {
            textPaint.style = Paint.Style.FILL
        } else if (drawStyle is Stroke) {
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = drawStyle.width
            textPaint.strokeMiter = drawStyle.miter
            // Join values outside the three known ones fall back to MITER.
            textPaint.strokeJoin = when (drawStyle.join) {
                StrokeJoin.Miter -> Paint.Join.MITER
                StrokeJoin.Round -> Paint.Join.ROUND
                StrokeJoin.Bevel -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            // Cap values outside the three known ones fall back to BUTT.
            textPaint.strokeCap = when (drawStyle.cap) {
                StrokeCap.Butt -> Paint.Cap.BUTT
                StrokeCap.Round -> Paint.Cap.ROUND
                StrokeCap.Square -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            // A null path effect is written as null, clearing any effect left on the paint from
            // earlier.
            textPaint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
        }
    }
}
