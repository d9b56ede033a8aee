/*
 * Returns the view model store of the lazily resolved owner, forcing the lazy on each call.
 */
package app.jobs.ui

import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val viewModelLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : Function0<ViewModelStore?> {

        override fun invoke(): ViewModelStore? {
            return viewModelLazy.value.viewModelStore
        }
    }
