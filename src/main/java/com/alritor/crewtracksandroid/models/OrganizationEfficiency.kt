/*
 * Stores expected efficiency rules per organization and picks the one whose condition fits a given
 * Phase. getExpectedDefault loads the organization's rows, then uses Kotlin reflection to compare
 * the Phase property each row names with that row's match text.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.where
import app.realm.equalTo
import kotlin.reflect.full.memberProperties

/**
 * Each row is a rule: item_field names a Phase property, and match is the value that property must
 * equal, ignoring case.
 */
open class OrganizationEfficiency(

    var organization_id: Int = 0,

    var expected_average_efficiency: Double = 0.0,

    var match: String? = "",

    var item_field: String = ""

): RealmObject(), AlritorModel<OrganizationEfficiency>
{
    override var id: Int = 0

    companion object {

        /**
         * Returns null when no row of the organization matches, so callers need their own
         * fallback. For example, a row whose item_field names a String property and whose match is
         * "abc" applies when that property holds "ABC".
         */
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
                // A null property value becomes the text "null". A null match never equals a
                // string, so such rows never apply.
                Phase::class.memberProperties.forEach { property ->
                    if (property.name == it.item_field &&
                        property.get(phase)
                            .toString().lowercase() ==
                        (it.match?.lowercase())
                    ) {
                        expectedPhases.add(it)
                        // Ends only the current property's lambda, so the scan goes on. Property
                        // names are unique, so each row is added at most once.
                        return@forEach
                    }
                }
            }

            // When several rows match, the first one in query result order wins.
            return expectedPhases.firstOrNull()?.expected_average_efficiency
        }

    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$organization_id`(): Int = organization_id
    open fun `realmSet$organization_id`(value: Int) { organization_id = value }
    open fun `realmGet$expected_average_efficiency`(): Double = expected_average_efficiency
    open fun `realmSet$expected_average_efficiency`(value: Double) { expected_average_efficiency = value }
    open fun `realmGet$match`(): String? = match
    open fun `realmSet$match`(value: String?) { match = value }
    open fun `realmGet$item_field`(): String = item_field
    open fun `realmSet$item_field`(value: String) { item_field = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
