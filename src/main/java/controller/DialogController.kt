package controller

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import host.ActivityHost
import host.HostMode

/**
 * What a dialog holds to reach its screen: the activity host, a message handler and the host mode.
 * [kind] names the dialog that owns it; [attached] tells whether it starts attached to its host.
 */
class DialogController(val kind: Int, val attached: Boolean) {
    var host: ActivityHost? = null
    var handler: Handler? = null
    var mode: HostMode = HostMode.STANDARD

    /**
     * Inflates [layoutRes] for [parent] on the handler's next turn (rows queued in call order, so a
     * long list doesn't hold up the dialog's first frame), hands the view to [initializer], then
     * adds it to [parent]. Without a handler it is done at once.
     */
    fun enqueueInflate(layoutRes: Int, parent: ViewGroup, initializer: (View) -> Unit) {
        val inflate = Runnable {
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            initializer(view)
            parent.addView(view)
        }
        handler?.post(inflate) ?: inflate.run()
    }
}
