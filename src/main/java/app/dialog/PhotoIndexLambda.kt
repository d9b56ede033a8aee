package app.dialog

import kotlin.jvm.internal.Lambda

/**
 * Maps a list index to the result of [NullResultFunction.instance] for the item at that index.
 */
class PhotoIndexLambda(list: ArrayList<*>) : Lambda<Any?>(1), Function1<Int, Any?> {
    val contentList: List<*> = list

    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside the list. A null element is passed
        // through unchanged.
        return app.ui.compose3.NullResultFunction.invoke(contentList[index])
    }
}
