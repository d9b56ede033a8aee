package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import java.util.Date
import kotlin.reflect.KMutableProperty1

/**
 * Wraps the nullable PelviRio::signoff_time Date, so null can be read and written directly.
 */
internal object SignoffTimeProperty : KMutableProperty1<PelviRio, Date?> by PelviRio::signoff_time {
    override operator fun get(signoff: PelviRio): Date? = signoff.signoff_time

    override operator fun set(signoff: PelviRio, value: Date?): Unit {
        signoff.signoff_time = value
    }
}
