/*
 * Runs one of two jobs, and the constructor used decides which. The first constructor sets mode 0,
 * which passes the provider and both bounds to AnnotationProviderImpl.fetchAnnotations. The second
 * sets mode 1, which reads the "next_job_scheduler_id" preference from the owner's work database
 * and keeps the returned id inside 0..loadedId. Both jobs share the same bound fields.
 */
package com.pspdfkit.internal.annotations

import workdb.WorkDatabaseOwner
import androidx.work.impl.WorkDatabase
import workprefs.WorkIdPreferences
import java.util.concurrent.Callable

internal class AnnotationCallable : Callable<Any?> {

    private val mode: Int
    private val target: Any
    private val lowerBound: Int
    private val upperBound: Int

    constructor(impl: AnnotationProviderImpl, lowerBound: Int, upperBound: Int) {
        this.mode = 0
        this.target = impl
        this.lowerBound = lowerBound
        this.upperBound = upperBound
    }

    /**
     * The lower bound is fixed at 0, so mode 1 only returns ids in 0..loadedId.
     */
    constructor(database: WorkDatabaseOwner, loadedId: Int) {
        this.mode = 1
        this.target = database
        this.lowerBound = 0
        this.upperBound = loadedId
    }

    @Throws(Exception::class)
    override fun call(): Any? {

        when (mode) {
            0 -> {
                val annotationProviderImpl = target as AnnotationProviderImpl
                return AnnotationProviderImpl.fetchAnnotations(
                    annotationProviderImpl,
                    lowerBound,
                    upperBound
                )
            }
            else -> {
                val owner: WorkDatabaseOwner = target as WorkDatabaseOwner
                var nextId: Int = WorkIdPreferences.nextId(
                    owner.workDatabase as WorkDatabase,
                    "next_job_scheduler_id"
                )

                // An id outside the range restarts the sequence at the lower bound.
                if (nextId !in lowerBound..upperBound) {
                    // Storing lowerBound + 1 makes the next stored value follow the lowerBound
                    // returned now. For example, with loadedId 100 and a stored id of 101, this
                    // writes 1 and returns 0.
                    WorkIdPreferences.updatePreference(
                        owner.workDatabase as WorkDatabase,
                        "next_job_scheduler_id",
                        lowerBound + 1
                    )
                    nextId = lowerBound
                }

                return nextId
            }
        }
    }
}
