/*
 * Public property object for signer_name: get and set access the field directly, and other members
 * delegate to the reference.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

public object SignerNameAltProperty : KMutableProperty1<PelviRio, String> by PelviRio::signer_name {
    public override operator fun get(signoff: PelviRio): String = signoff.signer_name

    public override operator fun set(signoff: PelviRio, value: String): Unit {
        signoff.signer_name = value
    }
}
