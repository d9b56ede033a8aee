package app.schedule

import androidx.fragment.app.Fragment

// Lambda forwarders for view model ownership.
internal class FragmentProvider(
    private val fragment: Fragment
): () -> Fragment {
    /**
     * Supplies the fragment itself as the view model owner.
     */
    override fun invoke(): Fragment = fragment
}
