/*
 * Holds the data of one sync reply: a cache hash with its JSON updates, a batch of new schedule
 * records grouped by model type, a BigInteger state marker and a queue of changes. The nested
 * NewScheduleData keeps one nullable list per record type. It also exposes bound references to all
 * of those lists in a fixed order, so a caller can walk every type's list in one loop instead of
 * naming each field.
 */
package com.alritor.crewtracksandroid.network.messages

import com.alritor.crewtracksandroid.models.DocumentAnnotation
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.DocumentsSchedule
import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.JobItemStatusChange
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.JobStatusChange
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.MaterialsSchedule
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.NoteFileRecord
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesProperty
import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.sync.changes.Change
import com.google.gson.JsonObject
import java.math.BigInteger
import java.util.ArrayDeque
import java.util.Queue
import kotlin.reflect.KMutableProperty0

class SyncResponse {
    /**
     * Nothing here sets the hash or the updates, so both stay null unless filled from outside.
     */
    var cache_hash: String? = null
    var cache_updates: JsonObject? = null
    var new_schedule_data: NewScheduleData? = null

    /**
     * BigInteger holds a state counter of any size. It starts at zero, so an unset marker reads as
     * zero rather than null.
     */
    var last_known_state: BigInteger = BigInteger.ZERO
    /**
     * A first-in, first-out queue that starts empty. Changes come out in the order they were
     * added, and java.util.ArrayDeque rejects null elements.
     */
    var changes: Queue<Change> = ArrayDeque()

    /**
     * As an inner class, each instance keeps a reference to its SyncResponse and can only be
     * created through one. Every list starts null, so null means the type was absent, which
     * differs from an empty list.
     */
    inner class NewScheduleData {
        var Schedule: List<Schedule>? = null
        var FileRecord: List<FileRecord>? = null
        var PhasesSchedule: List<PhasesSchedule>? = null
        var SchedulesUser: List<SchedulesUser>? = null
        var EquipmentSchedule: List<EquipmentSchedule>? = null
        var MaterialsSchedule: List<MaterialsSchedule>? = null
        var SchedulesProperty: List<SchedulesProperty>? = null
        var SchedulesPropertyGroup: List<SchedulesPropertyGroup>? = null
        var EquipmentPhase: List<EquipmentPhase>? = null
        var PelviRio: List<PelviRio>? = null
        var MaterialsPhase: List<MaterialsPhase>? = null
        var Note: List<Note>? = null
        var NoteFileRecord: List<NoteFileRecord>? = null
        var PhasesUser: List<PhasesUser>? = null
        var Timelog: List<Timelog>? = null
        var DocumentsSchedule: List<DocumentsSchedule>? = null
        var DocumentSubmission: List<DocumentSubmission>? = null
        var DocumentAnnotation: List<DocumentAnnotation>? = null
        var DocumentFormValue: List<DocumentFormValue>? = null
        var JobStatusChange: List<JobStatusChange>? = null
        var JobItemStatusChange: List<JobItemStatusChange>? = null

        // Each read builds a new list of 21 references bound to this instance, one per list field
        // above, from Schedule first to JobItemStatusChange last. A field added above must also be
        // added here, or loops over this list will skip it. The out projection lets lists of
        // different element types share one type: get yields List<Any>?, but set through this type
        // accepts no value without a cast.
        val propertiesInOrder: List<KMutableProperty0<out List<Any>?>>
            get() = listOf(
                this::Schedule,
                this::FileRecord,
                this::PhasesSchedule,
                this::SchedulesUser,
                this::EquipmentSchedule,
                this::MaterialsSchedule,
                this::SchedulesProperty,
                this::SchedulesPropertyGroup,
                this::EquipmentPhase,
                this::PelviRio,
                this::MaterialsPhase,
                this::Note,
                this::NoteFileRecord,
                this::PhasesUser,
                this::Timelog,
                this::DocumentsSchedule,
                this::DocumentSubmission,
                this::DocumentAnnotation,
                this::DocumentFormValue,
                this::JobStatusChange,
                this::JobItemStatusChange
            )
    }
}
