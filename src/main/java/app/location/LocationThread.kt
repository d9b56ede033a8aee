package app.location

import android.os.HandlerThread

/** The background thread on which the pages' fused-location updates are delivered. */
object LocationThread {
    val handlerThread: HandlerThread by lazy { HandlerThread("LocationThread").apply { start() } }
}
