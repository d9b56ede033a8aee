package app.ui.compose3

import app.ui.compose2.Callback

internal object NullResultFunction : Callback() {
    /**
     * Returns null for any argument, including null.
     */
    override fun invoke(arg: Any?) = null
}
