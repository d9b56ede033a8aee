/*
 * Intent-to-result function that ignores its intent and always returns null.
 */
package app.dialog

import android.content.Intent

internal object NullResultFunction : (Intent) -> Any? {
    override fun invoke(p1: Intent): Any? = null
}
