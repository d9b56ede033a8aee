/*
 * Creates one main-looper Handler on first use, through HandlerFactory, using double-checked
 * locking on a volatile field. Also adds a check for whether a PendingState holds any value.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import app.device.PendingState
import app.ui2.HandlerFactory

object MainThreads {
    @Volatile
    @JvmField
    var handler: Handler? = null

    val mainHandler: Handler
        get() {
            // Fast path: once the handler is set, readers return it without taking the lock.
            handler?.let { return it }
            synchronized(MainThreads::class.java) {
                if (handler == null) {
                    handler = HandlerFactory.create(Looper.getMainLooper())
                }
            }
            return handler!!
        }
}

fun PendingState.hasAnyValue(): Boolean {
    // True if any of first, second or third is non-null or items has at least one entry; false
    // only when all four are empty.
    return first != null || second != null || third != null || !items.isEmpty()
}
