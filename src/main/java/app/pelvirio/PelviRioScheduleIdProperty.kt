package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

/**
 * Reference to PelviRio.schedule_id, used as a typed key for equality queries.
 */
val PelviRioScheduleIdProperty: KMutableProperty1<PelviRio, Int> = PelviRio::schedule_id
