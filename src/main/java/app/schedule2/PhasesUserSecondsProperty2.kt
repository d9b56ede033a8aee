/*
 * Holds a reusable reference to the PhasesUser seconds property.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser

object PhasesUserSecondsProperty2 {
    val secondsProperty = PhasesUser::seconds
}
