/*
 * Stores one phase's settings within one schedule (expected efficiency, daily production units and
 * the two benchmark switches) as a Realm row keyed by id. delete removes the equipment, user and
 * material rows that share this row's schedule_id and phase_id. When the schedule has no
 * timeclock, it then recomputes the timelog of every user whose row was removed, and only after
 * that deletes this row. The companion object builds an unsaved row from a Phase's defaults and
 * orders a schedule's rows by job rank and then by phase rank. The remaining overrides hand each
 * call to AlritorModel's default implementation.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import app.actions.JobSortKeyHolder
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where
import java.util.Locale
import kotlin.reflect.KMutableProperty1

open class PhasesSchedule (
    var phase_id: Int = 0,
    var schedule_id: Int = 0,
    var expected_efficiency: Double? = null,
    var expected_daily_production_units: Double? = null,
    var enable_daily_production_benchmarks: Boolean = false,
    var enable_efficiency_benchmarks: Boolean = false
) : RealmObject(), AlritorModel<PhasesSchedule> {

    @PrimaryKey
    override var id : Int = 0

    override fun insert(realm: Realm): PhasesSchedule {
        // The result of the interface's insert is cast back to this type, so a returned object of
        // another type throws ClassCastException.
        return super.insert(realm) as PhasesSchedule
    }

    override fun delete(realm: Realm) {
        // Each matching row is removed through its own delete call rather than one bulk delete, so
        // whatever logic those models' deletes carry also runs.
        val equipment_phases_for_schedule = realm.where(EquipmentPhase::class.java).equalTo("schedule_id", this.schedule_id).equalTo("phase_id", this.phase_id).findAll()

        for (ep in equipment_phases_for_schedule) {
            ep.delete(realm)
        }

        val users_for_schedule = realm.where(PhasesUser::class.java).equalTo("schedule_id", this.schedule_id).equalTo("phase_id", this.phase_id).findAll()

        val usersAffected = ArrayList<Int>()
        // Collects each row's user id before deleting the row (a deleted row can't be read), so
        // timelogs can be recalculated later. A row with a null user_id is deleted but never
        // adjusted. A user with several rows is added once per row.
        for (uphase_schedule_id in users_for_schedule) {
            uphase_schedule_id.user_id?.let { usersAffected.add(it) }
            uphase_schedule_id.delete(realm)
        }

        val materials_for_schedule = realm.where(MaterialsPhase::class.java).equalTo("schedule_id", this.schedule_id).equalTo("phase_id", this.phase_id).findAll()
        for (material in materials_for_schedule) {
            material.delete(realm)
        }

        // This is looked up after the child rows are already deleted. If it is missing, the
        // exception leaves those deletions made and this row undeleted.
        val schedule = realm.where(Schedule::class.java).equalTo("id", this.schedule_id).findFirst()
            ?: throw RealmObjectMissingException(Schedule::class.java, "id #${this.schedule_id}")

        //Adjust timelogs of the affected users if the schedule does not use the timeclock
        if (!schedule.feature_timeclock) {
            for (user in usersAffected) {
                // The sum covers only this user's remaining PhasesUser rows in the schedule, since
                // this phase's rows were deleted above. For example, rows of 3600 and 1800
                // seconds, with the 1800 one belonging to this phase, give 3600. A user listed
                // twice gets the same reset twice.
                val seconds: Int = realm.where<PhasesUser>().equalTo("user_id", user).equalTo("schedule_id", this.schedule_id).sum("seconds").toInt()

                //Adjust timelogs if necessary
                val timelog = realm.where<Timelog>().equalTo("user_id", user).equalTo("schedule_id", this.schedule_id).findFirst()

                // The second time passed is clock_in advanced by the remaining seconds. With no
                // timelog nothing happens, and with a null clock_in both times go in as null.
                timelog?.resetData(realm, timelog.clock_in, timelog.clock_in?.plus(seconds), null, false)
            }
        }

        // Runs last because the queries above read this row's schedule_id and phase_id.
        super<AlritorModel>.delete(realm)
    }

    companion object {
        /**
         * Returns an unmanaged object that is not yet inserted. realm is used only for the
         * efficiency lookup, and daily benchmarks are switched on exactly when the phase has daily
         * production units.
         */
        fun createWithDefaults(jobItem: Phase, schedule: Schedule, realm: Realm): PhasesSchedule {

            return PhasesSchedule(
                phase_id = jobItem.id,
                schedule_id = schedule.id,
                expected_efficiency = jobItem.getExpectedEfficiencyForSchedule(schedule, realm),
                expected_daily_production_units = jobItem.expected_daily_production_units,
                enable_daily_production_benchmarks = jobItem.expected_daily_production_units != null,
                enable_efficiency_benchmarks = jobItem.enable_efficiency_benchmarks
            )
        }

        /**
         * Rows whose phase or job is not found get a null sort key and, since sortBy puts nulls
         * first, end up at the front.
         */
        fun getSortedPhasesListForSchedule(scheduleId: Int, realm: Realm) : List<PhasesSchedule> {

            val phases_schedules = realm.where(PhasesSchedule::class.java).equalTo("schedule_id", scheduleId).findAll().toMutableList()

            //Get list of phase ids involved
            val phase_ids = phases_schedules.map { phases_schedule ->
                phases_schedule.phase_id
            }

            //Get phases
            val phases = ArrayList(realm.where(Phase::class.java).`in`("id", phase_ids.toTypedArray()).findAll()).sortedWith(compareBy(JobSortKeyHolder()) { it.code.lowercase(Locale.getDefault()) }).toMutableList()

            // Several phases can share a job, so this list may repeat ids; the `in` query below
            // returns each job once.
            val job_ids = phases.map { phase ->
                phase.job_id
            }

            //Order job_id's to be displayed from Realm
            val job_ids_ordered_by_code = realm.where(Job::class.java).`in`("id", job_ids.toTypedArray()).findAll().sortedWith(compareBy(JobSortKeyHolder()) { it.code.lowercase(Locale.getDefault()) })

            // Maps each job id to its rank in code order; the containsKey check keeps the first
            // rank if an id ever repeats.
            val order_of_jobs = HashMap<Int, Int>()

            var order = 0
            for (job in job_ids_ordered_by_code) {
                if (!order_of_jobs.containsKey(job.id)) {
                    order_of_jobs[job.id] = order++
                }
            }

            if (phases.count() > 1) {
                // sortBy is stable, so phases of the same job keep their code order. Example:
                // phases P1 (job B), P2 (job A) and P3 (job B) in code order, with jobs ranked A=0
                // and B=1, become P2, P1, P3.
                phases.sortBy { order_of_jobs[it.job_id] }
            }

            //Order phases within each job
            val order_of_phases = HashMap<Int, Int>()

            // The counter is reused and restarts at zero, so each phase's rank is its position
            // after the job sort above.
            order = 0
            for (phase in phases) {
                if (!order_of_phases.containsKey(phase.id)) {
                    order_of_phases[phase.id] = order++
                }
            }

            if (phases_schedules.count() > 1) {
                // Rows that share a phase_id get the same rank and stay adjacent in their query
                // order.
                phases_schedules.sortBy { order_of_phases[it.phase_id] }
            }

            return phases_schedules
        }
    }

    /**
     * From here on each override names super<AlritorModel> explicitly, because the class also
     * extends RealmObject and the call must reach the interface's default.
     */
    override val className: String
        get() = super<AlritorModel>.className

    override fun getDuplicationQuery(realm: Realm): RealmQuery<PhasesSchedule>? {
        return super<AlritorModel>.getDuplicationQuery(realm)
    }

    override fun getDuplicationDifferences(managedObject: Any): List<Change> {
        return super<AlritorModel>.getDuplicationDifferences(managedObject)
    }

    override fun updateOfflineFields(): AlritorModel<PhasesSchedule> {
        return super<AlritorModel>.updateOfflineFields()
    }

    override fun registerWithIdRemapHandler(): PhasesSchedule {
        // As with insert, the result is cast back to PhasesSchedule so callers can keep chaining
        // on this type.
        return super<AlritorModel>.registerWithIdRemapHandler() as PhasesSchedule
    }

    override fun remapId(newRecordId: Int) {
        super<AlritorModel>.remapId(newRecordId)
    }

    override fun isScheduleLocked(schedule_id: Int?): Boolean {
        return super<AlritorModel>.isScheduleLocked(schedule_id)
    }

    override fun <F> update(realm: Realm, property: KMutableProperty1<PhasesSchedule, F>, newValue: F): PhasesSchedule {
        return super<AlritorModel>.update(realm, property, newValue)
    }

    override fun updateNoSync(key: String, oldValue: String, value: String): AlritorModel<out RealmObject> {
        return super<AlritorModel>.updateNoSync(key, oldValue, value)
    }

    override fun deleteNoSync(keepRealmModelManaged: Boolean) {
        super<AlritorModel>.deleteNoSync(keepRealmModelManaged)
    }

    override fun validateRelatedData(realm: Realm): Boolean {
        return super<AlritorModel>.validateRelatedData(realm)
    }


    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$phase_id`(): Int = phase_id
    open fun `realmSet$phase_id`(value: Int) { phase_id = value }
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$expected_efficiency`(): Double? = expected_efficiency
    open fun `realmSet$expected_efficiency`(value: Double?) { expected_efficiency = value }
    open fun `realmGet$expected_daily_production_units`(): Double? = expected_daily_production_units
    open fun `realmSet$expected_daily_production_units`(value: Double?) { expected_daily_production_units = value }
    open fun `realmGet$enable_daily_production_benchmarks`(): Boolean = enable_daily_production_benchmarks
    open fun `realmSet$enable_daily_production_benchmarks`(value: Boolean) { enable_daily_production_benchmarks = value }
    open fun `realmGet$enable_efficiency_benchmarks`(): Boolean = enable_efficiency_benchmarks
    open fun `realmSet$enable_efficiency_benchmarks`(value: Boolean) { enable_efficiency_benchmarks = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
