/*
 * Returns the wrapped Fragment, unchanged, each time it is invoked.
 */
package app.ui.compose3

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Any? {
    override fun invoke(): Any? = fragment
}
