package app.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory.
internal class DefaultFactoryGetter(
    private val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    /**
     * Read on each call, so the activity's current factory is always used.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner.defaultViewModelProviderFactory
}
