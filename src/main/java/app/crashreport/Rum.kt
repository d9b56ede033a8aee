package app.crashreport

/**
 * Unlike Logs, it has no thread name, timestamp or logger name.
 */
data class Rum(
        // throwable that generated the crash
        val throwable : Throwable,
        // message passed to the log
        val message : String,
        // thread dumps
        val threads : List<ThreadDump>
) : Report()
