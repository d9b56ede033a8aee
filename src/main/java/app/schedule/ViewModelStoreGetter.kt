package app.schedule

import androidx.fragment.app.i1_2

// Lambda forwarders for view model lazy init.
internal class ViewModelStoreGetter(
    private val viewModelOwner: Lazy<*>
): () -> Any {
    /**
     * Resolving the lazy owner here creates it on first use.
     */
    override fun invoke(): Any = i1_2.`_access$viewModels$lambda_1`(viewModelOwner).viewModelStore
}
