package app.featureflags

import com.alritor.crewtracksandroid.FeatureFlag
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base class for a feature flag whose value is kept in a flow, with a LaunchDarkly change
 * listener registered for its [key].
 */
abstract class FeatureFlag2(
    private val defaultValue: Any?,
    val key: String,
) {
    /**
     * Initializers run in declaration order, so the client and listener exist before the init
     * block registers them.
     */
    private var ldClient: LDClient = FeatureFlag.ldClient
    private val flow: MutableStateFlow<Any?> = MutableStateFlow(readValue())
    abstract val value: Any
    private val listener = ScheduleHolder(this)

    init {
        registerListener()
        // The listener is unregistered only when this coroutine is cancelled. The scope is created
        // here and not kept anywhere.
        MainScope().launch {
            try {
                awaitCancellation()
            } finally {
                unregisterChangeListener()
            }
        }
    }

    private fun readValue() = value

    /**
     * Register the listener to a Feature Flag with a key [key]
     */
    private fun registerListener() {
        ldClient.registerFeatureFlagListener(key, listener)
    }

    /**
     * Remove the listener from the Feature Flag with a key [key]
     */
    private fun unregisterChangeListener() {
        ldClient.unregisterFeatureFlagListener(key, listener)
    }
}
