// Compose internals (ComposeUiNode, the layout materializer, invalidApplier) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.geofence

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import buttons.CtButtons

import com.alritor.crewtracksandroid.R

import composeutil.GroupHelpers
import composeutil.MeasurePolicies
import composeutil.NodeUpdater

import material.Texts

import app.controls.ButtonColor

import app.ui.screens.StringResources

import uikit.LoadingIndicators

// Dialog body: a loading indicator while the location is retrieved, otherwise the job details and an optional button.
class DialogLayoutContent(
    dialogState: LocationState,
    jobData: GeofenceJobData,
    showButton: Boolean,
    callbacks: JobActionHandler?
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The four constructor arguments kept as read-only fields; each invocation reads them, so
     * showing different values means creating a new instance rather than changing this one.
     */
    val dialogState = dialogState
    val jobData = jobData
    val showButton = showButton
    val callbacks = callbacks

    /**
     * Composable body of a ColumnScope block: p2 is the composer and p3 the change flags supplied
     * by the caller; p1 is not used.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The body runs unless the flags masked with 0x51 equal 16 and the composer reports it may
        // skip; in that case skipToGroupEnd at the bottom keeps the previous output.
        if ((p3 and 0x51) != 16 || !p2.skipping) {
            // While the location is still being retrieved, only the spinner is emitted. Each
            // branch opens a replaceable group with its own key, so switching between Retrieving
            // and any other state replaces one branch's content with the other instead of mixing
            // them.
            if (dialogState == LocationState.Retrieving) {
                p2.startReplaceableGroup(-647424075)
                LoadingIndicators.spinner(null, p2, 0, 1)
                p2.endReplaceableGroup()
            } else {
                p2.startReplaceableGroup(-647350822)
                // All job details sit 24dp from the sides and 16dp from the top and bottom of the
                // dialog body.
                val modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
                val startAlignment = Alignment.Start
                p2.startReplaceableGroup(-483455358)
                // Column layout: children stacked from the top with Arrangement.Top and aligned to
                // the start edge.
                val measurePolicy = MeasurePolicies.column(Arrangement.Top, startAlignment, p2)
                p2.startReplaceableGroup(-1323940314)
                // The compound key hash and the current composition locals are read before the
                // node is created or reused, so they can be written into that node below.
                val compositionData = p2.compoundKeyHash
                val persistentCompositionLocalMap = p2.currentCompositionLocalMap
                // Constructor is used only when a new node has to be inserted.
                val force = ComposeUiNode.Constructor
                val materializer = materializerOf(modifier)
                // invalidApplier is reached only when the composer's applier is not an Applier;
                // all UI below is emitted only in the other branch.
                if (!(p2.applier is Applier<*>)) {
                    invalidApplier()
                } else {
                    // On the first composition a new layout node is created; on later passes the
                    // existing node at this position is reused.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(force)
                    } else {
                        p2.useNode()
                    }
                    // Measure policy and resolved composition locals are pushed on every pass;
                    // NodeUpdater.set receives the composer, so repeated values need not be
                    // reapplied.
                    NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, measurePolicy, p2)
                    NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, persistentCompositionLocalMap, p2)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered value
                    // differs from the current hash, and is skipped otherwise.
                    if (p2.inserting || p2.rememberedValue() != compositionData) {
                        GroupHelpers.setCompositeKeyHash(compositionData, p2, compositionData, setCompositeKeyHash)
                    }
                    // Applies the padded modifier through the materializer and opens the content
                    // group in which the texts and button below are emitted.
                    GroupHelpers.materializeNode(
                        0,
                        materializer,
                        SkippableUpdater<ComposeUiNode>(p2),
                        p2,
                        2058660585
                    )
                    // Fixed header text from resources, kept 16dp above the job name.
                    Texts.text(
                        StringResources.stringResource(p2, R.string.ISLANDER_CARRY),
                        Modifier.padding(bottom = 16.dp),
                        0x000000L,
                        0x000000L,
                        null,
                        null,
                        null,
                        0x000000L,
                        null,
                        null,
                        0x000000L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p2,
                        48,
                        0,
                        131068
                    )
                    // Job name at 18sp in bold, cut with an ellipsis when it does not fit.
                    val text = jobData.jobName
                    Texts.text(
                        text,
                        null,
                        0x000000L,
                        18.sp,
                        null,
                        FontWeight.Bold,
                        null,
                        0x000000L,
                        null,
                        null,
                        0x000000L,
                        TextOverflow.Ellipsis,
                        false,
                        2,
                        0,
                        null,
                        null,
                        p2,
                        199680,
                        3120,
                        120790
                    )

                    // Job code at 14sp, ellipsized like the name, with 8dp below it before the
                    // address.
                    val text2 = jobData.jobCode
                    Texts.text(
                        text2,
                        Modifier.padding(bottom = 8.dp),
                        0x000000L,
                        14.sp,
                        null,
                        null,
                        null,
                        0x000000L,
                        null,
                        null,
                        0x000000L,
                        TextOverflow.Ellipsis,
                        false,
                        2,
                        0,
                        null,
                        null,
                        p2,
                        3120,
                        3120,
                        120820
                    )

                    // Address, else the coordinates, else a missing-address text
                    p2.startReplaceableGroup(777156257)
                    // Fallback chain, e.g. jobAddress "  " is blank, so the coordinates'
                    // toString() is used; if jobCoordinates is also null, the missing-address
                    // resource string is shown. The group around it is needed because
                    // stringResource is a composable call made only on some passes.
                    var address: String? = jobData.jobAddress
                    if (address == null || address.isBlank()) {
                        address = jobData.jobCoordinates?.toString()
                            ?: StringResources.stringResource(p2, R.string.pushNotificationMissingAddress)
                    }
                    p2.endReplaceableGroup()
                    Texts.text(
                        address,
                        null,
                        0x000000L,
                        0x000000L,
                        null,
                        null,
                        null,
                        0x000000L,
                        null,
                        null,
                        0x000000L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p2,
                        0,
                        0,
                        131070
                    )

                    // Opened on every pass whether or not showButton is set, so the composition
                    // keeps the same shape when the button appears or disappears.
                    p2.startReplaceableGroup(777162703)
                    if (showButton) {
                        val color = ButtonColor.White
                        val modifier2 = Modifier.padding(top = 16.dp)
                        // Button titled from open_geofence_button_title, white, 16dp below the
                        // address; its click is a HandlerAction built from callbacks, which may be
                        // null.
                        CtButtons.resourceButton(
                            HandlerAction(callbacks, 3),
                            modifier2,
                            R.string.open_geofence_button_title,
                            0,
                            null,
                            color,
                            false,
                            null,
                            p2,
                            196656,
                            216
                        )
                    }
                    // Together with the two endReplaceableGroup calls after it, this unwinds the
                    // content group, node and layout groups opened above; the composer needs every
                    // start matched by an end in reverse order, so adding or removing a start call
                    // means updating these too.
                    GroupHelpers.closeGroups(
                        p2,
                        false,
                        false,
                        true,
                        false
                    )
                    p2.endReplaceableGroup()
                    p2.endReplaceableGroup()
                }
            }
        } else {
            // Reached only on the skip path described at the top of invoke.
            p2.skipToGroupEnd()
        }
    }
}
