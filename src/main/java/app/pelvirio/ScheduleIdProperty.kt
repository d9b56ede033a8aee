/*
 * Property object whose get and set reach schedule_id directly, while its name, type and other
 * members come from the delegated reference.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

/**
 * Wraps PelviRio::schedule_id so queries can filter by schedule.
 */
internal object ScheduleIdProperty : KMutableProperty1<PelviRio, Int> by PelviRio::schedule_id {
    override operator fun get(signoff: PelviRio): Int = signoff.schedule_id

    override operator fun set(signoff: PelviRio, value: Int): Unit {
        signoff.schedule_id = value
    }
}
