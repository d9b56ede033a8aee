package device

/**
 * No-op store: always reports an empty version and ignores writes.
 */
class NoOpStore : AppVersionProvider {
    /**
     * The setter discards values, so reads always return an empty string.
     */
    override var version: String
        get() = ""
        set(value) {}
}
