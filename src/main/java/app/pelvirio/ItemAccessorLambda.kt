package app.pelvirio

import app.pelvirio.PelviRioDataRow as PelviRioListItem

class ItemAccessorLambda(val items: List<PelviRioListItem>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws. Otherwise the element is read and null is always
        // returned.
        items[index]
        return null
    }
}
