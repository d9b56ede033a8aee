package app.ui.compose4

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Builds a [Saver] that saves a value as a list and restores it with [restore].
 */
internal fun <T : Any> listSaver(
    save: SaverScope.(value: T) -> List<Any?>,
    restore: (value: List<Any?>) -> T?,
): Saver<T, Any> {
    // The cast lets restore take Any, which assumes the saved value is always the List that save
    // produced.
    @Suppress("UNCHECKED_CAST")
    return Saver(
        save = { save(it) },
        restore = restore as (Any) -> T?
    )
}
