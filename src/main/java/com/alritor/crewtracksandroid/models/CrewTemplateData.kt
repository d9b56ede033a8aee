package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

/**
 * Template data for a crew, linking the crew to a model map and a model.
 */
@ReadOnly
open class CrewTemplateData() : RealmObject(), AlritorModel<CrewTemplateData> {
    /*
    Unique identifier.
     */
    override open var id: Int = 0

    /*
    Crew ID.
     */
    var crew_id: Int = 0

    /*
    Model map ID.
     */
    var model_map_id: Int = 0

    /*
    Model ID.
     */
    var model_id: Int = 0

    /**
     * Secondary constructor for creating links in code; the no-argument primary constructor
     * remains for Realm, which needs it to build instances.
     */
    @Suppress( "UNUSED")
    constructor(
            crew_id: Int = 0,
            model_map_id: Int = 0,
            model_id: Int = 0
    ) : this() {
        // All three IDs default to 0, so any ID not passed stays 0.
        this.crew_id = crew_id
        this.model_map_id = model_map_id
        this.model_id = model_id
    }

}
