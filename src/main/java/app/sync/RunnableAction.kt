/*
 * Runs the wrapped action when executed; every kind branch does the same, so kind has no effect on
 * behavior.
 */
package app.sync

class RunnableAction(val kind: Int, val action: () -> Unit) : Runnable {
    override fun run() {
        when (kind) {
            0 -> action.invoke()
            1 -> action.invoke()
            2 -> action.invoke()
            3 -> action.invoke()
            else -> action.invoke()
        }
    }
}
