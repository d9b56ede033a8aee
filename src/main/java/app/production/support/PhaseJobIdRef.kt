/*
 * Exposes the Phase job_id property reference as one shared, reusable value.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.Phase

object PhaseJobIdRef {
    val instance = Phase::job_id
}
