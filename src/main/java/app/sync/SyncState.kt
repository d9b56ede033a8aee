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

    /** Local records waiting to be created on the server (queued inserts). */
    var addCount = 0
    /** Local changes waiting to be sent, inserts included (changeCount). */
    val updateCount: Int get() = changeCount
    /** The server was never reached, so what waits is not known. */
    val isStatusUnknown: Boolean get() = lastContact == 0L
    /** Syncing needs the network, which is down. */
    val needsConnectivity: Boolean get() = networkDown
    /** A long job runs now: files are being uploaded while a sync goes on. */
    val isTimeConsuming: Boolean get() = syncing && fileCount > 0
    /** Long jobs wait: files to upload. */
    val hasTimeConsumingWork: Boolean get() = fileCount > 0
    /** Many changes are queued (more than a sync sends at once). */
    val hasLargeBacklog: Boolean get() = changeCount > LARGE_BACKLOG

        /** Nothing in progress and the last sync succeeded (the state setStateIdle leaves). */
    val idle: Boolean get() = !syncing && !online && !networkDown && !offlineSyncing
    /** The last sync failed on the server's side; changes stay queued. */
    val offline: Boolean get() = offlineSyncing

    companion object {
        const val LARGE_BACKLOG = 100
    }
}
