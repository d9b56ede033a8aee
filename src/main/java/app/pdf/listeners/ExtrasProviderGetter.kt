/*
 * Function object yielding the activity's default ViewModel creation extras, read from the owner
 * on each invocation.
 */
package app.pdf.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProviderGetter(private val owner: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = owner.defaultViewModelCreationExtras
}
