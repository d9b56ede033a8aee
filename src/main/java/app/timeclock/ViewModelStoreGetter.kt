/*
 * Reads the lazy value, casts it to ViewModelStoreOwner, and returns its store.
 */
package app.timeclock

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(val viewModelLazy : Lazy<*>) : () -> Any {
    override operator fun invoke(): Any = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
}
