/*
 * Reading the lazy owner forces its creation; an owner without a default factory yields
 * CreationExtras.Empty instead of its default extras.
 */
package app.schedule

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasGetter(private val viewModelOwner: Lazy<*>): () -> Any {
    override fun invoke(): Any {
        val owner = viewModelOwner.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
