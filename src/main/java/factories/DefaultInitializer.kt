package factories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The initializer that viewmodel.ViewModelInitializer starts with: it makes the ViewModel that
 * keeps a ViewModelStoreOwner's SavedStateHandles by key (lifecycle keeps its own such model
 * internal).
 */
object DefaultInitializer : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = SavedStateHandlesViewModel()
}

class SavedStateHandlesViewModel : ViewModel() {
    val handles = mutableMapOf<String, SavedStateHandle>()
}
