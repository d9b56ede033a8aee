package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

/**
 * Wraps PelviRio::user_id so sign-off queries can filter by user.
 */
internal object UserIdProperty : KMutableProperty1<PelviRio, Int> by PelviRio::user_id {
    override operator fun get(signoff: PelviRio): Int = signoff.user_id

    override operator fun set(signoff: PelviRio, value: Int): Unit {
        signoff.user_id = value
    }
}
