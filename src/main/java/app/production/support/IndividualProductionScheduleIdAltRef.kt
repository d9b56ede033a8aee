/*
 * Exposes the IndividualProduction schedule_id property reference as one shared value.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.IndividualProduction

object IndividualProductionScheduleIdAltRef {
    val instance = IndividualProduction::schedule_id
}
