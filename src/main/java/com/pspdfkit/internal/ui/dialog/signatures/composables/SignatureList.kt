/*
 * Renders a scrollable list of saved signatures with a multi-select mode, and reports picks and
 * selection changes to the caller through onSignatureEvent. The checked list is local remembered
 * state. A long click while nothing is checked starts selection, and after that plain clicks
 * toggle items instead of picking them. The caller clears the selection by passing
 * shouldClearCheckedItems as true, and the list then emits OnCheckedItemsCleared. When there are
 * no signatures, an animated centered message is shown instead of the list.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.signatures.composables.util.SignatureEvent
import com.pspdfkit.internal.ui.dialog.signatures.composables.util.rememberMutableStateListOf
import com.pspdfkit.signatures.Signature
import compose.PSPDFHorizontalDivider

@Composable
internal fun SignatureList(
    signatures: List<Signature>,
    onSignatureEvent: (SignatureEvent) -> Unit,
    shouldClearCheckedItems: Boolean,
    modifier: Modifier,
) {
    // Both click handlers and each row's isChecked read this one list, so every row's highlight
    // follows whatever is added or removed here.
    val checkedItems = rememberMutableStateListOf<Signature>()

    // Keyed on the flag, the effect reruns only when the value changes, so a flag that stays true
    // clears once and the caller must pass false before another clear can happen.
    LaunchedEffect(shouldClearCheckedItems) {
        if (shouldClearCheckedItems) {
            checkedItems.clear()
            onSignatureEvent(SignatureEvent.OnCheckedItemsCleared)
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (signatures.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // Rows are identified by position here, so the index in each test tag shifts when
                // signatures are added or removed.
                itemsIndexed(signatures) { index, signature ->
                    SignatureListItem(
                        signature = signature,
                        onSignatureClick = {
                            // While items are checked, a click toggles selection; otherwise it picks the signature.
                            val isChecked = checkedItems.contains(signature)
                            if (isChecked) {
                                checkedItems.remove(signature)
                            } else {
                                // Example: with A checked, clicking B adds B to the checked list;
                                // with nothing checked, clicking B picks it and leaves the checked
                                // list empty.
                                if (checkedItems.isNotEmpty()) {
                                    checkedItems.add(signature)
                                } else {
                                    // The OnCheckedItemsChanged event below is still sent after a
                                    // pick, carrying the empty checked list.
                                    onSignatureEvent(SignatureEvent.OnSignaturePicked(signature))
                                }
                            }

                            onSignatureEvent(
                                SignatureEvent.OnCheckedItemsChanged(
                                    signatures = checkedItems,
                                ),
                            )
                        },
                        onSignatureLongClick = {
                            if (checkedItems.isEmpty()) {
                                // A long click only starts selection; once anything is checked, it
                                // does nothing, and further items are added with plain clicks.
                                checkedItems.add(signature)

                                onSignatureEvent(
                                    SignatureEvent.OnCheckedItemsChanged(
                                        signatures = checkedItems,
                                    ),
                                )
                            }
                        },
                        isChecked = checkedItems.contains(signature),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.pspdf__signature_list_item_height))
                            .testTag("PSPDF_SIGNATURE_ITEM_$index"),
                    )
                    PSPDFHorizontalDivider()
                }
            }
        }

        // The LazyColumn is simply left out when the list is empty, but this message animates in
        // and out, centered in the same Box.
        AnimatedVisibility(
            visible = signatures.isEmpty(),
            modifier = Modifier.align(Alignment.Center),
        ) {
            NoItemsIndicator(
                message = stringResource(R.string.pspdf__signatures_list_no_signatures),
            )
        }
    }
}
