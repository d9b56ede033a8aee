package app.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the activity's default view model creation extras.
internal class CreationExtrasGetter(
    private val owner: ComponentActivity,
) : () -> CreationExtras {

    /**
     * Read on each call rather than captured, so the extras come from the owner at creation time.
     */
    override fun invoke(): CreationExtras = owner.defaultViewModelCreationExtras
}
