package com.pspdfkit.internal.views.magnifier

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import com.pspdfkit.internal.utilities.ViewUtils

/**
 * Adds progressive, round rectangle elevation shadow to a view.
 * @param view Underlying Android view, used for density awareness and for creating RenderScript.
 */
internal open class RoundRectElevation(private val view: View) {

    /** Elevation in pixels.  */
    private var customElevation =
        ViewUtils.dpToPx(view.context, 4f).toFloat()

    /** Width of view.  */
    private val width =
        ViewUtils.dpToPx(view.context, 100f).toFloat()

    /** Height of view.  */
    private val height =
        ViewUtils.dpToPx(view.context, 48f).toFloat()

    /** Round rect corner radius.  */
    private val roundCornerRadius =
        ViewUtils.dpToPx(view.context, 38f).toFloat()

    /** Maximum elevation in pixels.  */
    private var maxElevation =
        ViewUtils.dpToPx(view.context, 24f).toFloat()

    /** Radius of the blur, 25 is max.  */
    private var blurRadius = customElevation / maxElevation * BLUR_RADIUS_MAX

    /** Shadow color, with alpha included.  */
    private val paint: Paint

    /** Bitmap of the view's silhouette including the shadow.  */
    private lateinit var blurredBitmap: Bitmap

    /** Bounds of the silhouette inside blurredBitmap.  */
    private lateinit var blurredBitmapRect: RectF

    /** RenderScript context used for blurring.  */
    private var renderScript: RenderScript? = null

    /** Blur script applied to the silhouette.  */
    private var blurScript: ScriptIntrinsicBlur? = null

    /** Bitmap of the view's shadow.  */
    private var shadowBitmap: Bitmap? = null

    /** Bounds of the whole view.  */
    private val bitmapRect: RectF = RectF(0f, 0f, width, height)

    /**
     * Creates a bitmap source for applying blur to
     * a shape drawable.
     */
    private fun generateSilhouetteBitmap() {
        // The bitmap is padded by blurRadius on each side so the blur has room to spread past the
        // shape. The radius is truncated to Int here, but the rect below uses the Float value.
        blurredBitmap = Bitmap.createBitmap(
            (width + blurRadius.toInt() * 2).toInt(),
            (height + blurRadius.toInt() * 2).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val viewCanvas = Canvas(blurredBitmap)

        blurredBitmapRect = RectF(
            blurRadius,
            blurRadius,
            blurRadius + width,
            blurRadius + height
        )
        viewCanvas.drawRoundRect(
            blurredBitmapRect,
            roundCornerRadius,
            roundCornerRadius,
            paint
        )
    }

    /**
     * Get correct blur radius depending on elevation.
     *
     * @return blur radius, after transformation
     */
    private fun getBlurRadius(): Float {
        // target:               BLUR_RADIUS
        // ------- elevation  -> -----------
        // max:   MAX_ELEVATION  BLUR_RADIUS_MAX
        val minRadius = 0.1f
        // Elevation maps linearly onto the blur radius. For example, 4dp on a 24dp maximum gives
        // 4/24 * 25 ≈ 4.17.
        val radius = customElevation / maxElevation * BLUR_RADIUS_MAX
        // The radius is clamped to at least 0.1, so this path never yields 0.
        return if (minRadius < radius) radius else minRadius
    }

    /**
     * Blurs the given bitmap in place. Returns null if RenderScript isn't initialized.
     */
    private fun getShadowBitmap(bitmap: Bitmap): Bitmap? {
        // A zero radius can only come from the initial field value, and in that case the
        // silhouette is returned without blurring.
        if (blurRadius == 0f) {
            return bitmap
        }
        // Before onAttachedToWindow, or when RenderScript is unavailable, no shadow is produced
        // and shadowBitmap stays null, so the next draw tries again.
        val script = renderScript ?: return null
        val tmpIn = Allocation.createFromBitmap(script, bitmap)
        val tmpOut = Allocation.createTyped(script, tmpIn.type)
        blurScript?.setRadius(blurRadius)
        blurScript?.setInput(tmpIn)
        blurScript?.forEach(tmpOut)
        // The blurred output is copied back into the source bitmap, so blurredBitmap and
        // shadowBitmap end up referring to the same pixels.
        tmpOut.copyTo(bitmap)
        tmpIn.destroy()
        tmpOut.destroy()
        return bitmap
    }

    /**
     * Call when elevation needs to be changed.
     */
    fun invalidate() {
        // Clearing the cache makes the next onDraw blur again. Callers must regenerate the
        // silhouette first, otherwise an already blurred bitmap gets blurred a second time.
        shadowBitmap = null
    }

    /**
     * Should be called from view's [View.onAttachedToWindow] so we can
     * initialize RenderScript and shadow script.
     */
    fun onAttachedToWindow() {
        // This must run before the first onDraw, because getShadowBitmap needs renderScript to
        // blur.
        renderScript = RenderScript.create(view.context)
        val allocationType = Element.U8_4(renderScript)
        blurScript = ScriptIntrinsicBlur.create(renderScript, allocationType)
    }

    /**
     * Should be called from view's [View.onDetachedFromWindow] so we can
     * destroy RenderScript and shadow script.
     */
    fun onDetachedFromWindow() {
        // The script is destroyed before its RenderScript context. The fields keep their stale
        // references, so onAttachedToWindow has to run again before the next draw.
        blurScript?.destroy()
        renderScript?.destroy()
    }

    /**
     * Draw the shadow on the supplied [Canvas] with
     * top left corner left, top.
     *
     * @param canvas Canvas specified by user.
     * @param left,  top X,Y of the top left corner of the shadow rectangle.
     */
    fun onDraw(canvas: Canvas, left: Float, top: Float) {
        if (shadowBitmap == null) {
            shadowBitmap = getShadowBitmap(blurredBitmap)
        }

        // Vertical offset is only half the blur radius.
        canvas.drawBitmap(blurredBitmap, left - blurRadius, top - blurRadius / 2, null)
    }

    /**
     * @param elevation - Elevation in pixels
     */
    fun setElevation(elevation: Float) {
        customElevation = elevation
        blurRadius = getBlurRadius()
        // The silhouette is rebuilt before invalidating because its size and inset depend on the
        // new blurRadius.
        generateSilhouetteBitmap()
        invalidate()
        view.invalidate()
    }

    fun setElevationDp(elevation: Float) {
        val elevationPx = ViewUtils.dpToPx(view.context, elevation)
        setElevation(elevationPx.toFloat())
    }

    companion object {
        /**
         * Max blur radius.
         */
        private const val BLUR_RADIUS_MAX = 25f
    }

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        // SRC_IN with black makes the drawn shape pure black, and the paint alpha below then sets
        // how dark the shadow is.
        paint.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        paint.alpha = 102 // This is  40% of 255

        // The silhouette is created here so that onDraw can use blurredBitmap even if setElevation
        // is never called.
        generateSilhouetteBitmap()
    }
}
