/*
 * Loads the jobs attached to the current schedule from Realm and publishes them as selectable
 * rows. loadData walks from PhasesSchedule to Phase to Job to JobType, orders the jobs with
 * KeyComparator, then reorders them by job-type rank, and posts rows that carry each job's
 * selection state and active status. Selection changes write to the inherited selections map and
 * rerun loadData, so every toggle rebuilds the whole row list and the schedule flags.
 */
package app.jobs.ui

import app.realm.equalTo
import app.util2.findAllAndRegister

import androidx.lifecycle.MutableLiveData
import app.actions.JobSortKeyHolder
import app.multiselect.MultiselectViewModel
import app.picker.KeyComparator
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobType
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule

class JobDetailsViewModel() : MultiselectViewModel<JobDataRow>() {
    val jobItems: MutableLiveData<List<JobDataRow>> = MutableLiveData()
    val showLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The checked jobs (removal works on these). */
    val jobData: List<JobDataRow> get() = selectedRows()

    /**
     * Marks the job as checked and reloads, so jobItems is republished with the new flag.
     */
    fun addJobSelection(jobId: Int) {
        selections[jobId] = true
        loadData()
    }

    /**
     * Stores false rather than removing the key; both give an unchecked row, because missing keys
     * default to false when rows are built.
     */
    fun removeJobSelection(jobId: Int) {
        selections[jobId] = false
        loadData()
    }

    /** SELECT ALL and leaving selection mode redraw the rows and the footer's count. */
    override fun onSelectionChanged() = loadData()
    val jobTypes: MutableLiveData<List<JobType>> = MutableLiveData()
    val dynamicJobsEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val scheduleLocked: MutableLiveData<Boolean> = MutableLiveData(false)
    val employeeMode: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The base class reads rows through this, so it returns the same LiveData as jobItems.
     */
    override fun timelogStateLiveData(): MutableLiveData<List<JobDataRow>> = this.jobItems

    override fun loadData() {
        // A null schedule gives false for all three flags, because the ?. chain yields null, which
        // fails == true.
        this.dynamicJobsEnabled.setValue(if (this.schedule?.dynamicJobsEnabled == true) true else false)
        this.scheduleLocked.setValue(if (this.schedule?.isScheduleLocked == true) true else false)
        this.employeeMode.setValue(if (this.schedule?.inEmployeeMode() == true) true else false)

        val scheduleQuery = this.realm.where(PhasesSchedule::class.java)
        val filteredScheduleQuery = scheduleQuery.equalTo(PhasesScheduleIdAccessor.name, this.schedule?.id)
        val schedules = filteredScheduleQuery.findAllAndRegister()
        // Each join row contributes its phase id for the in-filter below.
        val phaseIds = schedules.map(PhasesSchedulePhaseIdAccessor).toTypedArray()

        val phaseQuery = this.realm.where(Phase::class.java)
        phaseQuery.`in`("id", phaseIds)
        phaseQuery.sort("job_id")
        val phases = phaseQuery.findAllAndRegister()
        // Phases are sorted by job_id, so jobIds follows job_id order and repeats an id when a job
        // has several phases; the query below returns each matching job once.
        val jobIds = phases.map { it.job_id }.toTypedArray()

        val jobQuery = this.realm.where(Job::class.java)
        jobQuery.`in`("id", jobIds)
        val jobs = jobQuery.findAllAndRegister()
        // Copied into a mutable list so it can be reordered by type rank below.
        val jobSortedList = jobs.sortedWith(KeyComparator(JobSortKeyHolder(), 16)).toMutableList()

        val jobTypeIds = jobSortedList.map { it.job_type_id }.toTypedArray()
        val jobTypeQuery = this.realm.where(JobType::class.java)
        jobTypeQuery.`in`("id", jobTypeIds)
        val jobTypeList = jobTypeQuery.findAllAndRegister().sortedWith(KeyComparator(JobSortKeyHolder(), 17))

        // Rank each job type by its first position in the sorted type list
        val jobTypeRankMap = HashMap<Int, Int>()
        // Ranks follow sorted order from 0, e.g. types sorted as ids [7, 3] give 7→0 and 3→1, and
        // a repeated id keeps its first rank.
        var rank = 0
        for (element in jobTypeList) {
            if (!jobTypeRankMap.containsKey(element.id)) {
                jobTypeRankMap.put(element.id, rank)
                rank++
            }
        }

        // A list of zero or one job needs no reordering.
        if (jobSortedList.size > 1) {
            jobSortedList.sortWith(RankComparator(0, jobTypeRankMap))
        }

        // A job that was never toggled has no entry in selections and gets false; its status comes
        // from getActiveStatus on this realm.
        this.jobItems.setValue(
            jobSortedList.map { job ->
                JobDataRow(job.id, this.selections[job.id] ?: false, job, job.getActiveStatus(this.realm))
            }
        )

        // Published after jobItems, with the same sorted type list that was used to rank the rows.
        this.jobTypes.setValue(jobTypeList)
    }
}
