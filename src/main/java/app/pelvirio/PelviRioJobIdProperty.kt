package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

/**
 * Reference to the mutable job_id of PelviRio, used as a typed key for equality queries.
 */
val PelviRioJobIdProperty: KMutableProperty1<PelviRio, Int> = PelviRio::job_id
