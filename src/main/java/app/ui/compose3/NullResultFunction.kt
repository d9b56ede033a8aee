/*
 * Returns null for any argument, used for rows' content type.
 */
package app.ui.compose3

internal object NullResultFunction : (Any?) -> Any? {
    override fun invoke(arg: Any?) = null
}
