/*
 * Thread name, state, stack text and crashed flag; Logs and Rum hold lists of these.
 */
package app.crashreport

data class ThreadDump(
        val name : String,
        val state : String,
        val stack : String,
        val crashed : Boolean
)
