/*
 * Exposes a property reference to IndividualProduction.user_id for reading that field.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.IndividualProduction

internal object IndividualProductionUserIdProperty {
    val userIdProperty = IndividualProduction::user_id
}
