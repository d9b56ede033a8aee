package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

/**
 * Wraps the nullable PelviRio::signature_photo_id, so null can be read and written directly.
 */
internal object SignaturePhotoIdProperty : KMutableProperty1<PelviRio, Int?> by PelviRio::signature_photo_id {
    override operator fun get(signoff: PelviRio): Int? = signoff.signature_photo_id

    override operator fun set(signoff: PelviRio, value: Int?): Unit {
        signoff.signature_photo_id = value
    }
}
