/*
 * Ignores its argument and always returns null, and ItemTypeFunction uses it for types.
 */
package app.report

object NullItemTypeFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
