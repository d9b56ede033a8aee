/*
 * Stores one crew member's profile, permission flags, accounting codes and geofence and GPS
 * settings as a Realm object, and answers questions about that user from the same database. Raw
 * stored fields are turned into typed views: user_type_id becomes a Type, the geofence flags
 * become a GeofenceRequirement, and gps_tracking_level becomes a PunchState, with a fallback to
 * the user's Organization record. Schedule lookups take a Realm from the caller and match other
 * tables by this user's id and a schedule id. Only the GPS fallback opens and closes its own
 * default Realm instance.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Case
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.kotlin.where
import app.realm.ensureValid
import app.realm.equalTo
import app.util2.findAllAndRegister
import app.util2.findFirstAndRegister
import app.util2.hasResult
import app.featureflags.PunchState

/**
 * Property names double as the column names that getDuplicationQuery passes as strings, so
 * renaming organization_id, email, username or display_name also means updating those string keys.
 */
open class User(
    var code: String = "",
    var first_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var username: String = "",
    var display_name: String = "",
    var title: String? = null,
    var organization_id: Int = 0,
    var user_type_id: Int = 0,
    var enable_timecard: Boolean = false,
    var enable_timecard_production_units: Boolean = false,
    var role_primary_contact: Boolean = false,
    var active: Boolean = false,
    var mobile_phone: String? = null,
    var accounting_code_1: String? = null,
    var accounting_code_2: String? = null,
    var accounting_code_3: String? = null,
    var accounting_code_4: String? = null,
    var accounting_code_5: String? = null,
    var accounting_code_6: String? = null,
    var accounting_code_7: String? = null,
    var accounting_code_8: String? = null,
    var accounting_code_9: String? = null,
    var accounting_code_10: String? = null,
    var accounting_code_11: String? = null,
    var accounting_code_12: String? = null,
    var accounting_code_13: String? = null,
    var accounting_code_14: String? = null,
    var accounting_code_15: String? = null,
    var gps_tracking_level: Int? = null,
    var geofence_enabled: Boolean = true,
    var geofence_option: Int = 0,
    var require_geofence_clock_in: Boolean = true,
    var require_geofence_clock_out: Boolean = true,
    var require_geofence_explanation: Boolean = false,
    var system_account: Boolean = false,
) : RealmObject(), AlritorModel<User> {

    // Only the three REQUIRE_ entries can make isRequired return true.
    enum class GeofenceRequirement {
        REQUIRE_CLOCK_IN_AND_OUT,
        REQUIRE_CLOCK_IN_ONLY,
        REQUIRE_CLOCK_OUT_ONLY,
        WARN_WITH_EXPLANATION,
        WARN_WITHOUT_EXPLANATION,
        NOTIFY_ONLY,
        ;

        /**
         * Answers per punch direction: REQUIRE_CLOCK_IN_ONLY gives true for clock-in and false for
         * clock-out, and every WARN_ or NOTIFY_ value gives false for both.
         */
        fun isRequired(forClockIn: Boolean): Boolean {
            return when (this) {
                REQUIRE_CLOCK_IN_AND_OUT -> true
                REQUIRE_CLOCK_IN_ONLY -> forClockIn
                REQUIRE_CLOCK_OUT_ONLY -> !forClockIn
                else -> false
            }
        }
    }

    // The per-schedule lookups below match other tables' user_id against this value.
    override var id: Int = 0

    // Finds users in the same organization that share an email, username or display name with this
    // one, where a shared field counts only if it is not empty.
    override fun getDuplicationQuery(realm: Realm): RealmQuery<User> {
        return realm.where<User>()
            .equalTo("organization_id", organization_id)
            .beginGroup()
            .beginGroup()
            .isNotNull("email")
            .and()
            .notEqualTo("email", "", Case.SENSITIVE)
            .equalTo("email", email, Case.SENSITIVE)
            .endGroup()
            .or()
            .beginGroup()
            .and()
            .notEqualTo("username", "", Case.SENSITIVE)
            .equalTo("username", username, Case.SENSITIVE)
            .endGroup()
            .or()
            .beginGroup()
            .and()
            .notEqualTo("display_name", "", Case.SENSITIVE)
            .equalTo("display_name", display_name, Case.SENSITIVE)
            .endGroup()
            .endGroup()
    }

    // Out-of-range type ids are clamped to the first or last entry
    val type: Type
        get() = Type.values()[(user_type_id - 1).coerceIn(0..5)]

    /**
     * Maps the user's geofence settings to the requirement they impose
     */
    val geofenceRequirement: GeofenceRequirement
        get() = when {
            // This case is checked first because the next two cases would also match when both
            // clock flags are set. Option 0 with both flags false falls through to NOTIFY_ONLY.
            geofence_option == 0 && require_geofence_clock_in && require_geofence_clock_out -> GeofenceRequirement.REQUIRE_CLOCK_IN_AND_OUT
            geofence_option == 0 && require_geofence_clock_in -> GeofenceRequirement.REQUIRE_CLOCK_IN_ONLY
            geofence_option == 0 && require_geofence_clock_out -> GeofenceRequirement.REQUIRE_CLOCK_OUT_ONLY
            // Option 1 ignores the clock flags and looks only at the explanation flag. Any option
            // other than 0 or 1 yields NOTIFY_ONLY.
            geofence_option == 1 && require_geofence_explanation -> GeofenceRequirement.WARN_WITH_EXPLANATION
            geofence_option == 1 && !require_geofence_explanation -> GeofenceRequirement.WARN_WITHOUT_EXPLANATION
            else -> GeofenceRequirement.NOTIFY_ONLY
        }

    // Returns the first Timelog for this user on the given schedule, or null if there is none. The
    // query does not fix which one comes first when several exist.
    fun getTimelog(scheduleId: Int, realm: Realm): Timelog? {
        val timelogs = realm.where<Timelog>()
            .equalTo(Timelog::user_id, id)
            .equalTo(Timelog::schedule_id, scheduleId)

        return timelogs.findFirstAndRegister()
    }

    // Returns true as soon as any of six record kinds exists for this user and schedule, checking
    // them in a fixed order and stopping at the first match.
    fun hasWorkDoneOnSchedule(scheduleId: Int, realm: Realm): Boolean {
        val timelogEntryExists = realm.where<Timelog>()
            .equalTo(Timelog::user_id, id)
            .equalTo(Timelog::schedule_id, scheduleId)
            .hasResult()

        if (timelogEntryExists) {
            return true
        }

        val phasesUserEntryExists = realm.where<PhasesUser>()
            .equalTo(PhasesUser::user_id, id)
            .equalTo(PhasesUser::schedule_id, scheduleId)
            .hasResult()

        if (phasesUserEntryExists) {
            return true
        }

        val noteEntryExists = realm.where<Note>()
            .equalTo(Note::user_id, id)
            .equalTo(Note::schedule_id, scheduleId)
            .hasResult()

        if (noteEntryExists) {
            return true
        }

        val documentSubmissionEntryExists = realm.where<DocumentSubmission>()
            .equalTo(DocumentSubmission::user_id, this.id)
            .equalTo(DocumentSubmission::schedule_id, scheduleId)
            .hasResult()

        if (documentSubmissionEntryExists) {
            return true
        }

        val jobSignoffsEntryExists = realm.where<PelviRio>()
            .equalTo(PelviRio::user_id, this.id)
            .equalTo(PelviRio::schedule_id, scheduleId)
            .hasResult()

        if (jobSignoffsEntryExists) {
            return true
        }

        // A matching row alone is not enough here: a production entry counts only with more than
        // zero units, so all matching rows are loaded and scanned.
        val productionUnitEntryExists = realm.where<IndividualProduction>()
            .equalTo(IndividualProduction::user_id, this.id)
            .equalTo(IndividualProduction::schedule_id, scheduleId)
            .findAllAndRegister()
            .any { it.production_units > 0.0 }

        if (productionUnitEntryExists) {
            return true
        }

        return false
    }

    // Position matters because type picks an entry by user_type_id minus one, so id 1 is EMPLOYEE
    // and id 6 is SUPERADMIN. Reordering or inserting entries changes every stored user's type.
    enum class Type {
        EMPLOYEE,
        CREW_LEAD,
        SUPERVISOR,
        ADMIN,
        MANAGER,
        SUPERADMIN
    }

    // Falls back to the organization's tracking level when the user has none of its own
    val gpsTrackingLevel: PunchState
        get() {
            // The organization fallback is used not only when the stored level is null but also
            // when PunchState.map has no entry for it.
            return gps_tracking_level
                ?.let {
                    PunchState.map[it]
                }
                ?: run {
                    // The getter has no Realm parameter, so it opens one here. The finally block
                    // closes it even when the organization is missing and the exception is thrown.
                    val realm = Realm.getDefaultInstance()
                    try {
                        val organizationId = this.organization_id
                        val organization = realm.where<Organization>()
                            .equalTo("id", organizationId)
                            .findFirstAndRegister()
                            ?: throw RealmObjectMissingException(Organization::class.java, "id #$organizationId")
                        organization.ensureValid()
                        // An organization level with no mapping yields PunchState.None instead of
                        // failing.
                        val level = PunchState.map[organization.gps_tracking_level]
                        level ?: PunchState.None
                    } finally {
                        realm.close()
                    }
                }
        }
}
