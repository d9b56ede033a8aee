/*
 * Returns the activity's ViewModelStore each time this function object is invoked, as a function
 * object.
 */
package app.pdf.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
