/*
 * Closes the photo-edit activity without a prompt; action 0 first saves the document if modified,
 * records code 2 in SharedState and runs any registered callback.
 */
package app.pdf.listeners

import app.ui.SharedState
import com.alritor.crewtracksandroid.activities.AlritorPhotoEditActivity

class PhotoEditAction(
    private val activity: AlritorPhotoEditActivity,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                activity.document?.saveIfModified()
                // Set before the callback runs, so the callback can read code 2.
                SharedState.lastErrorCode = 2
                val callback = SharedState.callback
                if (callback != null) {
                    callback.invoke()
                }
                activity.exitWithoutPrompt()
            }
            else -> {
                var sentinel = SharedState.sentinel
                activity.exitWithoutPrompt()
            }
        }
    }
}
