/*
 * Reads the lazy value, which starts it on the first call, and returns its ViewModelStore. The
 * value must be a ViewModelStoreOwner for the cast to succeed.
 */
package app.timeclock

import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val viewModel: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (this.viewModel.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
    }
}
