/*
 * Runs a stored no-argument callback along a path chosen by an integer case and returns what that
 * path yields, so one class can stand in for many call sites.
 */
package app.ui.compose2

import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class CallbackRunner(
    private val case: Int,
    private val memoizedCallback: (() -> Unit)?
) : () -> Any? {

    override fun invoke(): Any? = when(case){
        // These cases skip a null callback and always return Unit.
        0, 2, 4, 8, 10, 13, 17, 18, 19, 21 -> {
            memoizedCallback?.invoke()
            Unit
        }

        // These cases need a non-null callback; a null one throws NullPointerException.
        1, 3, 5, 6, 7, 9, 12, 14, 15, 20, 22 -> memoizedCallback!!.invoke()

        11 -> {
            memoizedCallback?.invoke()
            Unit
        }

        // Case 16 hands the callback, possibly null, to Job.invokeCallback and returns its result.
        16 -> Job.invokeCallback(memoizedCallback)

        23 -> {
            memoizedCallback!!.invoke()
        }

        24 -> {
                memoizedCallback!!.invoke()
            }
        else -> {
            memoizedCallback?.invoke()
            Unit
            }
        }
}
