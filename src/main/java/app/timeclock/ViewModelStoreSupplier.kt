package app.timeclock

import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val viewModel: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Resolves the lazy view model holder on first access, so calling this forces
        // initialisation.
        return androidx.fragment.app.i1_2.`_access$viewModels$lambda_1`(this.viewModel).viewModelStore
    }
}
