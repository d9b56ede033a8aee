/*
 * Calls the FragmentLambda and casts its Fragment to ViewModelStoreOwner, which AndroidX fragments
 * implement.
 */
package app.telrilor

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerLambda(private val ownerProducer: FragmentLambda) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        val store = ownerProducer() as ViewModelStoreOwner
        return store
    }
}
