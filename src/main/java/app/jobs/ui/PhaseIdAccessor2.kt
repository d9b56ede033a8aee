/*
 * Property reference that reads a Phase's id as a function.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Phase

val PhaseIdAccessor2 = Phase::id
