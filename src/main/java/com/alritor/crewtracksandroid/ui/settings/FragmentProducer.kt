package com.alritor.crewtracksandroid.ui.settings

import androidx.fragment.app.Fragment

/**
 * Returns the fragment instance used as the view model owner
 */
class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Always hands back the same fragment passed in.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
