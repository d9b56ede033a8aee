package app.featureflags

import com.alritor.crewtracksandroid.FeatureFlag
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base class for a feature flag whose value is kept in a flow, with a LaunchDarkly change
 * listener registered for its [key].
 */
abstract class FeatureFlag2<T>(
    protected val defaultValue: T,
    val key: String,
) {
    /**
     * Initializers run in declaration order, so the client and listener exist before the init
     * block registers them.
     */
    internal var client: LDClient = FeatureFlag.ldClient
    val flow: MutableStateFlow<T> = MutableStateFlow(currentValue())
    abstract val value: T
    private val listener = ScheduleHolder(this)

    init {
        registerChangeListener()
        // The listener follows the client that FeatureFlag.ldClientFlow publishes, and is
        // unregistered only when this coroutine is cancelled. The scope is created here and not
        // kept anywhere.
        MainScope().launch {
            try {
                LdClientFlowCollector(this@FeatureFlag2).start()
            } finally {
                unregisterChangeListener()
            }
        }
    }

    fun currentValue() = value

    abstract fun parseFlagString(str: String): T

    /**
     * Called by the change listener: publishes the flag's new value to [flow].
     */
    fun onFlagChanged() {
        MainScope().launch { FlagValueEmitter(this@FeatureFlag2).start() }
    }

    /**
     * Register the listener to a Feature Flag with a key [key]
     */
    internal fun registerChangeListener() {
        client.registerFeatureFlagListener(key, listener)
    }

    /**
     * Remove the listener from the Feature Flag with a key [key]
     */
    internal fun unregisterChangeListener() {
        client.unregisterFeatureFlagListener(key, listener)
    }
}
