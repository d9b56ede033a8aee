/*
 * Loads the customers linked to the selected schedule by chaining Realm queries: schedule links
 * give phase ids, those phases give job ids, those jobs give customer ids, and the matching
 * customers are published to the dialog's data flow. The default Realm instance is opened and
 * closed within the call.
 */
package app.materials.ui

import app.realm.equalTo
import app.realm.findAllAsList
import app.featureflags.AppState
import io.realm.kotlin.oneOf
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSelectionData(owner: CustomerSelectionDialog) {
    val scheduleId = AppState.getSelectedScheduleId()
    val realm = Realm.getDefaultInstance()
    // phases ids
    val phasesQuery = realm
        .where(PhasesSchedule::class.java)
        .equalTo(PhasesSchedule::schedule_id, scheduleId)
    // phase_id is read through PhaseIdAccessor and cast to Int.
    val phaseIds = phasesQuery.findAllAsList()
        .map { PhaseIdAccessor.get(it) as Int }
        .toTypedArray()

    // jobs ids
    val jobsQuery = realm.where(Phase::class.java)
    jobsQuery.oneOf("id", phaseIds)
    val jobIds = jobsQuery.findAllAsList()
        .map { it.job_id }
        .toTypedArray()
    // customers
    val customersQuery = realm.where(Job::class.java)
    customersQuery.oneOf("id", jobIds)
    val customerIds = customersQuery.findAllAsList()
        .map { it.customer_id }
        .toTypedArray()

    val customerQuery = realm.where(Customer::class.java)
    customerQuery.oneOf("id", customerIds)
    val customers = customerQuery.findAllAsList()

    realm.close()
    // MutableStateFlow accepts value writes from any thread; collectors in layoutContent then
    // recompose with the list.
    withContext(Dispatchers.Default) {
        owner.data.value = customers
    }
}
