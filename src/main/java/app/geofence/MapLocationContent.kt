// Compose internals (ComposeUiNode, the layout materializer, invalidApplier) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.geofence

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.Coordinates

import composeutil.Effects
import composeutil.GroupHelpers
import composeutil.MeasurePolicies
import composeutil.NodeUpdater
import composeutil.Saveables

import joblist.ItemFormatters

import maps.JobMaps
import maps.MapActions
import maps.MapMarker

import com.google.maps.android.compose.CameraPositionState

import material.Texts

import app.ui.screens.StringResources

import theme.CtColors

import uikit.AnnotatedStringResources

// Scrollable dialog content: names text, distance, title, clickable address and a map with the punch and job markers.
class MapLocationContent(
    names: List<*>,
    useImperialUnits: Boolean,
    useKilometers: Boolean,
    distanceMeters: Double,
    title: String,
    address: String?,
    coordinates: Coordinates,
    jobCoordinates: Coordinates?,
    context: Context,
    mapState: MutableState<*>
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Constructor arguments kept as read-only fields; every invocation reads the same values.
     */
    val names = names
    val useImperialUnits = useImperialUnits
    val useKilometers = useKilometers
    val distanceMeters = distanceMeters
    val title = title
    val address = address
    val coordinates = coordinates
    val jobCoordinates = jobCoordinates
    val context = context
    val mapState = mapState

    /**
     * Composable body of a ColumnScope block: p2 is the composer and p3 the change flags; p1 is
     * not used.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The body runs unless the flags masked with 0x51 equal 16 and the composer reports it may
        // skip; then skipToGroupEnd at the end keeps the previous output.
        if ((p3 and 0x51) != 16 || !p2.skipping) {
            // Everything in the dialog sits 24dp from the sides and 16dp from the top and bottom.
            val modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            val startAlignment = Alignment.Start
            p2.startReplaceableGroup(-483455358)
            // Column layout that stacks children from the top and aligns them to the start edge.
            val measurePolicy = MeasurePolicies.column(Arrangement.Top, startAlignment, p2)
            p2.startReplaceableGroup(-1323940314)
            // Key hash and composition locals are captured before the node exists so they can be
            // written into it below; force is reused later for the preview box node.
            val compositionData = p2.compoundKeyHash
            val persistentCompositionLocalMap = p2.currentCompositionLocalMap
            val force = ComposeUiNode.Constructor
            val materializer = materializerOf(modifier)
            // invalidApplier is reached only when the applier is not an Applier; all content below
            // is emitted only in the other branch.
            if (!(p2.applier is Applier<*>)) {
                invalidApplier()
            } else {
                // A new node is created on the first composition; later passes reuse the existing
                // node.
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(force)
                } else {
                    p2.useNode()
                }
                NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, measurePolicy, p2)
                NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, persistentCompositionLocalMap, p2)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only for a new node or when the remembered value differs
                // from the current hash.
                if (p2.inserting || p2.rememberedValue() != compositionData) {
                    GroupHelpers.setCompositeKeyHash(compositionData, p2, compositionData, setCompositeKeyHash)
                }
                // Applies the padded modifier and opens the content group that holds every child
                // below.
                GroupHelpers.materializeNode(
                    0,
                    materializer,
                    SkippableUpdater<ComposeUiNode>(p2),
                    p2,
                    2058660585
                )

                // Joined names, or a fallback text when there are none
                val stringList = names
                // With names present, the result is a unit-dependent prefix, every element
                // converted by the remembered transform and joined with no separator, then label2.
                // For example, two elements a and b give prefix + t(a) + t(b) + label2. With an
                // empty list, only the mile or kilometer fallback resource is shown. Each branch
                // has its own group key because each makes a different set of composable calls.
                val nameMerge = when {
                    stringList.isNotEmpty() -> {
                        p2.startReplaceableGroup(-1392447972)
                        // The prefix follows useImperialUnits, while the distance below follows
                        // useKilometers; the two flags are read independently.
                        val text = if (useImperialUnits) StringResources.stringResource(p2, R.string.label) else StringResources.stringResource(p2, R.string.label_metric)
                        p2.startReplaceableGroup(-1568931303)
                        // Composer.Empty means nothing has been remembered yet; only then is the
                        // ItemFormatters instance created and stored, and every later pass reuses
                        // it.
                        var mapState0 = p2.rememberedValue()
                        if (!(mapState0 != Composer.Empty)) {
                            mapState0 = ItemFormatters(6)
                            p2.updateRememberedValue(mapState0)
                        }
                        p2.endReplaceableGroup()
                        // The remembered object is cast to a function from Any? to CharSequence;
                        // an object of another type would fail the cast. The also block closes
                        // this branch's group only after the last stringResource call has run.
                        text + stringList.joinToString("", transform = mapState0 as (Any?) -> CharSequence) + StringResources.stringResource(
                            p2,
                            R.string.label2
                        )
                            .also { p2.endReplaceableGroup() }
                    }

                    else -> {
                        p2.startReplaceableGroup(-1392129323)
                        StringResources.stringResource(
                            p2, if (useImperialUnits) R.string.max_junk_mile
                            else R.string.max_junk_km
                        ).also { p2.endReplaceableGroup() }
                    }
                }
                Texts.text(
                    nameMerge,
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

                // Distance in kilometers or miles
                val curves = if (useKilometers) {
                    // Distance is passed as a Double argument to the resource string: 2500 m gives
                    // 2.5 in kilometers, or 2500 / 1609.344 ≈ 1.553 in miles.
                    p2.startReplaceableGroup(-1391913873)
                    AnnotatedStringResources.annotatedStringResource(
                        R.string.nueva_isla_distancia,
                        arrayOf<Any>(distanceMeters / 1000.0),
                        p2
                    ).also { p2.endReplaceableGroup() }
                } else {
                    p2.startReplaceableGroup(-1391768359)
                    AnnotatedStringResources.annotatedStringResource(
                        R.string.nueva_isla_distancia_milla,
                        arrayOf<Any>(distanceMeters / 1609.344),
                        p2
                    ).also { p2.endReplaceableGroup() }
                }

                // Distance text with 16dp of space above and below it.
                Texts.annotatedText(
                    curves,
                    Modifier.padding(vertical = 16.dp),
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
                    null,
                    p2,
                    48,
                    0,
                    262140
                )

                // Title
                val fontsWeight = FontWeight.Bold
                // Title in bold at 18sp.
                Texts.text(
                    title,
                    null,
                    0x000000L,
                    18.sp,
                    null,
                    fontsWeight,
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
                    199680,
                    0,
                    131030
                )

                // Address text; falls back to the coordinates when the address is blank
                val coordinateTitle = coordinates.let {
                    // A non-blank address is shown; a null or blank address falls back to the
                    // coordinates' toString().
                    if (!address.isNullOrBlank()) address else it.toString()
                }
                // Shown in the link color; each tap runs an OpenJobLocationAction built from the
                // context, coordinates and title. A new action object is created on every pass.
                Texts.text(
                    coordinateTitle,
                    Modifier
                        .clickable(onClick = OpenJobLocationAction(context, coordinates, title, 0))
                        .padding(bottom = 16.dp),
                    CtColors.linkText, 0x000000L, null, null, null, 0x000000L,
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
                    131064
                )
                // Camera state is kept with rememberSaveable and CameraPositionState.Saver, with
                // no inputs and CameraStateFactory supplying the first value, so the same instance
                // is restored across recompositions and saved instance state.
                p2.startReplaceableGroup(-1911106014)
                val mapMaker = arrayOf<Any>()
                val saver = CameraPositionState.Saver
                val mapMakerObj = CameraStateFactory()
                val maker = Saveables.rememberSaveable(mapMaker, saver, null, mapMakerObj, p2, 0) as CameraPositionState
                p2.endReplaceableGroup()
                // isMoving is the effect key: the launched CameraMovingEffect restarts each time
                // the camera starts or stops moving, and it receives the camera state and
                // mapState.
                val cameraMoving = maker.isMoving
                Effects.launchedEffect(CameraMovingEffect(maker, mapState, null), cameraMoving, p2)

                // In inspection mode a bordered, fixed-size box with a centered caption is drawn
                // instead of the map; every other composition shows the real map.
                if (p2.consume(LocalInspectionMode)) {
                    // Placeholder instead of the map in previews
                    p2.startReplaceableGroup(-1391020422)

                    // Same height, width and bottom padding as the real map below, so both
                    // branches take the same space.
                    val maptilerMode = Alignment.Center
                    val rememberBorder = Modifier
                        .height(250.dp)
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                        .border(1.dp, CtColors.mapBorder)
                        .background(CtColors.mapBackground)
                    p2.startReplaceableGroup(733328855)
                    // Box measure policy that centers its child.
                    val rememberBox = MeasurePolicies.box(maptilerMode, false, p2)

                    p2.startReplaceableGroup(-1323940314)
                    val compositionData = p2.compoundKeyHash
                    val persistentCompositionLocalMap = p2.currentCompositionLocalMap
                    // The box node is set up in the same steps as the column above, reusing force
                    // and setCompositeKeyHash captured there.
                    val boxMaterializer = materializerOf(rememberBorder)
                    if (!(p2.applier is Applier<*>)) {
                        invalidApplier()
                    } else {
                        p2.startReusableNode()
                        if (p2.inserting) {
                            p2.createNode(force)
                        } else {
                            p2.useNode()
                        }
                        NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, rememberBox, p2)
                        NodeUpdater.set(
                            ComposeUiNode.SetResolvedCompositionLocals,
                            persistentCompositionLocalMap,
                            p2
                        )
                        if (p2.inserting || p2.rememberedValue() != compositionData) {
                            GroupHelpers.setCompositeKeyHash(compositionData, p2, compositionData, setCompositeKeyHash)
                        }
                        GroupHelpers.materializeNode(
                            0,
                            boxMaterializer,
                            SkippableUpdater<ComposeUiNode>(p2),
                            p2,
                            2058660585
                        )

                        Texts.text(
                            "Map with Punch and Job Markers",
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
                            6,
                            0,
                            131070
                        )
                        // Closes the box's content group and node; the next line closes the
                        // inspection-mode branch group.
                        GroupHelpers.closeGroups(p2, false, true, false, false)
                        p2.endReplaceableGroup()
                    }
                } else {
                    p2.startReplaceableGroup(-1390715537)
                    // The only marker in the list: the punch icon at coordinates, titled with
                    // title. Its snippet uses the same fallback as the address text, address or
                    // else the coordinates' toString().
                    val pair = MapMarker(
                        position = coordinates.toLatLng(),
                        iconRes = R.drawable.punch,
                        anchor = Offset(0.5f, 0.75f),
                        title = title,
                        snippet = if (address.isNullOrBlank()) coordinates.toString() else address,
                        tint = CtColors.markerTint
                    )
                    val list = listOf(pair)
                    // Null when there are no job coordinates; jobMap receives it as a separate
                    // nullable position rather than as a second marker.
                    val latLng = jobCoordinates?.toLatLng()
                    val modifier2 = Modifier
                        .height(250.dp)
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                    // The MapActions instance is remembered with no key, so the one created on the
                    // first composition, with the mapState it captured, is kept for the life of
                    // this group.
                    p2.startReplaceableGroup(-1568867435)
                    var mapState1 = p2.rememberedValue()
                    if (!(mapState1 != Composer.Empty)) {
                        mapState1 = MapActions(mapState, 7)
                        p2.updateRememberedValue(mapState1)
                    }
                    p2.endReplaceableGroup()
                    // The map fills the width at 250dp high with 24dp below it, and is driven by
                    // the saveable camera state created above.
                    JobMaps.jobMap(list, modifier2, latLng, false, maker, mapState1 as Function0<Unit>, p2, 197176, 8)
                    p2.endReplaceableGroup()
                }

                // Unwinds the column's content group and node opened at the start, which every
                // branch above must leave balanced.
                GroupHelpers.closeGroups(p2, false, true, false, false)
            }
        } else {
            // Reached only on the skip path checked at the top of invoke.
            p2.skipToGroupEnd()
        }
    }
}
