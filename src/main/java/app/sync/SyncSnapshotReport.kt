/*
 * Attaches nine captured strings to a Crashlytics KeyValueBuilder as custom keys, pairing local
 * and server values for production, labor, equipment and materials, and adding the last sync
 * response.
 */
package app.sync

import com.google.firebase.crashlytics.KeyValueBuilder

class SyncSnapshotReport(val localProduction: String, val serverProduction: String, val localLabor: String, val serverLabor: String, val localEquipmentTime: String, val serverEquipmentTime: String, val localMaterialUsage: String, val serverMaterialUsage: String, val lastSyncResponse: String) : (Any?) -> Any {
    override fun invoke(p1: Any?): Unit {
        // A null builder throws at the first null assertion, before any key is written; otherwise
        // all nine keys are added in the order listed.
        p1 as KeyValueBuilder?
        p1!!.key("Local Production", localProduction)
        p1!!.key("Server Production", serverProduction)
        p1!!.key("Local Labor", localLabor)
        p1!!.key("Server Labor", serverLabor)
        p1!!.key("Local Equipment", localEquipmentTime)
        p1!!.key("Server Equipment", serverEquipmentTime)
        p1!!.key("Local Materials", localMaterialUsage)
        p1!!.key("Server Materials", serverMaterialUsage)
        p1!!.key("Last Sync Response", lastSyncResponse)

    }
}
