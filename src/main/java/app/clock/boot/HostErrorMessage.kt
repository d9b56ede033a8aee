/*
 * Builds an error message naming the host, produced only when invoked.
 */
package app.clock.boot

class HostErrorMessage(private val host: String): () -> Any{
    override fun invoke() = "Kronos onError @host:$host"
}
