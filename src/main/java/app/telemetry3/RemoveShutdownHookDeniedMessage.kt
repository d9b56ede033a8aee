package app.telemetry3

/**
 * Message used when the security manager denies removing the shutdown hook.
 */
internal object RemoveShutdownHookDeniedMessage : () -> String {
    /**
     * The text ends with a space, and callers get it exactly as written.
     */
    override fun invoke(): String =
        "Security Manager denied removing shutdown hook "
}
