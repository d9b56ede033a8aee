package app.schedule

import androidx.fragment.app.i1_2
import androidx.lifecycle.l_2

internal class CreationExtrasGetter(private val viewModelOwner: Lazy<*>): () -> Any {
    override fun invoke(): Any {
        // Owners without default extras get the empty extras object.
        val owner = i1_2.`_access$viewModels$lambda_1`(viewModelOwner) as? l_2
        return owner?.defaultViewModelCreationExtras ?: t2.a_2.b
    }
}
