/*
 * A one-argument function that ignores its input and returns null.
 */
package app.materials.ui2

class NullListener : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }

}
