/*
 * Wraps a LoadingDialog's incrementProgress as a suspend function of a CoroutineScope and returns
 * whatever that call returns.
 */
package app.timeclock

import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import kotlinx.coroutines.CoroutineScope

class ProgressIncrementCoroutine(@JvmField val dialog: LoadingDialog) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return dialog.incrementProgress()
    }
}
