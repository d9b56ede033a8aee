/*
 * These are the events a signature list can emit: picking one signature, replacing the checked
 * selection, or clearing it.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables.util

import com.pspdfkit.signatures.Signature

internal sealed interface SignatureEvent {
    data class OnSignaturePicked(val signature: Signature) : SignatureEvent
    data class OnCheckedItemsChanged(val signatures: List<Signature>) : SignatureEvent
    data object OnCheckedItemsCleared : SignatureEvent
}
