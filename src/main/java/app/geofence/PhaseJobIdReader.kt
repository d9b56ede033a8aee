/*
 * Reads and writes job_id on a Phase directly, without any validation.
 */
package app.geofence

import com.alritor.crewtracksandroid.models.Phase

object PhaseJobIdReader {
    fun get(phase: Phase): Int = phase.job_id
    fun set(phase: Phase, value: Int) { phase.job_id = value }
}
