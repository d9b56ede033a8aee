package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import composeutil.MeasurePolicies

/** The arrangements the compiled layouts use. */
object Arrangements {
    val top: Arrangement.Vertical get() = Arrangement.Top
}

/** A column's measure policy, as the compiled layouts take it. */
object ColumnLayout {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer) =
        MeasurePolicies.column(arrangement, alignment, composer)
}
