package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

/**
 * Wraps PelviRio::id with direct field reads and writes.
 */
internal object IdProperty : KMutableProperty1<PelviRio, Int> by PelviRio::id {
    override operator fun get(signoff: PelviRio): Int = signoff.id

    override operator fun set(signoff: PelviRio, value: Int): Unit {
        signoff.id = value
    }
}
