package app.timeclock

import androidx.compose.runtime.MutableIntState

/**
 * Used when a lunch preset button is clicked
 * Sets the hours and minutes states according to the
 * lunch preset clicked
 * 
 * invoke(): Invoked when the lunch preset is selected
 */
class LunchPresetAction(private val presetIndex: Int, private val hoursDelegate: MutableIntState, private val minutesDelegate: MutableIntState) : ()-> Unit {
    override operator fun invoke(){
        when(presetIndex){
            // Indexes 0 to 3 and 4 to 6 set the same times in the same order: 15, 45, 30 minutes,
            // then 1 hour.
            0 -> {
                hoursDelegate.intValue = 0
                minutesDelegate.intValue = 15
            }
            1 -> {
                hoursDelegate.intValue = 0
                minutesDelegate.intValue = 45
            }
            2 -> {
                hoursDelegate.intValue = 0
                minutesDelegate.intValue = 30
            }
            3 -> {
                hoursDelegate.intValue = 1
                minutesDelegate.intValue = 0
            }
            // presets of LunchDialogLayout
            4 -> {
                hoursDelegate.intValue = 0
                minutesDelegate.intValue = 15
            }
            5 -> {
                hoursDelegate.intValue = 0
                minutesDelegate.intValue = 45
            }
            // Any other index, including negative ones, falls through to 1 hour 0 minutes.
            6 -> {
                hoursDelegate.intValue = 0
                minutesDelegate.intValue = 30
            }

            else -> {
                hoursDelegate.intValue = 1
                minutesDelegate.intValue = 0
            }
        }
    }
}
