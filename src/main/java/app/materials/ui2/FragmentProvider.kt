package app.materials.ui2

import androidx.fragment.app.Fragment

/**
 * Owner producer for lazy view model lookup; the fragment is returned as is.
 */
class FragmentProvider(
    val fragment: Fragment
) : () -> Any {

    // owner producer: returns the fragment itself
    override fun invoke(): Any {
        return fragment
    }
}
