package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

/**
 * Left open, with defaults on every parameter, so Realm can subclass and construct it without
 * arguments.
 */
open class Property(var property_group_id: Int = 0,
                    var name: String = "",
                    var display_name: String? = null,
                    var description: String? = null,
                    var datatype: String = "",
                    var unit: String? = null,
                    var required: Boolean = false,
                    var sequence: Int = 0,
                    var layout_cols: String = "",
                    var disabled: Boolean = false,
                    var choices : String? = null,
                    var validation: String? = null) : RealmObject(), AlritorModel<Property> {

    override var id: Int = 0

    /**
     * Both "boolean" and "bool" count; any other datatype value gives false.
     */
    val isBoolean: Boolean
            get() = this.datatype == "boolean" || this.datatype == "bool"
}
