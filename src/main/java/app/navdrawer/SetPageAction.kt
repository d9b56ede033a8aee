/*
 * Sends the target activity to pageIndex, with kind choosing setPage (0) or navigateTo (any other
 * value). Only the setPage path dismisses progress afterwards.
 */
package app.navdrawer

import android.os.Bundle
import com.alritor.crewtracksandroid.activities.AlritorActivity

class SetPageAction(
    private val target: ActivityRef?,
    private val pageIndex: Int,
    private val args: Bundle?,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as AlritorActivity?
                if (activity != null) {
                    activity.setPage(
                        pageIndex,
                        if (args != null) args else Bundle()
                    )
                }
                (target as AlritorActivity?)?.dismissProgress()
                return
            }
            else -> {
                // These are non-null casts, so a null target or null args throws here instead of
                // being skipped as in branch 0.
                val activity = target as AlritorActivity
                activity.navigateTo(pageIndex, args!!, true)
            }
        }
    }
}
