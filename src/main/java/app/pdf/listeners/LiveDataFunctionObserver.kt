/*
 * Adapts an ActionFunction into a LiveData Observer that passes each changed value straight to the
 * function, and reports that function as its delegate so equality and hashing follow the wrapped
 * function.
 */
package app.pdf.listeners

import app.production.support.ActionFunction
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver(
    private val function: ActionFunction,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
