/*
 * Draws a row of tabs, one for each signature creation mode, with an optional back arrow in front
 * of them, and reports the chosen mode to the caller through onTabSelected. The selected index is
 * held in saveable state. A tab click updates that index and then calls the callback. The launched
 * effect reports the current index once when the composable enters composition, so a restored
 * selection also reaches the caller. When there is only one mode, no row is drawn, but that mode
 * is still reported.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.pspdfkit.R
import com.pspdfkit.configuration.signatures.SignatureCreationMode

@Composable
internal fun ElectronicSignaturesTabs(
    signatureCreationModes: List<SignatureCreationMode>,
    backgroundColor: Color,
    contentColor: Color,
    rippleColor: Color,
    onTabSelected: (SignatureCreationMode) -> Unit,
    modifier: Modifier = Modifier,
    shouldShowLandscapeBackButton: Boolean = false,
    iconTint: Color,
    iconModifier: Modifier,
    onBackClick: () -> Unit

) {
    // The index survives configuration changes because it is saveable. It is a position in
    // signatureCreationModes, so after recreation it points to a different mode if the list order
    // changes.
    var selectedTabIndex by rememberSaveable {
        mutableIntStateOf(value = 0)
    }
    // With a single mode there is nothing to choose, so the whole row is skipped and the effect
    // below reports index 0.
    if (signatureCreationModes.size > 1) {
        // The caller's modifier is applied to the TabRow below, not to this Row, which gets only
        // the background.
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(backgroundColor)

        ){
            if (shouldShowLandscapeBackButton) {
                // The clip comes before clickable so that the press feedback stays inside the
                // circle.
                Icon(
                    painter = painterResource(id = R.drawable.pspdf__ic_arrow_back),
                    contentDescription = "",
                    modifier = iconModifier
                        .background(backgroundColor)
                        .clip(CircleShape)
                        .clickable {
                            onBackClick()
                        },
                    tint = iconTint
                )
            }
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = modifier,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
            ) {
                signatureCreationModes.forEachIndexed { index, mode ->
                    val interactionSource = remember { MutableInteractionSource() }
                    // The click stores the index before notifying the caller, so the highlighted
                    // tab and the reported mode match.
                    Tab(
                        selected = selectedTabIndex == index,
                        interactionSource = interactionSource,
                        onClick = {
                            selectedTabIndex = index
                            onTabSelected(mode)
                        },
                        modifier = Modifier
                            .clip(CircleShape)
                            .indication(interactionSource, ripple(bounded = true, color = rippleColor))
                            .testTag("PSPDFKIT_ELECTRONIC_TAB_${mode.name}")
                    ) {
                        // The label is the raw enum constant name, which is also the suffix of the
                        // test tag above.
                        Text(text = mode.name)
                    }
                }
            }
        }
    }
    // The effect is keyed on Unit, so it does not run again when the list or the selection
    // changes. Later choices reach the caller only through tab clicks.
    LaunchedEffect(Unit) {
        // Report the current (possibly restored) selection once on first composition
        onTabSelected(signatureCreationModes[selectedTabIndex])
    }
}
