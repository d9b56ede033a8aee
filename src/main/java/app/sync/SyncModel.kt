package app.sync

/** A model that reloads its data when told to (DismissLambda kind 9, on a Boolean change). */
interface SyncModel {
    fun refresh()
}
