package app.crashreport

/**
 * Crash event reported through the logs
 */
data class Logs(
        // thread name
        val threadName : String,
        // throwable that generated the crash
        val throwable : Throwable,
        // event's timestamp
        val timestamp : Long,
        // message passed to the log
        val message : String,
        // logger
        val loggerName : String,
        // thread dumps
        val threads : List<ThreadDump>
) : Report()
