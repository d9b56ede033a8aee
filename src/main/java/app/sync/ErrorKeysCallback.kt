package app.sync

import com.alritor.crewtracksandroid.sync.changes.Change
import com.alritor.crewtracksandroid.sync.validators.SyncValidator
import com.google.firebase.crashlytics.KeyValueBuilder

/**
 * Crash keys for a local change that a validator dropped on reapplication (kind 0).
 */
class ErrorKeysCallback(val kind: Int, val change: Change, val validator: SyncValidator) : (KeyValueBuilder) -> Unit {
    override fun invoke(keys: KeyValueBuilder) {
        keys.key("Change", change.toString())
        keys.key("Validator", validator.javaClass.simpleName)
    }
}
