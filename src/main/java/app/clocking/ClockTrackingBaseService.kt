/*
 * Abstract Service base with an empty named companion object.
 */
package app.clocking

import android.app.Service

abstract class ClockTrackingBaseService : Service() {

    companion object Companion
}
