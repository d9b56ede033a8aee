/*
 * Fetches a view model from the store under a key derived from its class name. When the stored
 * entry is absent or of another type, it creates one through the factory and stores it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

//noinspection RestrictedApi
internal class ViewModelProvider(
    val store: ViewModelStore,
    val factory: androidx.lifecycle.ViewModelProvider.Factory,
    val extras: CreationExtras
) {

    internal fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:${requireNotNull(modelClass.qualifiedName) { "Local and anonymous classes can not be ViewModels" }}"
    ): T {
        val viewModel = store[key]

        // A stored instance of the right class is reused, and factories that want notice of reuse
        // get onRequery first.
        if (modelClass.isInstance(viewModel)) {
            if (viewModel != null && factory is androidx.lifecycle.ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            // A fresh extras object built from the provider's extras carries the key, leaving the
            // provider's own extras unchanged.
            val extras = MutableCreationExtras(extras)
            extras[androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY] = key

            // Fall back to the older create overloads when the factory does not implement the newer ones
            var viewModel = try {
                @Suppress("UNCHECKED_CAST")
                factory.create(modelClass as KClass<T>, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, extras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }

            // A newly made instance replaces whatever was stored under the key, including an entry
            // of another class.
            store.put(key, viewModel)
            return viewModel
        }
    }
}
