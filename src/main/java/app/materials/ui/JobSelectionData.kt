/*
 * Pairs a job with its customer, null when no customer matched.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job

data class JobSelectionData(val customer: Customer?, val job: Job)
