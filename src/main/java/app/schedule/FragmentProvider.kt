package app.schedule

import androidx.fragment.app.N_2

// Lambda forwarders for view model ownership.
internal class FragmentProvider(
    private val fragment: N_2
): () -> N_2 {
    /**
     * Supplies the fragment itself as the view model owner.
     */
    override fun invoke(): N_2 = fragment
}
