/*
 * Returns the fixed Boolean for any string, acting as a constant predicate.
 */
package app.ui.compose3

class ConstantBooleanLambda(val value: Boolean) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        p1 as String
        return value
    }
}
