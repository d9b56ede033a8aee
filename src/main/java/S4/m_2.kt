package S4

/** Message logged for a failure thrown by a task run on an executor. */
object m_2 {
    @JvmField
    val c: () -> String = { "Uncaught exception during the task execution" }
}
