/*
 * Gets and sets a PhasesSchedule's phase_id through Any; set converts any Number to Int.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.PhasesSchedule

object PhaseIdAccessor {

    fun get(o: Any): Any {
        return (o as PhasesSchedule).phase_id
    }

    fun set(o: Any, o2: Any) {
        (o as PhasesSchedule).phase_id = (o2 as Number).toInt()
    }
}
