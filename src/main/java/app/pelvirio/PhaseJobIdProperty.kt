/*
 * Property reference to Phase.job_id, read to collect the job ids of phases.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.Phase
import kotlin.reflect.KMutableProperty1

val PhaseJobIdProperty: KMutableProperty1<Phase, Int> = Phase::job_id
