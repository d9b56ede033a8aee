/*
 * Supplies the same fragment it was built with on every call.
 */
package app.production.support

import androidx.fragment.app.Fragment

internal class FragmentOwnerSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
