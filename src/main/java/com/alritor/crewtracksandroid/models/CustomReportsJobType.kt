package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

/**
 * Links a custom report to a job type.
 */
@ReadOnly
open class CustomReportsJobType() : RealmObject(), AlritorModel<CustomReportsJobType> {
    /*
    Unique identifier.
     */
    override open var id: Int = 0

    /*
    CustomReport ID.
     */
    var custom_report_id: Int = 0

    /*
    Job type ID.
     */
    var job_type_id: Int = 0

    /**
     * Secondary constructor for building links in code; Realm uses the no-argument primary
     * constructor. The id is not set here and stays 0.
     */
    @Suppress( "UNUSED")
    constructor(
            custom_report_id: Int = 0,
            job_type_id: Int = 0
    ) : this() {
        this.custom_report_id = custom_report_id
        this.job_type_id = job_type_id
    }

}
