/*
 * Exposes the Phase id property reference as one shared, reusable value.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.Phase

object PhaseIdRef {
    val instance = Phase::id
}
