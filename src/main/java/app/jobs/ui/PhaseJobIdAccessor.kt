/*
 * Property reference reading a Phase's job_id as a mapping function.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Phase

val PhaseJobIdAccessor = Phase::job_id
