/*
 * Wraps column content in a skip check, so the composer can reuse earlier output when the scope is
 * unchanged.
 */
package app.multiselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class CtButtonColumnContent(
    private val content: Function3<ColumnScope, Composer, Int, Unit>
): Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, p2: Composer, p3: Int) {
        val composer = p2
        var localScope = scope
        var localFlags = p3
        var dirty = localFlags
        // The scope is compared only when the caller left the scope bits (0b1110) unset: a changed
        // scope adds 0b100 and an unchanged one adds 0b10. For example, p3 = 0b10000 with an
        // unchanged scope gives dirty 0b10010, which masks to 18 and can skip.
        if ((localFlags and 0b1110) == 0) {
            dirty = localFlags or
                if (composer.changed(localScope)) {
                    0b100
                } else {
                    0b10
                }
        }
        // Nothing changed and the composer may skip: reuse the previous content
        if ((dirty and 0b1011011) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(localScope, composer, dirty and 0b1110)
        }
    }
}
