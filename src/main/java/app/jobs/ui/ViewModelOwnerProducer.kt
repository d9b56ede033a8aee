/*
 * Casts the producer's result to ViewModelStoreOwner and throws ClassCastException when it is not
 * one.
 */
package app.jobs.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(val producer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke()  = producer() as ViewModelStoreOwner
}
