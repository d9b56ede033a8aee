/*
 * Recomposition callback that calls one dialog layout again with its stored arguments: tag 0 picks
 * OldClockPunchActionDialogLayout, any other tag ClockPunchActionDialogLayout.
 */
package app.timeclock

import androidx.compose.runtime.Composer

class ComposableUpdateAction(val data: ClockPunchDialogData, val delegate: ClockPunchDelegate, val content: ClockPunchActionDialog?, val changed: Int, val defaultFlags: Int, val tag: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored; the stored changed gets its lowest bit set.
        val param = changed or 1
        if (tag == 0)
            OldClockPunchActionDialogLayout(data, delegate, content, composer, param, defaultFlags)
        else
            ClockPunchActionDialogLayout(data, delegate, content, composer, param, defaultFlags)
    }
}
