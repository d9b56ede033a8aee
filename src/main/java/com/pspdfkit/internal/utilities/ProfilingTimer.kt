package com.pspdfkit.internal.utilities

import com.pspdfkit.utils.PdfLog
import java.util.Locale
import java.util.concurrent.Callable

/**
 * A helper for timing execution of blocks of code. The timer starts when the instance is
 * first created.
 *
 * To measure only a section of code, create a timer right before you begin it. If, while
 * executing the code you want to measure, you just want to log an interval, but keep the
 * timer running until you are finished, then call [logInterval]
 * repeatedly. You should to provide a message appropriate for the interval you want to log
 * to help disambiguate sections within the executed code block. To stop the timer, call
 * [logTime] and provide a final message to help disambiguate this timing log
 * from others.
 *
 * For timing a single [Callable] without an explicit message, use [Companion.logTime], which
 * creates a timer, runs the callable and logs the elapsed time.
 *
 * @constructor Creates a new instance and starts timing.
 * @param message A message describing the timing beginning. Use an appropriate message to
 * help later disambiguate this timing from other timings.
 */
public class ProfilingTimer constructor(message: String? = null) {
    val message: String? = message
    private val start = System.nanoTime()
    private var lastIntervalStart: Long = start

    /**
     * Logs an interval but keeps the timer running. Use this if you wish to log sequential times
     * as you progress through executing the block of code you are profiling. Each interval will
     * be logged with the specified message.
     *
     * @param message A message describing the interval being logged. It may be null, in which
     * case the name of the calling method is used.
     */
    @JvmOverloads
    public fun logInterval(message: String? = null) {
        val elapsedNanoseconds = System.nanoTime() - lastIntervalStart
        PdfLog.v(LOG_TAG, createMessage(message) + ": " + formatDuration(elapsedNanoseconds) + "")
        lastIntervalStart = System.nanoTime()
    }

    /**
     * Runs the [Callable], then logs an interval with the given message and returns the result.
     */
    @JvmOverloads
    @Throws(Exception::class)
    public fun <T> logInterval(callable: Callable<T>, message: String? = null): T {
        val result = callable.call()
        logInterval(message)
        return result
    }

    /**
     * Logs the total time since the creation of this timer. It should only be called once the
     * timer is no longer needed.
     *
     * @param message A message to help disambiguate this timing log from others. May be null,
     * in which case the name of the calling method is used.
     */
    @JvmOverloads
    public fun logTime(message: String? = null) {
        val elapsedNanoseconds = System.nanoTime() - start
        PdfLog.i(LOG_TAG, createMessage(message) + ": " + formatDuration(elapsedNanoseconds) + " ms (since start)")
    }

    private fun createMessage(message: String?): String {
        var message: String? = message
        if (this.message != null) {
            val builder = StringBuilder()
            builder.append(this.message)
            builder.append(" - ")
            if (message == null) {
                message = getCallingMethodName()
            }
            builder.append(message)
            return builder.toString()
        }
        if (message == null) {
            message = getCallingMethodName()
        }
        return message
    }

    private fun formatDuration(elapsedNanoseconds: Long): String {
        return String.format(Locale.US, "", elapsedNanoseconds.toFloat() / NANOSECOND_IN_ONE_MILLISECOND)
    }

    public companion object {
        private const val LOG_TAG: String = "PSPDF.ProfilingTimer"
        private const val NANOSECOND_IN_ONE_MILLISECOND: Int = 1000000

        /**
         * Returns the [Callable] result, and logs how long the callable took to return.
         *
         * @see ProfilingTimer.logTime
         */
        @JvmStatic
        @Throws(Exception::class)
        public fun <T> logTime(callable: Callable<T>): T {
            val timer = ProfilingTimer()
            val result = callable.call()
            timer.logInterval()
            return result
        }
    }
}

// Returns the first stack frame that follows the ProfilingTimer frames.
private fun getCallingMethodName(): String {
    val stackTrace = Thread.currentThread().stackTrace
    var fromKotlin = false
    val length = stackTrace.size
    for (i in 0..length) {
        val element = stackTrace[i]
        if (element.className == ProfilingTimer::class.java.name || element.className.contains("\$Companion")) {
            fromKotlin = true
        } else if (fromKotlin) {
            return element.toString()
        }
    }
    return ""
}
