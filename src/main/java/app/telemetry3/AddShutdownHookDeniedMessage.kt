package app.telemetry3

/**
 * Message used when the security manager denies adding the shutdown hook.
 */
internal object AddShutdownHookDeniedMessage : () -> String {
    /**
     * The text ends with a space, and callers get it exactly as written.
     */
    override fun invoke(): String =
        "Security Manager denied adding shutdown hook "
}
