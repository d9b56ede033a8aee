@file:JvmName("StrictModeUtils")

package com.pspdfkit.internal.utilities

import android.os.StrictMode

/**
 * Runs the given action on the current thread while allowing disk reads on it, so strict mode
 * does not report them. Should be used as little as possible.
 */
public inline fun <T> ignoreDiskReadsStrictModeViolation(action: () -> T): T {
    // allowThreadDiskReads returns the previous thread policy. The finally block restores it even
    // when the action throws, so the relaxed policy never outlives the call.
    val old = StrictMode.allowThreadDiskReads()
    return try {
        action()
    } finally {
        StrictMode.setThreadPolicy(old)
    }
}

/**
 * This is the Runnable form, for Java callers, and behaves the same as the inline version.
 */
public fun ignoreDiskReadsStrictModeViolation(action: Runnable) {
    val old = StrictMode.allowThreadDiskReads()
    try {
        action.run()
    } finally {
        StrictMode.setThreadPolicy(old)
    }
}

/**
 * Ignores any policy violation until the end of the given lambda.
 * Should be used as little as possible.
 */
public inline fun <T> ignoreStrictModeViolations(action: () -> T): T {
    // Both the thread and VM policies are captured before anything changes, so the finally block
    // can restore exactly what was set.
    val oldThreadPolicy = StrictMode.getThreadPolicy()
    val oldVmPolicy = StrictMode.getVmPolicy()
    return try {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
        action()
    } finally {
        StrictMode.setThreadPolicy(oldThreadPolicy)
        StrictMode.setVmPolicy(oldVmPolicy)
    }
}
