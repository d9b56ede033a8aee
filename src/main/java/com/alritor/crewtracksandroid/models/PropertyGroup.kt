/*
 * Realm-stored record holding an organization id, a name and an optional description, keyed by the
 * id required by AlritorModel.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

@Suppress("RedundantVisibilityModifier")
open class PropertyGroup(
        var organization_id: Int = 0,
        var name: String = "",
        var description: String? = null) : RealmObject(), AlritorModel<PropertyGroup> {
    /**
     * Starts at 0 because it is not a constructor parameter.
     */
    override var id: Int = 0
}
