/*
 * Function object that ignores its argument and always returns null.
 */
package app.materials.ui

object NullLambdaOne : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? = null
}
