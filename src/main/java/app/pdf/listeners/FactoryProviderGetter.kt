/*
 * Function object yielding the activity's default ViewModel provider factory, read from the owner
 * on each invocation.
 */
package app.pdf.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryProviderGetter(private val owner: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
