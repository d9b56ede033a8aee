/*
 * Acts as a factory that picks the first initializer whose class matches the requested model class
 * and runs it with the creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelInitializerList(vararg initializers: ViewModelInitializer) :
    androidx.lifecycle.ViewModelProvider.Factory {

    val initializers: Array<out ViewModelInitializer> = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val initializerForViewModelClass =
            initializers.firstOrNull { it.clazz == modelClass.kotlin }
                ?.initializer

        // No match, or an initializer returning null, raises IllegalArgumentException naming the
        // class.
        @Suppress("UNCHECKED_CAST")
        return initializerForViewModelClass?.invoke(extras) as T?
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.kotlin.qualifiedName}")
    }
}
