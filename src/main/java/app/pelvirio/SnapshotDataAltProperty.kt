/*
 * Public property object for snapshot_data: get and set access the field directly, and other
 * members delegate to the reference.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

public object SnapshotDataAltProperty : KMutableProperty1<PelviRio, String> by PelviRio::snapshot_data {
    public override operator fun get(signoff: PelviRio): String = signoff.snapshot_data

    public override operator fun set(signoff: PelviRio, value: String): Unit {
        signoff.snapshot_data = value
    }
}
