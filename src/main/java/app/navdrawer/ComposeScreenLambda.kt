/*
 * Replays one NavDrawerActionButton call with stored arguments when invoked with a Composer. The
 * two colors are kept as raw Long bits and rebuilt through Color(ULong) on each invoke, so they
 * must hold a Color's packed value.
 */
package app.navdrawer

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import compose.compose

class ComposeScreenLambda(
    private val scheduleId: Int?,
    private val intArg: Int,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val onClick: Function0<Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        composer.compose {
            NavDrawerActionButton(
                scheduleId,
                intArg,
                Color(backgroundColor.toULong()),
                Color(contentColor.toULong()),
                onClick
            )
        }
    }
}
