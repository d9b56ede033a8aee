/*
 * Returns the activity's ViewModelStore each time this function object is invoked.
 */
package app.pdf.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProviderGetter(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
