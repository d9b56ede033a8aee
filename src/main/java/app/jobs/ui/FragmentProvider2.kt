/*
 * Hands back the Fragment it was built with on every call, typed only as Any.
 */
package app.jobs.ui

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragmentManager: Fragment) : Function0<Any?> {
    public override operator fun invoke(): Any = fragmentManager
}
