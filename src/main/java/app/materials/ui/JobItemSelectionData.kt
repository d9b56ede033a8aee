/*
 * Bundles a selected job and job item, with an optional customer, into one value.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase

data class JobItemSelectionData(val customer: Customer?, val job: Job, val jobItem: Phase)
