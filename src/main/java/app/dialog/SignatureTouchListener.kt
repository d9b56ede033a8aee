package app.dialog

import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState

/**
 * Touch listener of the signature pad: once a stroke ends the signature counts as valid and
 * [onSigned] runs. The event is left to the pad itself (false), so it still draws the stroke.
 */
class SignatureTouchListener(
    private val onSigned: (() -> Unit)?,
    private val signatureView: View,
    private val signatureIsValid: MutableState<Boolean>,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            signatureView.performClick()
            signatureIsValid.value = true
            onSigned?.invoke()
        }
        return false
    }
}
