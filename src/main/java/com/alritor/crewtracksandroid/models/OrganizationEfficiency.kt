package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.where
import app.realm.equalTo
import kotlin.reflect.full.memberProperties

open class OrganizationEfficiency(

    var organization_id: Int = 0,

    var expected_average_efficiency: Double = 0.0,

    var match: String? = "",

    var item_field: String = ""

): RealmObject(), AlritorModel<OrganizationEfficiency>
{
    override var id: Int = 0

    companion object {

        fun getExpectedDefault(
            realm: Realm,
            organizationId: Int,
            phase: Phase
        ): Double? {
            val organizationEfficiencies = realm.where<OrganizationEfficiency>()
                .equalTo(OrganizationEfficiency::organization_id, organizationId)
                .findAll()

            // An entry applies when the Phase property named by item_field equals match, ignoring case
            val expectedPhases = arrayListOf<OrganizationEfficiency>()
            organizationEfficiencies.forEach {
                // A null match never applies, because the property value is compared as a string
                // and never equals null.
                Phase::class.memberProperties.forEach { property ->
                    if (property.name == it.item_field &&
                        property.get(phase)
                            .toString().lowercase() ==
                        (it.match?.lowercase())
                    ) {
                        expectedPhases.add(it)
                        // This label exits only the current property's lambda, not the outer loop;
                        // property names are unique, so each entry is added at most once.
                        return@forEach
                    }
                }
            }

            // When several entries apply, the first in result order wins; null when none apply or
            // the organization has no entries.
            return expectedPhases.firstOrNull()?.expected_average_efficiency
        }

    }
}
