package com.pspdfkit.internal.ui.dialog.signatures

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet

/**
 * This class allows to detect when the spinner was closed if it was not selected.
 *
 * @see Spinner
 */
internal class StatefulSpinner : androidx.appcompat.widget.AppCompatSpinner {
    /**
     * Set by performClick and cleared on the next window focus gain, so a close is reported only
     * after an open was seen.
     */
    private var isOpen = false

    private var onSpinnerEventsListener: OnSpinnerEventsListener? = null

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, styleAttr: Int) : super(context, attr, styleAttr)
    constructor(context: Context, attributeSet: AttributeSet, styleAttr: Int, mode: Int) : super(context, attributeSet, styleAttr, mode, null)
    /**
     * Passes a fixed default style attribute and no popup theme; the mode selects how the choices
     * are shown.
     */
    constructor(context: Context, mode: Int) : super(context, null, 2130970067, mode, null)
    constructor(context: Context, attributeSet: AttributeSet, styleAttr: Int, mode: Int, popupTheme: Resources.Theme) : super(context, attributeSet, styleAttr, mode, popupTheme)

    fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener?) {
        this.onSpinnerEventsListener = onSpinnerEventsListener
    }

    private fun performCloseEvent() {
        isOpen = false
        onSpinnerEventsListener?.onSpinnerClosed(this)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // The dropdown popup takes window focus while shown; focus coming back while open means it
        // was dismissed, with or without a selection.
        if (isOpen && hasWindowFocus) {
            performCloseEvent()
        }
    }

    /**
     * Marks the spinner open before super shows the popup, so the focus regain that follows can be
     * matched to this open.
     */
    override fun performClick(): Boolean {
        isOpen = true
        onSpinnerEventsListener?.onSpinnerOpened(this)
        return super.performClick()
    }

    /**
     * An interface to listen for spinners closed and opened events.
     */
    interface OnSpinnerEventsListener {
        /**
         * Invoked when spinner is opened.
         *
         * @param spinner The spinner that was opened.
         */
        fun onSpinnerOpened(spinner: androidx.appcompat.widget.AppCompatSpinner)

        /**
         * Invoked when spinner is closed.
         *
         * @param spinner The spinner that was closed.
         */
        fun onSpinnerClosed(spinner: androidx.appcompat.widget.AppCompatSpinner)
    }
}
