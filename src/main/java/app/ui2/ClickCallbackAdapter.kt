package app.ui2

/** A remembered click callback: runs [callback]; [kind] names the control that made it. */
class ClickCallbackAdapter(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
