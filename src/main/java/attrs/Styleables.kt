package attrs

import com.alritor.crewtracksandroid.R

/** Styleable attribute arrays read by the app's custom views. */
object Styleables {
    /** AlritorButton: 0 buttonColor, 1 deactivatedPressText, 2 deactivatedPressTitle. */
    @JvmField
    val ALRITOR_BUTTON: IntArray = R.styleable.AlritorButton
}
