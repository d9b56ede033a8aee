package app.timeclock

import o0.P1_2
import o0.z0_2

/**
 * Used when a lunch preset button is clicked
 * Sets the hours and minutes states according to the
 * lunch preset clicked
 * 
 * invoke(): Invoked when the lunch preset is selected
 */
class LunchPresetAction(private val presetIndex: Int, private val hoursDelegate: z0_2, private val minutesDelegate: z0_2) : ()-> Unit {
    override operator fun invoke(){
        when(presetIndex){
            // Indexes 0 to 3 and 4 to 6 set the same times in the same order: 15, 45, 30 minutes,
            // then 1 hour.
            0 -> {
                (hoursDelegate as P1_2).i(0)
                (minutesDelegate as P1_2).i(15)
            }
            1 -> {
                (hoursDelegate as P1_2).i(0)
                (minutesDelegate as P1_2).i(45)
            }
            2 -> {
                (hoursDelegate as P1_2).i(0)
                (minutesDelegate as P1_2).i(30)
            }
            3 -> {
                (hoursDelegate as P1_2).i(1)
                (minutesDelegate as P1_2).i(0)
            }
            // presets of LunchDialogLayout
            4 -> {
                (hoursDelegate as P1_2).i(0)
                (minutesDelegate as P1_2).i(15)
            }
            5 -> {
                (hoursDelegate as P1_2).i(0)
                (minutesDelegate as P1_2).i(45)
            }
            // Any other index, including negative ones, falls through to 1 hour 0 minutes.
            6 -> {
                (hoursDelegate as P1_2).i(0)
                (minutesDelegate as P1_2).i(30)
            }

            else -> {
                (hoursDelegate as P1_2).i(1)
                (minutesDelegate as P1_2).i(0)
            }
        }
    }
}
