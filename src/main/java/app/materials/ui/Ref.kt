package app.materials.ui

import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase

/** What a job item option of the picker stands for: the job item, its job and the job's customer. */
data class Ref(val customer: Customer?, val job: Job, val phase: Phase)
