package app.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's view model store.
internal class ViewModelStoreGetter(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {

    /**
     * Resolved lazily because the store is not usable before the activity is attached.
     */
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
