package app.telemetry3

/**
 * Message used when the shutdown hook cannot be added because the runtime is shutting down.
 */
internal object AddShutdownHookFailedMessage : () -> String {
    /**
     * Returns fixed text built on each call, with no arguments or formatting.
     */
    override fun invoke(): String =
        "Unable to add shutdown hook, Runtime is already shutting down"
}
