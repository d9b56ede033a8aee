/*
 * No-op dismiss callback: invoking it does nothing at all.
 */
package com.pspdfkit.internal.ui.annotations

internal object PreviewOnDismiss : Function0<Unit> {
    override fun invoke() {
    }
}
