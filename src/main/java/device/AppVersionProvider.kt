package device

/**
 * Holds the app version that is recorded with each event.
 */
interface AppVersionProvider {
    var version: String
}
