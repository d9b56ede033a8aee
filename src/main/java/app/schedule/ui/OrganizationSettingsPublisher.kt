/*
 * Copies the repository's current state into the view model's last-event value.
 */
package app.schedule.ui

class OrganizationSettingsPublisher(val model: ScheduleListViewModel) {
    suspend fun publish() {
        model._lastEvent.value = ScheduleRepository.state
    }
}
