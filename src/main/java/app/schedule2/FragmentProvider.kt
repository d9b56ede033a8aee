/*
 * A zero-argument function; each call returns the Fragment passed at construction, typed Any?.
 */
package app.schedule2

import kotlin.jvm.internal.Lambda

// Returns the captured host.
class FragmentProvider(
    val host: androidx.fragment.app.Fragment,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = host
}
