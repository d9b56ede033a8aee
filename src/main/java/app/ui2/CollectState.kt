package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import compose.compose
import kotlinx.coroutines.flow.StateFlow

/** collectAsState as the compiled composables call it, with their composer. */
fun <T> StateFlow<T>.collectState(composer: Composer): State<T> {
    var state: State<T>? = null
    composer.compose { state = collectAsState() }
    return state!!
}
