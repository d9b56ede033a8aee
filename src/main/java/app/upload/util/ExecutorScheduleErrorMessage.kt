/*
 * Builds, only when invoked, a message saying the named task could not be scheduled on the
 * executor.
 */
package app.upload.util

import java.util.Locale

internal class ExecutorScheduleErrorMessage(private val taskName: String) : () -> String {
    override fun invoke(): String {
        val formattedTaskName = taskName
        return String.format(
            Locale.US,
            "Unable to schedule %s task on the executor",
            formattedTaskName,
        )
    }
}
