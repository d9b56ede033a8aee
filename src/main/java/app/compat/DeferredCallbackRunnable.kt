package app.compat

import app.dialog.SignatureDialog
import app.widget.SignatureView2

/**
 * Work posted to the main thread by the signature dialog. Kind 4 hands the pad's bitmap (read when
 * the task runs) to onComplete, then closes the dialog.
 */
class DeferredCallbackRunnable(
    private val kind: Int,
    private val onComplete: (Any?) -> Any?,
    private val view: SignatureView2,
    private val dialog: SignatureDialog,
) : Runnable {
    override fun run() {
        onComplete.invoke(view.bitmap)
        dialog.dismiss()
    }
}
