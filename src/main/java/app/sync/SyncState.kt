package app.sync

/**
 * What [Synchronizer] is doing now and what it still has to send; passed to its listeners.
 */
class SyncState {
    var syncing = false
    var online = false
    var networkDown = false
    var offlineSyncing = false
    var notificationTokenSaved = false
    var notificationEndpointDown = false
    /** Files not yet uploaded. */
    var fileCount = 0
    /** Local changes plus pending notification changes not yet sent. */
    var changeCount = 0
    /** Time (ms) the server was last reached. */
    var lastContact = 0L

    /** Nothing in progress and the last sync succeeded (the state setStateIdle leaves). */
    val idle: Boolean get() = !syncing && !online && !networkDown && !offlineSyncing
    /** The last sync failed on the server's side; changes stay queued. */
    val offline: Boolean get() = offlineSyncing
}
