package composables

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A compiled composable lambda held in a static field (the `…LambdaHolder` classes): the
 * Compose runtime's composable lambda for [block] under [key].
 */
class ComposableContent(tracked: Boolean, key: Int, block: Any?) : ComposableLambda by composableLambdaInstance(key, tracked, block!!)
