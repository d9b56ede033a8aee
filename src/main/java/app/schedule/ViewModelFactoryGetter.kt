package app.schedule

import androidx.fragment.app.N_2
import androidx.fragment.app.i1_2
import androidx.lifecycle.A0_2
import androidx.lifecycle.l_2

internal class ViewModelFactoryGetter(
    private val fragment: N_2,
    private val viewModelOwner: Lazy<*>
): () -> A0_2 {
    /**
     * Uses the owner's own default factory when it has one, and otherwise the fragment's, so view
     * model creation never lacks a factory.
     */
    override fun invoke(): A0_2 {
        val owner = i1_2.`_access$viewModels$lambda_1`(viewModelOwner) as? l_2
        return owner?.defaultViewModelProviderFactory ?: fragment.getDefaultViewModelProviderFactory()
    }
}
