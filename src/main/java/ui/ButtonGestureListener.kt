package ui

import android.view.GestureDetector
import android.view.MotionEvent
import com.alritor.crewtracksandroid.views.AlritorButton

/** Touch handling of [AlritorButton]: a tap clicks an active button; on a deactivated one it shows the help dialog. */
class ButtonGestureListener(private val button: AlritorButton) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (button.isActivated && button.isEnabled) button.performClick() else button.showHelpDialog()
        return true
    }
}
