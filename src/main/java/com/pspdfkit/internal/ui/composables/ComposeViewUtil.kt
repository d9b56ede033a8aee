/*
 * Builds a ComposeView that hosts the given composable content, either from a passed Context or as
 * an extension on it; the extension simply forwards.
 */
package com.pspdfkit.internal.ui.composables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

internal fun createComposeView(context: Context, content: @Composable () -> Unit = {}): ComposeView {
    return ComposeView(context).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, rather
        // than when the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { content() }
    }
}

/** The same, called on the context. */
@JvmName("createComposeViewOn")
internal fun Context.createComposeView(content: @Composable () -> Unit = {}): ComposeView = createComposeView(this, content)
