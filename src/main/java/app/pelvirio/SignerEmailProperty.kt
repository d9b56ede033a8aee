package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

/**
 * Wraps the nullable PelviRio::signer_email, so null can be read and written directly.
 */
internal object SignerEmailProperty : KMutableProperty1<PelviRio, String> by PelviRio::signer_email {
    override operator fun get(signoff: PelviRio): String = signoff.signer_email

    override operator fun set(signoff: PelviRio, value: String): Unit {
        signoff.signer_email = value
    }
}
