/*
 * Renders content inside a box-with-constraints scope: it fills in the change bit for the scope,
 * skips when nothing changed, and otherwise passes a SheetContentLambda holding the fields,
 * fragment, scope, view model and enabled flag to w_2.a.
 */
package app.schedule

import androidx.compose.runtime.Composer
import app.jobs.ui.SheetContentLambda
import b0.w_2
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment

// Lambda forwarders for composables.
internal class BoxWithConstraintsContent(
    private val fields: List<MiscInfoField>,
    private val fragment: MiscInfoFragment,
    private val viewState: ScheduleLayoutViewModel,
    private val enabled: Boolean
) : Function3<a0.B_2, Composer, Int, Unit> {
    override fun invoke(scope: a0.B_2, composer: Composer, changed: Int) {
        // When bits 0xe of changed are all zero, the scope bit is set to 4 or 2 from
        // composer.g(scope); for example, changed 0 with g false gives dirty 2.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as Composer).g(scope)) 4 else 2)
        } else {
            changed
        }
        // Skips when the inputs are unchanged and the composer can skip.
        if ((dirty and 0x5b) == 18 && composer!!.skipping) {
            (composer as Composer).P()
        } else {
            w_2.a(
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                SheetContentLambda(fields, fragment, scope, viewState, enabled),
                composer,
                0,
                255
            )
        }
    }
}
