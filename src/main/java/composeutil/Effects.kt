package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import compose.compose
import kotlinx.coroutines.CoroutineScope

/** Effects as the compiled composable classes call them. */
object Effects {
    /** Runs [block] in the composition's scope, again whenever [key] changes. */
    fun launchedEffect(block: suspend CoroutineScope.() -> Unit, key: Any?, composer: Composer) =
        composer.compose { LaunchedEffect(key, block) }
}

/** State kept across recreation, as the compiled composable classes call it. */
object Saveables {
    /** A value kept through [saver], made by [init] the first time. */
    fun <T : Any> rememberSaveable(inputs: Array<out Any?>, saver: Saver<T, out Any>, key: String?, init: () -> T, composer: Composer, changed: Int): T {
        var value: T? = null
        composer.compose { value = androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, key = key, init = init) }
        return value!!
    }
}
