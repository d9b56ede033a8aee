/*
 * Exposes a property reference to IndividualProduction.phase_id for reading that field.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.IndividualProduction

internal object IndividualProductionPhaseIdProperty {
    val phaseIdProperty = IndividualProduction::phase_id
}
