/*
 * Returns the activity's default ViewModel factory whenever this function object is invoked,
 * reading the property each call.
 */
package app.pdf.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(private val owner: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
