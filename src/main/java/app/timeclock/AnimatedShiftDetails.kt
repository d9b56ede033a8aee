/*
 * Content for an AnimatedVisibility block. It ignores the scope and the changed flags, and renders
 * ExpandableControls.ExpandableItem with details as its flag and a ShiftDetailsCallback built from
 * the fragment, item and selector 3.
 */
package app.timeclock

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.controls.ExpandableControls
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

class AnimatedShiftDetails(val details: Boolean, val selected: ShiftDetailsListFragment, val item: Int) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int
    ) {
        ExpandableControls.ExpandableItem(details, ShiftDetailsCallback(selected, item, 3), null, false, null, composer, 0, 28)
    }
}
