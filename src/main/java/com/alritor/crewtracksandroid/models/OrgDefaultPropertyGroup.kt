package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

/**
 * Open class with defaulted parameters, so Realm can subclass and build it without arguments.
 */
@ReadOnly
open class OrgDefaultPropertyGroup(organization_id: Int = 0, property_group_id: Int = 0) : RealmObject(), AlritorModel<OrgDefaultPropertyGroup> {
	override var id: Int = 0

	var organization_id: Int = 0

	var property_group_id: Int = 0

	/**
	 * The fields start at 0 and take the constructor values here.
	 */
	init {
		this.organization_id = organization_id
		this.property_group_id = property_group_id
	}
}
