package app.telemetry3

/**
 * Message used when the shutdown hook is rejected.
 */
internal object ShutdownHookRejectedMessage : () -> String {
    /**
     * Returns fixed text built on each call, with no arguments or formatting.
     */
    override fun invoke(): String =
        "Shutdown hook was rejected"
}
