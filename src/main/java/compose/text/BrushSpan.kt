/*
 * Text span that paints glyphs with a Compose shader brush and an optional alpha. The shader is
 * derived from shaderState, so writing a new size rebuilds it, and updateDrawState applies the
 * latest shader to the paint.
 */
package compose.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

class BrushSpan(
    @JvmField val brush: ShaderBrush,
    @JvmField val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    /**
     * Starts as Unspecified, so no shader applies until a size is written here.
     */
    val shaderState: MutableState<Size> = mutableStateOf(Size.Unspecified)

    // No shader until a concrete, non-empty size is known.
    val shader: State<Shader?> = derivedStateOf {
        val size = shaderState.value
        if (size == Size.Unspecified || size.isEmpty()) {
            null
        } else {
            brush.createShader(size)
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        // NaN keeps the paint's own alpha; otherwise values are clamped to 0..1 and scaled, e.g.
        // 0.5 gives round(127.5) = 128.
        if (!alpha.isNaN()) {
            tp.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
        // May set null, clearing any shader while the size is unknown or empty.
        tp.shader = shader.value
    }
}
