package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A kind of job the organization defines; jobs point at it through job_type_id. Server data only.
 */
@ReadOnly
open class JobType(
    var code: String = "",
    var name: String = "",
    var active: Boolean = false,
    var organization_id: Int = 0
) : RealmObject(), AlritorModel<JobType> {

    @PrimaryKey()
    override var id: Int = 0
}
