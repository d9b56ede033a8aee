package device

/**
 * Holds the app version that is recorded with each event.
 */
interface RecordsAudit {
    var version: String
}
