package app.sync

import reporting.ReportBuilder

class SyncSnapshotReport(val localProduction: String, val serverProduction: String, val localLabor: String, val serverLabor: String, val localEquipmentTime: String, val serverEquipmentTime: String, val localMaterialUsage: String, val serverMaterialUsage: String, val lastSyncResponse: String) : (Any?) -> Any {
    /**
     * Adds the nine snapshot strings to the report in fixed local/server pairs, followed by the
     * last sync response.
     */
    override fun invoke(p1: Any?): Unit {
        p1 as ReportBuilder?
        p1!!.add("Local Production", localProduction)
        p1!!.add("Server Production", serverProduction)
        p1!!.add("Local Labor", localLabor)
        p1!!.add("Server Labor", serverLabor)
        p1!!.add("Local Equipment", localEquipmentTime)
        p1!!.add("Server Equipment", serverEquipmentTime)
        p1!!.add("Local Materials", localMaterialUsage)
        p1!!.add("Server Materials", serverMaterialUsage)
        p1!!.add("Last Sync Response", lastSyncResponse)

    }
}
