/*
 * Zero-argument function object that returns false on every call.
 */
package app.functions2

object AlwaysFalse :Function0<Boolean>{
    override fun invoke():Boolean = false
}
