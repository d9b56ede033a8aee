/*
 * Singleton function that ignores its argument and always returns null.
 */
package app.jobs.ui

object NullKeyFunction:Function1<Any?,Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
