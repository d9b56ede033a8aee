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

	// The accessors that Realm's bytecode transformer adds to a model class; its generated
	// io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
	open fun `realmGet$organization_id`(): Int = organization_id
	open fun `realmSet$organization_id`(value: Int) { organization_id = value }
	open fun `realmGet$property_group_id`(): Int = property_group_id
	open fun `realmSet$property_group_id`(value: Int) { property_group_id = value }
	open fun `realmGet$id`(): Int = id
	open fun `realmSet$id`(value: Int) { id = value }
}
