package app.telemetry3

import kotlin.jvm.internal.DefaultConstructorMarker

/** Holder whose only constructor takes the synthetic constructor marker. */
internal class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
