package device

/**
 * Log message for a broadcast intent whose [action] is not handled.
 */
class UnknownBroadcastMessage(private val action: String?) : () -> String {

    /**
     * A null action is shown as [null]. The text is built only when invoked.
     */
    override fun invoke() = "Received unknown broadcast intent: [$action]"
}
