package app.schedule

import androidx.lifecycle.ViewModelStoreOwner

// Lambda forwarders for view model lazy init.
internal class ViewModelStoreGetter(
    private val viewModelOwner: Lazy<*>
): () -> Any {
    /**
     * Resolving the lazy owner here creates it on first use.
     */
    override fun invoke(): Any = (viewModelOwner.value as ViewModelStoreOwner).viewModelStore
}
