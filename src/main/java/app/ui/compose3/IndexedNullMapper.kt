package app.ui.compose3

import app.ui.compose2.Callback

class IndexedNullMapper (
    private val items: List<Any?>,
) : Callback() {
    /**
     * Gives a null content type for every index within items.
     */
    override fun invoke(arg: Any?): Any? {
        val intValue = (arg as Number).toInt()
        val item = items[intValue]
        return NullResultFunction.invoke(item)
    }
}
