package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

/**
 * Wraps the nullable PelviRio::snapshot_data, so null can be read and written directly.
 */
internal object SnapshotDataProperty : KMutableProperty1<PelviRio, String> by PelviRio::snapshot_data {
    override operator fun get(signoff: PelviRio): String = signoff.snapshot_data

    override operator fun set(signoff: PelviRio, value: String): Unit {
        signoff.snapshot_data = value
    }
}
