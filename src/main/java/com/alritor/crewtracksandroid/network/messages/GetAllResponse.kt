/*
 * Carries one bulk response: a nullable list per model type, a raw Gson JsonObject under cache,
 * and a BigInteger last_known_state. Every field starts as null, and nothing here fills or checks
 * it. Code reading the response must therefore treat null as absent, which is a separate state
 * from an empty list. The class has no methods; its fields are set and read from outside, in any
 * order.
 */
package com.alritor.crewtracksandroid.network.messages

import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.CrewTemplateData
import com.alritor.crewtracksandroid.models.CustomReport
import com.alritor.crewtracksandroid.models.CustomReportsJobType
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentAnnotation
import com.alritor.crewtracksandroid.models.DocumentFolder
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.DocumentsSchedule
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobItemStatusChange
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.JobStatusChange
import com.alritor.crewtracksandroid.models.JobStatusGroup
import com.alritor.crewtracksandroid.models.JobType
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.MaterialsSchedule
import com.alritor.crewtracksandroid.models.ModelMap
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.NoteFileRecord
import com.alritor.crewtracksandroid.models.OrgDefaultPropertyGroup
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.OrganizationEfficiency
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.Property
import com.alritor.crewtracksandroid.models.PropertyGroup
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesProperty
import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.UserType
import com.google.gson.JsonObject

import java.math.BigInteger

/**
 * Silences unused-symbol warnings for the whole class, since none of its properties is read within
 * it.
 */
@Suppress("unused")
class GetAllResponse {
    /**
     * Each list property has the same name as its element class. Kotlin resolves a name in type
     * position to the class, so List<Organization> still means the model, but a bare Organization
     * in an expression inside this class means this property.
     */
    var Organization: List<Organization>? = null
    var Document: List<Document>? = null
    var DocumentSubmission: List<DocumentSubmission>? = null
    var DocumentFormValue: List<DocumentFormValue>? = null
    var DocumentAnnotation: List<DocumentAnnotation>? = null
    /**
     * Typed as Gson's JsonObject, so this field is filled with whatever
     * structure Gson produces for that key.
     */
    var cache: JsonObject? = null
    /**
     * Lists are exposed as read-only List, yet the var reference can be replaced whole. Nothing
     * here removes duplicates or sorts entries, so records keep whatever order the setter
     * supplied.
     */
    var Timelog: List<Timelog>? = null
    var JobItemStatusChange: List<JobItemStatusChange>? = null
    var CrewTemplateData: List<CrewTemplateData>? = null
    var NoteFileRecord: List<NoteFileRecord>? = null
    var DocumentsSchedule: List<DocumentsSchedule>? = null
    var JobStatusGroup: List<JobStatusGroup>? = null
    var PropertyGroup: List<PropertyGroup>? = null
    var OrgDefaultPropertyGroup: List<OrgDefaultPropertyGroup>? = null
    var SchedulesPropertyGroup: List<SchedulesPropertyGroup>? = null
    var EquipmentSchedule: List<EquipmentSchedule>? = null
    /**
     * A list property may hold an empty list, one record or many; no count limit is enforced here.
     */
    var User: List<User>? = null
    var Crew: List<Crew>? = null
    var FileRecord: List<FileRecord>? = null
    var MaterialType: List<MaterialType>? = null
    var Material: List<Material>? = null
    var JobItemStatus: List<JobItemStatus>? = null
    var Schedule: List<Schedule>? = null
    var SchedulesProperty: List<SchedulesProperty>? = null
    var MaterialsPhase: List<MaterialsPhase>? = null
    var DocumentFolder: List<DocumentFolder>? = null
    /**
     * PelviRio is stored under its own name like the other model lists and gets no extra handling.
     */
    var PelviRio: List<PelviRio>? = null
    var Equipment: List<Equipment>? = null
    var JobStatusChange: List<JobStatusChange>? = null
    var CustomReport: List<CustomReport>? = null
    var IndividualProduction: List<IndividualProduction>? = null
    var OrganizationEfficiency: List<OrganizationEfficiency>? = null
    var EquipmentPhase: List<EquipmentPhase>? = null
    var PhasesUser: List<PhasesUser>? = null
        /**
         * The deeper indentation from here on changes nothing; these properties belong to the same
         * class as those above.
         */
        var UserType: List<UserType>? = null
        var Note: List<Note>? = null
        var ModelMap: List<ModelMap>? = null
        var PhasesSchedule: List<PhasesSchedule>? = null
        var Customer: List<Customer>? = null
        var EquipmentType: List<EquipmentType>? = null
        var Phase: List<Phase>? = null
        var Job: List<Job>? = null
        var JobType: List<JobType>? = null
        var JobStatus: List<JobStatus>? = null
        var SchedulesUser: List<SchedulesUser>? = null
        var MaterialsSchedule: List<MaterialsSchedule>? = null
        var CustomReportsJobType: List<CustomReportsJobType>? = null
        /**
         * Kept as BigInteger rather than Int or Long, so a value wider than 64 bits is held
         * without overflow; null means it was never set.
         */
        var last_known_state:BigInteger? = null
        /**
         * Declared after last_known_state, yet field order has no effect: every property starts
         * null independently.
         */
        var Property: List<Property>? = null
}
