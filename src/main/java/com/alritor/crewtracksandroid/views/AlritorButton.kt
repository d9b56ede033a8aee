/*
 * A button whose background tint, text color and elevation follow its activated and enabled state.
 * The constructor, setActivated, setEnabled and setButtonTextColor all restyle through
 * updateButtonStyle, which reads buttonColorStates as filled from the layout attribute or from
 * setButtonColor. Every touch event goes to a GestureDetector built with ButtonGestureListener.
 * showHelpDialog shows the deactivated-press title and text in a dialog.
 */
package com.alritor.crewtracksandroid.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import ui.ButtonGestureListener
import app.dialog.AlertDialogBuilder
import com.alritor.crewtracksandroid.R

class AlritorButton : AppCompatButton {

    var deactivatedPressText: String? = null
    var deactivatedPressTitle: String? = null
    private val gestureDetector: GestureDetector

    /**
     * Only stores the color as a single-color state list; it shows once updateButtonStyle next
     * runs, for example through setEnabled or setButtonTextColor.
     */
    fun setButtonColor(color: Int) {
        buttonColorStates = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    private var buttonColorStates: ColorStateList? = null

    /**
     * The color resource id sets the text color only while the button is both activated and
     * enabled; otherwise the fixed inactive color is used.
     */
    fun setButtonTextColor(color: Int) {
        updateButtonStyle(color)
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        updateButtonStyle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateButtonStyle()
    }

    /** Shows the deactivated-press title and text in a dialog when both are set. */
    internal fun showHelpDialog() {
        val title = deactivatedPressTitle ?: return
        val text = deactivatedPressText ?: return
        val dialog = AlertDialogBuilder(context)
        dialog.setTitle(title)
        val withContent = dialog.setContentText(text)
        val positiveText = context.getString(2131952408)
        withContent.setPositiveButton(positiveText).show()
    }

    /**
     * A null or resource-equal buttonColorStates falls back to the resource tint. A non-null color
     * replaces the text color in both active branches. The inactive branch ignores color.
     */
    private fun updateButtonStyle(color: Int? = null) {
        if (isActivated && isEnabled) {
            if (buttonColorStates != null && buttonColorStates != ContextCompat.getColorStateList(
                    context,
                    2131100606
                )
            ) {
                backgroundTintList = buttonColorStates
                if (color != null) {
                    setTextColor(ContextCompat.getColor(context, color))
                } else {
                    setTextColor(
                        ContextCompat.getColor(
                            context, 2131100606
                        )
                    )
                }
            } else {
                backgroundTintList = ContextCompat.getColorStateList(context, 2131100606)
                setTextColor(ContextCompat.getColor(context, 2131099721))
                if (color != null) {
                    setTextColor(ContextCompat.getColor(context, color))
                } else {
                    setTextColor(ContextCompat.getColor(context, 2131099721))
                }
            }
            // Converts 2dp to pixels with rounding, so a density of 3 gives 6.5.
            elevation = 2 * context.resources.displayMetrics.density + 0.5f
        } else {
            setTextColor(ContextCompat.getColor(context, 2131099709))
            backgroundTintList = ContextCompat.getColorStateList(context, 2131099708)
            elevation = 0f
        }

    }

    /**
     * Returns true for every event, so the button consumes all touches and super.onTouchEvent is
     * never called.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        true.also { event?.let { gestureDetector.onTouchEvent(it) } }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        gestureDetector = GestureDetector(context, ButtonGestureListener(this))
        // Converts 6dp to pixels, for example 18 at density 3, and adds it to both horizontal
        // paddings below.
        var padding: Int =
            (6 * context.resources.displayMetrics.density + 0.5f).toInt()

        // Reads the styleable attributes by index, then recycles the TypedArray once all reads are
        // done.
        context.obtainStyledAttributes(attrs, R.styleable.AlritorButton).apply {
            deactivatedPressText = getString(1)
            deactivatedPressTitle = getString(2)
            buttonColorStates = getColorStateList(0)
            recycle()
        }
        isActivated = true
        // Clearing the animator removes the default pressed-state elevation animation, so the
        // elevation set in updateButtonStyle stays.
        stateListAnimator = null
        isActivated = true

        setPadding(paddingLeft + padding, paddingTop, paddingRight + padding, paddingBottom)
        setTextAppearance(2132017445)
        // Runs after the attributes are read, so the styling uses the colors from the layout.
        updateButtonStyle()
    }
}
