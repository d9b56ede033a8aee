package callbacks

import android.os.Handler
import android.os.Message
import controller.DialogController

/**
 * Message callback of a dialog controller's handler. No message is handled here: returning false
 * lets the handler's own handleMessage run.
 */
class ControllerCallback(val controller: DialogController, val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
