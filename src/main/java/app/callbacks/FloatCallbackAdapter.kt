package app.callbacks

/** A remembered slider callback: passes each new value on to [callback]; [kind] names the slider that made it. */
class FloatCallbackAdapter(private val kind: Int, private val callback: (Float) -> Unit) : (Float) -> Unit {
    override fun invoke(value: Float) {
        callback(value)
    }
}
