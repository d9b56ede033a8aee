package time

/**
 * A source of the current time in epoch milliseconds; Clock.now() reads the system clock.
 */
interface Clock {
    fun getTime(): Long

    companion object {
        @JvmStatic
        fun now(): Long = System.currentTimeMillis()
    }
}
