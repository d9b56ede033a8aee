/*
 * Pairs a class with a creation function; every instance uses DefaultInitializer whatever the
 * class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import factories.DefaultInitializer
import kotlin.reflect.KClass

internal class ViewModelInitializer(val clazz: KClass<*>) {

    val initializer: (extras: CreationExtras) -> ViewModel = DefaultInitializer
}
