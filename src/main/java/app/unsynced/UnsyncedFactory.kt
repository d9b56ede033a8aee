package app.unsynced

import app.ui.SharedState

/** The photos picked for a record that is not saved yet; cleared once the record is saved. */
object UnsyncedFactory {
    val cache get() = SharedState.sentinel.items
}
