package app.ui.compose3

import app.ui.compose2.Callback

class IndexedItemMapper(
    private val transform: Callback,
    private val items: List<Any?>,
) : Callback() {
    /**
     * Maps a lazy-list index to its item, then applies transform to that item.
     */
    override fun invoke(arg: Any?): Any? {
        val intValue = (arg as Number).toInt()
        val item = items[intValue]
        return transform.invoke(item)
    }
}
