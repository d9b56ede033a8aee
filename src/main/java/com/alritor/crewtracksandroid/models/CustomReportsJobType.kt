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


    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$custom_report_id`(): Int = custom_report_id
    open fun `realmSet$custom_report_id`(value: Int) { custom_report_id = value }
    open fun `realmGet$job_type_id`(): Int = job_type_id
    open fun `realmSet$job_type_id`(value: Int) { job_type_id = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
