/*
 * Exposes the IndividualProduction production_units property reference as one shared value.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.IndividualProduction

object ProductionUnitsRef {
    val instance = IndividualProduction::production_units
}
