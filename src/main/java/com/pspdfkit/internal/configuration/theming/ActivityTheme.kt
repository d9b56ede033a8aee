package com.pspdfkit.internal.configuration.theming

import android.content.Context

/** The styles of the viewer activity's theme that the UI reads, resolved from [context]. */
internal class ActivityTheme(val context: Context) {
    val mainToolbarStyle: MainToolbarStyle by lazy { MainToolbarStyle(context) }
}
