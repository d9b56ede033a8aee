package app.ui.compose4

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import compose.compose

/**
 * A view model's LiveData as Compose state, for the compiled activity content that holds its
 * composer (app/pdf/listeners/Activity*Content.java): the state starts at the LiveData's value, or
 * [initial] before it has one, follows it while in the composition, and stops observing on leaving.
 */
object ComposeStateCollector {
    @JvmStatic
    fun <T> collectAsState(data: LiveData<out T>, initial: T, composer: Composer): MutableState<T> {
        var collected: MutableState<T>? = null
        composer.compose {
            @Suppress("UNCHECKED_CAST")
            val state = remember(data) { mutableStateOf(if (data.isInitialized) data.value as T else initial) }
            DisposableEffect(data) {
                val observer = Observer<T> { state.value = it }
                data.observeForever(observer)
                onDispose { data.removeObserver(observer) }
            }
            collected = state
        }
        return collected!!
    }
}
