package app.jobs.ui

import androidx.fragment.app.FragmentManager as N_2

/**
 * Supplies the fragment manager it was built with, returning the same instance each call.
 */
internal class FragmentManagerProvider(
    private val fragmentManager: N_2,
) : () -> N_2 {
    override fun invoke(): N_2 = fragmentManager
}
