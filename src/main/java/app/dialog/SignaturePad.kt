package app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import java.io.File
import java.io.FileOutputStream

/** The view the signature is drawn on with a finger; [onSigned] runs after each stroke. */
class SignaturePad(context: Context, private val onSigned: () -> Unit) : View(context) {
    /** A pad whose strokes are reported by a touch listener set on it instead. */
    constructor(context: Context) : this(context, {})
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK; style = Paint.Style.STROKE; strokeWidth = 6f
        strokeJoin = Paint.Join.ROUND; strokeCap = Paint.Cap.ROUND
    }
    var isEmpty = true
        private set

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> { path.lineTo(event.x, event.y); isEmpty = false; onSigned() }
        }
        invalidate()
        return true
    }

    fun clear() {
        path.reset()
        isEmpty = true
        invalidate()
    }

    /** Writes the signature as a PNG on a white background into the cache folder; returns its path. */
    fun save(): String {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        draw(canvas)
        val file = File(context.cacheDir, "signature_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }
}

/** AndroidView factory of the signature dialog's pad: a stroke marks the dialog as signed. */
class SignaturePadFactory(
    private val kind: Int,
    private val dialog: SignatureDialog,
    private val onConfirm: (() -> Unit)?,
    private val hasSignature: MutableState<Boolean>,
) : (Context) -> SignaturePad {
    override fun invoke(context: Context): SignaturePad = SignaturePad(context) { hasSignature.value = true }
}

/**
 * AndroidView update of the pad: a confirm request saves the drawing and hands its path to
 * onComplete, then closes the dialog; a cancel request clears the pad and closes the dialog.
 */
class SignaturePadUpdater(
    private val onConfirm: (() -> Unit)?,
    private val enabled: Boolean,
    private val onComplete: (path: String) -> Unit,
    private val dialog: SignatureDialog,
    private val confirmRequested: MutableState<Boolean>,
    private val cancelRequested: MutableState<Boolean>,
    private val hasSignature: MutableState<Boolean>,
) : (SignaturePad) -> Unit {
    override fun invoke(pad: SignaturePad) {
        if (confirmRequested.value) {
            confirmRequested.value = false
            if (!pad.isEmpty) {
                onComplete(pad.save())
                onConfirm?.invoke()
                dialog.dismiss()
            }
        }
        if (cancelRequested.value) {
            cancelRequested.value = false
            pad.clear()
            hasSignature.value = false
            dialog.onCancel?.invoke()
            dialog.dismiss()
        }
    }
}
