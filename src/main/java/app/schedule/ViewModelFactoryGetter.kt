/*
 * Supplies the lazy owner's default view model factory and falls back to the fragment's own when
 * the owner has none; reading the owner forces its lazy creation.
 */
package app.schedule

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryGetter(
    private val fragment: Fragment,
    private val viewModelOwner: Lazy<*>
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelOwner.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
