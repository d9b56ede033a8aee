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


    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$crew_id`(): Int = crew_id
    open fun `realmSet$crew_id`(value: Int) { crew_id = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
    open fun `realmGet$model_id`(): Int = model_id
    open fun `realmSet$model_id`(value: Int) { model_id = value }
    open fun `realmGet$model_map_id`(): Int = model_map_id
    open fun `realmSet$model_map_id`(value: Int) { model_map_id = value }
}
