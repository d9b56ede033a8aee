/*
 * Returns the same fragment on every call, as a Function0<Fragment>.
 */
package app.equipment.compose

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val owner: Fragment) :
        Function0<Fragment> {
    override fun invoke(): Fragment = owner
}
