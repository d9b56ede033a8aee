package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Signature pad: touch strokes are drawn as one path. Its stroke state (path, last and pending
 * points, segment start, pressure) and drawing bounds are open so a dialog can reset the pad.
 */
class SignatureView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Every stroke drawn so far; null while the pad is empty. */
    var path: Path? = null

    /** The last point of the stroke in progress. */
    var lastPoint: PointF? = null

    /** Points of the stroke in progress, in touch order. */
    var pendingPoints: MutableList<PointF>? = null

    /** Start of the segment in progress. */
    var startX: Float = 0.0F
    var startY: Float = 0.0F

    /** Pressure of the last touch. */
    var pressure: Float = 0.0F

    /** The area the pad draws in. */
    var boundLeft: Int = 0
    var boundTop: Int = 0
    var boundRight: Int = 0
    var boundBottom: Int = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 4f * resources.displayMetrics.density
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /** The signature drawn on a white bitmap of the drawing area's size (at least 1 x 1). */
    val bitmap: Bitmap
        get() {
            val result = Bitmap.createBitmap(
                (boundRight - boundLeft).coerceAtLeast(1),
                (boundBottom - boundTop).coerceAtLeast(1),
                Bitmap.Config.ARGB_8888,
            )
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            canvas.translate(-boundLeft.toFloat(), -boundTop.toFloat())
            path?.let { canvas.drawPath(it, paint) }
            return result
        }

    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        boundLeft = left
        boundTop = top
        boundRight = right
        boundBottom = bottom
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setBounds(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path?.let { canvas.drawPath(it, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val point = PointF(event.x, event.y)
        pressure = event.pressure
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                (path ?: Path().also { path = it }).moveTo(point.x, point.y)
                startX = point.x
                startY = point.y
                pendingPoints = mutableListOf(point)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Smooths each segment through the midpoint of the last two points.
                val last = lastPoint ?: PointF(startX, startY)
                path?.quadTo(last.x, last.y, (last.x + point.x) / 2, (last.y + point.y) / 2)
                pendingPoints?.add(point)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    path?.lineTo(point.x, point.y)
                    pendingPoints = null
                }
            }
            else -> return false
        }
        lastPoint = if (event.actionMasked == MotionEvent.ACTION_UP) null else point
        invalidate()
        return true
    }
}
