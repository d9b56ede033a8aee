/*
 * Returns the default ViewModel factory of the owner held in the Lazy when that owner implements
 * HasDefaultViewModelProviderFactory, and otherwise the given fragment's own default factory.
 */
package app.telrilor

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<Any> {
    override fun invoke(): Any {
        val owner = ownerLazy.value
        val hasDefaults = owner as? HasDefaultViewModelProviderFactory
        return hasDefaults?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
