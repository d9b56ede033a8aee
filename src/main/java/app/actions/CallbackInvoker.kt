/*
 * Adapts a one-argument callback so that each kind converts or logs its input before forwarding
 * it; an instance applies the single kind it was built with. Kinds 16 to 19 return true after
 * forwarding, and all other kinds return Unit.
 */
package app.actions

import android.location.Location
import android.util.Log
import app.selection.SelectionItem
import app.util2.toLocaleDouble
import java.util.Date
import kotlin.math.roundToInt

class ClassInvoker(val kind: Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val location = p0 as Location
                // The age is in whole seconds, truncated by integer division: a fix taken 4,500 ms
                // ago logs 4.
                Log.d("Location Service", "Retrieved last known location from FLPC. The location is " + (Date().time - location.time) / 1000 + " seconds old")
                callback(location)
            }
            // picker selections hand on the value of the chosen option, or null when nothing is chosen
            1, 2, 3, 4, 5, 6, 7 -> {
                callback((p0 as SelectionItem<*>?)?.value)
            }
            8 -> {
                val newValue = p0 as String
                // line breaks and tabs are removed from the entered value
                callback(newValue.filter { it != '\n' && it != '\t' })
            }
            9, 10, 11 -> {
                callback(p0)
            }
            12 -> {
                // The flag is turned into text, "1" for true.
                callback(if (p0 as Boolean) "1" else "")
            }
            13 -> {
                callback(p0)
            }
            14 -> {
                // The text is parsed by the locale-aware helper, so the expected decimal separator
                // follows the device locale.
                callback((p0 as String).toLocaleDouble())
            }
            15 -> {
                callback(p0)
            }
            16, 17, 18, 19 -> {
                callback(p0)
                return true
            }
            else -> {
                // Any kind above 19 or below 0 expects a Float and rounds ties upward: 2.5 becomes
                // 3, -2.5 becomes -2, and NaN throws.
                callback((p0 as Float).roundToInt())
            }
        }
        return Unit
    }

}
