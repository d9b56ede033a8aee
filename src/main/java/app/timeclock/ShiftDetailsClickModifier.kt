/*
 * Turns a Modifier into a clickable one. Each click runs a ShiftEntryClickAction built from the
 * fragment and the given shift row.
 */
package app.timeclock

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

class ShiftDetailsClickModifier(val fragment: ShiftDetailsListFragment, val shiftEntry: ShiftDetailsDataRow) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.clickable(onClick = ShiftEntryClickAction(fragment, shiftEntry))
    }
}
