/*
 * Exposes the IndividualProduction phase_id property reference as one shared value.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.IndividualProduction

object IndividualProductionPhaseIdRef {
    val instance = IndividualProduction::phase_id
}
