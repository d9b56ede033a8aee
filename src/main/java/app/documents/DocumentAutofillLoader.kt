/*
 * Fills PDF form text fields whose names carry a "_ct_dd_" marker with values read from Realm
 * records. dropdownGroupKey turns such a field name into a "model|n" key,
 * launchDropdownValuePicker opens the matching picker, and the picked item reaches fillFormFields
 * through DropdownPickerCallback, which writes every text field of that key's group using
 * getFieldValue. getModelList and getScheduledModel load the records tied to a schedule, and the
 * get...ForDocument functions find the job, customer, equipment or equipment type that owns a
 * document through its folder. All loaders share the lists and records cached on the activity's
 * viewModel.autofillCache, so a value once stored there is returned without a new query.
 */
package app.documents

import app.actions.JobSortKeyHolder
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentFolder
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.MaterialsSchedule
import com.alritor.crewtracksandroid.models.ModelMap
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import app.picker.KeyComparator
import app.materials.ui.EquipmentSelectionData
import com.pspdfkit.forms.TextFormElement
import app.materials.ui.JobItemSelectionData
import app.materials.ui.JobSelectionData
import app.materials.ui.MaterialSelectionData
import app.realm.ensureValid
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import app.analytics.ErrorReporter.reportException

/**
 * Tag sent with every exception this file passes to reportException.
 */
private const val TAG = "DocumentAutofillLoader"

/**
 * Model names that a "_ct_dd_" field path may start with. Some are prefixes of others ("job" of
 * "job_item", "equipment" of "equipment_type", "material" of "material_type"), so dropdownGroupKey
 * takes the longest match and the order of this list does not matter.
 */
val autofillModelNames: List<String> = listOf(
    "employee",
    "customer",
    "job_item",
    "job",
    "equipment_type",
    "equipment",
    "material_type",
    "material",
)

/**
 * Writes one field group from a picked model. A null model clears every text field of the group to
 * an empty string and marks the group unfilled. A selection wrapper sends each field path to the
 * wrapped record whose getFieldValue branch knows that path.
 */
fun AlritorPdfActivity.fillFormFields(
    modelName: String,
    index: Int,
    model: Any?,
) {
    // Same "model|n" shape that dropdownGroupKey returns; modelName "job" with index 2 gives
    // "job|2".
    val cacheKey = "$modelName|$index"
    val dropdownFieldGroup = viewModel.dropdownFieldCache[cacheKey]
    // A missing group is reported instead of thrown, and no field is written.
    if (dropdownFieldGroup == null) {
        reportException(
            TAG,
            IllegalStateException("Missing dropdownFieldCache for key $cacheKey"),
        )
        return
    }
    // The group counts as filled whenever a model was given, even if some of its field paths are
    // unknown and end up empty.
    dropdownFieldGroup.filled = model != null
    // Only TextFormElement entries are written; other element types in the same group keep their
    // state.
    dropdownFieldGroup.fields.filterIsInstance<TextFormElement>().forEach { field ->
        val fieldName = field.name
        // The model field path follows the "_ct_dd_" marker in the form field name
        val fieldPath = fieldName.split("_ct_dd_")[1].split("_").toList().joinToString("_")
        // For wrappers, a path that names a linked record is trimmed so it starts with that
        // record's own prefix. Example: JobItemSelectionData with path "job_item_customer_name"
        // drops "job_item_" to give "customer_name", which the Customer branch of getFieldValue
        // maps to the customer's name.
        val fieldValue = when {
            // Checked first, so a cleared group never reaches the type branches.
            model == null -> ""
            model is User -> getFieldValue(model, fieldPath, fieldName)
            model is Customer ->
                getFieldValue(model, fieldPath, fieldName)
            // A job's customer may be absent; its fields then get an empty string, as do the
            // customer fields of a JobItemSelectionData without a customer.
            model is JobSelectionData -> if (fieldPath.startsWith("job_customer")) {
                model.customer?.let { customer ->
                    getFieldValue(customer, fieldPath.removePrefix("job_"), fieldName)
                } ?: ""
            } else {
                getFieldValue(model.job, fieldPath, fieldName)
            }
            model is JobItemSelectionData -> if (fieldPath.startsWith("job_item_job")) {
                // "job_item_job_name" drops "job_item_" and reaches the Job branch as "job_name".
                getFieldValue(model.job, fieldPath.removePrefix("job_item_"), fieldName)
            } else if (fieldPath.startsWith("job_item_customer")) {
                model.customer?.let { getFieldValue(it, fieldPath.removePrefix("job_item_"), fieldName) } ?: ""
            } else {
                getFieldValue(model.jobItem, fieldPath, fieldName)
            }
            model is EquipmentType -> getFieldValue(model, fieldPath, fieldName)
            // "equipment_equipment_type_code" becomes "equipment_type_code" for the type record;
            // any other path, such as "equipment_name", goes to the equipment itself.
            model is EquipmentSelectionData -> if (fieldPath.startsWith("equipment_equipment_type")) {
                getFieldValue(model.type, fieldPath.removePrefix("equipment_"), fieldName)
            } else {
                getFieldValue(model.equipment, fieldPath, fieldName)
            }
            model is MaterialType -> getFieldValue(model, fieldPath, fieldName)
            // Same split as equipment: "material_material_type_name" goes to the type as
            // "material_type_name", other paths to the material.
            model is MaterialSelectionData -> if (fieldPath.startsWith("material_material_type")) {
                getFieldValue(model.type, fieldPath.removePrefix("material_"), fieldName)
            } else {
                getFieldValue(model.material, fieldPath, fieldName)
            }
            else -> {
                // A model type without a branch is reported once per text field and leaves that
                // field empty.
                reportInvalidFieldName(fieldName = fieldName)
                ""
            }
        }
        // Every text field of the group is overwritten, with an empty string if need be, so a
        // value from a previous pick is never left behind.
        field.setText(fieldValue)
    }
}

/**
 * Returns the index-th record, counting from 1, of the schedule's list for modelName, or null when
 * index is 0, negative or past the end; index 3 on a two-item list gives null. The accepted names
 * match autofillModelNames, and any other name throws IllegalArgumentException.
 */
fun getScheduledModel(
    activity: AlritorPdfActivity,
    realm: Realm,
    schedule: Schedule,
    modelName: String,
    index: Int,
): AlritorModel<*>? = when (modelName) {
    "employee", "customer", "job_item", "job",
    "equipment_type", "equipment", "material_type", "material" -> getModelList(
        activity = activity,
        realm = realm,
        schedule = schedule,
        modelName = modelName,
    ).getOrNull(index - 1) as AlritorModel<*>?
    else -> throw IllegalArgumentException("Invalid autofill model name: $modelName")
}

// Each list is loaded once and then served from the activity's autofill cache
fun getModelList(
    activity: AlritorPdfActivity,
    realm: Realm,
    schedule: Schedule,
    modelName: String,
): List<*> = when (modelName) {
    "employee" -> {
        // Null means not yet loaded, while an empty list is a loaded result and is kept. The cache
        // is not keyed by schedule, so a filled list is returned for whatever schedule is passed
        // later.
        activity.viewModel.autofillCache.employeeList ?: run {
            val employees = schedule.getEmployees(realm)
            activity.viewModel.autofillCache.employeeList = employees
            employees
        }
    }
    "customer" -> {
        activity.viewModel.autofillCache.customerList ?: run {
            // Customers come from the schedule's jobs, which come from its job items; this
            // recursive call fills the job and job item caches along the way.
            val jobs = getModelList(
                activity = activity,
                realm = realm,
                schedule = schedule,
                modelName = "job",
            ) as List<Job>
            // Several jobs can share a customer id, but the in-query matches each Customer record
            // once, so shared ids add no duplicates.
            val customerIds = jobs.map { it.customer_id }.toTypedArray()
            val customers = realm.where(Customer::class.java)
                .`in`("id", customerIds)
                .findAllAsList()
                .sortedWith(KeyComparator(JobSortKeyHolder(), 22))
            activity.viewModel.autofillCache.customerList = customers
            customers
        }
    }
    "job" -> {
        activity.viewModel.autofillCache.jobList ?: run {
            // Jobs are the parents of the schedule's job items (Phase records), so this call loads
            // and caches those first.
            val jobItems = getModelList(
                activity = activity,
                realm = realm,
                schedule = schedule,
                modelName = "job_item",
            ) as List<Phase>
            val jobIds = jobItems.map { it.job_id }.toTypedArray()
            val jobs = realm.where(Job::class.java)
                .`in`("id", jobIds)
                .findAllAsList()
                .sortedWith(KeyComparator(JobSortKeyHolder(), 23))
            activity.viewModel.autofillCache.jobList = jobs
            jobs
        }
    }
    "job_item" -> {
        activity.viewModel.autofillCache.jobItemList ?: run {
            // Job items link to the schedule through PhasesSchedule join rows: schedule_id selects
            // the rows and phase_id gives the Phase ids to load.
            val phasesScheduleIds = realm.where(PhasesSchedule::class.java)
                .equalTo(PhasesSchedule::schedule_id, schedule.id)
                .findAllAsList()
                .map(PhasesSchedule::phase_id)
                .toTypedArray()
            val jobItems = realm.where(Phase::class.java)
                .`in`("id", phasesScheduleIds)
                .findAllAsList()
                .sortedWith(KeyComparator(JobSortKeyHolder(), 24))
            activity.viewModel.autofillCache.jobItemList = jobItems
            jobItems
        }
    }
    "equipment_type" -> {
        activity.viewModel.autofillCache.equipmentTypeList ?: run {
            // Equipment types are found through the schedule's equipment, so the equipment list is
            // loaded and cached first.
            val equipmentItems = getModelList(
                activity = activity,
                realm = realm,
                schedule = schedule,
                modelName = "equipment",
            ) as List<Equipment>
            val equipmentTypeIds = equipmentItems.map { it.equipment_type_id }.toTypedArray()
            val equipmentTypes = realm.where(EquipmentType::class.java)
                .`in`("id", equipmentTypeIds)
                .findAllAsList()
                .sortedWith(KeyComparator(JobSortKeyHolder(), 25))
            activity.viewModel.autofillCache.equipmentTypeList = equipmentTypes
            equipmentTypes
        }
    }
    "equipment" -> {
        activity.viewModel.autofillCache.equipmentList ?: run {
            // EquipmentSchedule join rows link the schedule to equipment ids.
            val equipmentScheduleIds = realm.where(EquipmentSchedule::class.java)
                .equalTo(EquipmentSchedule::schedule_id, schedule.id)
                .findAllAsList()
                .map(EquipmentSchedule::equipment_id)
                .toTypedArray()
            val equipment = realm.where(Equipment::class.java)
                .`in`("id", equipmentScheduleIds)
                .findAllAsList()
                .sortedWith(KeyComparator(JobSortKeyHolder(), 26))
            activity.viewModel.autofillCache.equipmentList = equipment
            equipment
        }
    }
    "material_type" -> {
        activity.viewModel.autofillCache.materialTypeList ?: run {
            // Material types come from the schedule's materials, loaded and cached first.
            val materials = getModelList(
                activity = activity,
                realm = realm,
                schedule = schedule,
                modelName = "material",
            ) as List<Material>
            // Ids repeat when several materials share a type; the query still loads each type
            // once.
            val materialTypeIds = materials.map { it.material_type_id }.toTypedArray()
            val materialTypes = realm.where(MaterialType::class.java)
                .`in`("id", materialTypeIds)
                .findAllAsList()
                .sortedWith(KeyComparator(JobSortKeyHolder(), 27))
            activity.viewModel.autofillCache.materialTypeList = materialTypes
            materialTypes
        }
    }
    "material" -> {
        activity.viewModel.autofillCache.materialList ?: run {
            // MaterialsSchedule join rows link the schedule to material ids.
            val materialScheduleIds = realm.where(MaterialsSchedule::class.java)
                .equalTo(MaterialsSchedule::schedule_id, schedule.id)
                .findAllAsList()
                .map(MaterialsSchedule::material_id)
                .toTypedArray()
            val materials = realm.where(Material::class.java)
                .`in`("id", materialScheduleIds)
                .findAllAsList()
                .sortedWith(KeyComparator(JobSortKeyHolder(), 28))
            activity.viewModel.autofillCache.materialList = materials
            materials
        }
    }
    else -> throw IllegalStateException("Invalid autofill model key: $modelName")
}

/**
 * Finds the customer of the job that owns the document. customerLoaded separates a lookup that
 * found nothing from one not yet made, so a customer id with no record is cached as null and not
 * queried again.
 */
fun getCustomerForDocument(activity: AlritorPdfActivity, realm: Realm, documentId: Int): Customer? {
    if (activity.viewModel.autofillCache.customerLoaded) {
        return activity.viewModel.autofillCache.customer
    }
    val job = getJobForDocument(
        activity = activity,
        realm = realm,
        documentId = documentId,
    )
    // With no job, nothing is cached here and customerLoaded stays false, so a later call tries
    // again through getJobForDocument.
    job ?: return null
    val customer = realm.where(Customer::class.java)
        .equalTo("id", job.customer_id)
        .findFirstOrNull()
        ?.also { it.ensureValid() } as Customer?
    activity.viewModel.autofillCache.customer = customer
    activity.viewModel.autofillCache.customerLoaded = true
    return customer
}

/**
 * Follows the document to its parent folder, then to the Job whose id is the folder's model_id, if
 * the folder's model_map_id is the Job ModelMap's id. A missing Job ModelMap throws. A missing
 * document or folder is reported and returns null without caching, and a folder tied to another
 * model also returns null uncached. Once the job query runs, its result is cached with jobLoaded,
 * even when no Job has that id.
 */
fun getJobForDocument(activity: AlritorPdfActivity, realm: Realm, documentId: Int): Job? {
    if (activity.viewModel.autofillCache.jobLoaded) {
        return activity.viewModel.autofillCache.job
    }
    // The ModelMap named "Job" supplies the id that marks a folder as belonging to a job.
    val modelType = realm.where(ModelMap::class.java)
        .equalTo(ModelMap::name, "Job")
        .findFirstOrNull() as ModelMap? ?: throw IllegalStateException("Couldn't find Job ModelMap")
    val documentRecord = realm.where(Document::class.java)
        .equalTo("id", documentId)
        .findFirstOrNull()?.also { it.ensureValid() } as Document?
    documentRecord ?: run {
        reportMissingRecord(documentId, "Document")
        return null
    }
    val folderRecord = realm.where(DocumentFolder::class.java)
        .equalTo("id", documentRecord.parent_folder_id)
        .findFirstOrNull()
        ?.also { it.ensureValid() } as DocumentFolder?
    folderRecord ?: run {
        reportMissingRecord(documentRecord.parent_folder_id, "DocumentFolder")
        return null
    }
    // Only folders mapped to the Job model belong to a job
    if (folderRecord.model_map_id != modelType.id) return null
    val job = realm.where(Job::class.java)
        .equalTo("id", folderRecord.model_id)
        .findFirstOrNull()?.also { it.ensureValid() } as Job?
    activity.viewModel.autofillCache.job = job
    activity.viewModel.autofillCache.jobLoaded = true
    return activity.viewModel.autofillCache.job
}

/**
 * Same document-to-folder path as getJobForDocument, matched against the ModelMap named
 * "Equipment" and ending at the Equipment whose id is the folder's model_id. Caching and the
 * handling of missing records follow the same rules.
 */
fun getEquipmentForDocument(activity: AlritorPdfActivity, realm: Realm, documentId: Int): Equipment? {
    if (activity.viewModel.autofillCache.equipmentLoaded) {
        return activity.viewModel.autofillCache.equipment
    }
    val modelType = realm.where(ModelMap::class.java)
        .equalTo(ModelMap::name, "Equipment")
        .findFirstOrNull() as ModelMap? ?: throw IllegalStateException("Couldn't find Equipment ModelMap")
    val documentRecord = realm.where(Document::class.java)
        .equalTo("id", documentId)
        .findFirstOrNull()?.also { it.ensureValid() } as Document?
    documentRecord ?: run {
        reportMissingRecord(documentId, "Document")
        return null
    }
    val folderRecord = realm.where(DocumentFolder::class.java)
        .equalTo("id", documentRecord.parent_folder_id)
        .findFirstOrNull()?.also { it.ensureValid() } as DocumentFolder?
    folderRecord ?: run {
        reportMissingRecord(documentRecord.parent_folder_id, "DocumentFolder")
        return null
    }
    // Only folders mapped to the Equipment model belong to an equipment item
    if (folderRecord.model_map_id != modelType.id) return null
    val equipment = realm.where(Equipment::class.java)
        .equalTo("id", folderRecord.model_id)
        .findFirstOrNull()?.also { it.ensureValid() } as Equipment?
    activity.viewModel.autofillCache.equipment = equipment
    activity.viewModel.autofillCache.equipmentLoaded = true
    return activity.viewModel.autofillCache.equipment
}

fun getEquipmentTypeForDocument(activity: AlritorPdfActivity, realm: Realm, documentId: Int): EquipmentType? {
    // Once the equipment was looked up and found to be none, the type is null without any query.
    if (activity.viewModel.autofillCache.equipmentLoaded && activity.viewModel.autofillCache.equipment == null) {
        return null
    }
    // Only a found type is stored, so a null here means no type has been found yet.
    if (activity.viewModel.autofillCache.equipmentType != null) {
        return activity.viewModel.autofillCache.equipmentType
    }
    val equipment = getEquipmentForDocument(
        activity = activity,
        realm = realm,
        documentId = documentId,
    )
    equipment ?: return null
    val equipmentType = realm.where(EquipmentType::class.java)
        .equalTo("id", equipment.equipment_type_id)
        .findFirstOrNull()
        ?.also { it.ensureValid() } as EquipmentType?
    equipmentType ?: run {
        // A type id with no record is reported and returns null. Nothing is cached, so the next
        // call repeats the lookup.
        reportMissingRecord(equipment.equipment_type_id, "EquipmentType")
        return null
    }
    activity.viewModel.autofillCache.equipmentType = equipmentType
    return activity.viewModel.autofillCache.equipmentType
}

/**
 * Maps a field path to text from one record, choosing the branch by the record's runtime type and
 * then by the path. Nullable properties become empty strings and ids become decimal text. An
 * unknown path or record type is reported with the full field name and gives an empty string.
 * Paths here carry the record's own prefix, such as "job_code", because callers strip wrapper
 * prefixes first.
 */
private fun getFieldValue(
    model: AlritorModel<*>,
    fieldPath: String,
    fieldName: String,
) = when (model) {
    is User -> when (fieldPath) {
        "employee_id" -> model.id.toString()
        "employee_last_name" -> model.last_name ?: ""
        "employee_first_name" -> model.first_name ?: ""
        "employee_name" -> model.display_name
        "employee_title" -> model.title ?: ""
        "employee_email" -> model.email ?: ""
        "employee_phone_number" -> model.mobile_phone ?: ""
        "employee_code" -> model.code
        "employee_accounting_code_1" -> model.accounting_code_1 ?: ""
        "employee_accounting_code_2" -> model.accounting_code_2 ?: ""
        "employee_accounting_code_3" -> model.accounting_code_3 ?: ""
        "employee_accounting_code_4" -> model.accounting_code_4 ?: ""
        "employee_accounting_code_5" -> model.accounting_code_5 ?: ""
        "employee_accounting_code_6" -> model.accounting_code_6 ?: ""
        "employee_accounting_code_7" -> model.accounting_code_7 ?: ""
        "employee_accounting_code_8" -> model.accounting_code_8 ?: ""
        "employee_accounting_code_9" -> model.accounting_code_9 ?: ""
        "employee_accounting_code_10" -> model.accounting_code_10 ?: ""
        "employee_accounting_code_11" -> model.accounting_code_11 ?: ""
        "employee_accounting_code_12" -> model.accounting_code_12 ?: ""
        "employee_accounting_code_13" -> model.accounting_code_13 ?: ""
        "employee_accounting_code_14" -> model.accounting_code_14 ?: ""
        "employee_accounting_code_15" -> model.accounting_code_15 ?: ""
        else -> run {
            // The report carries the full form field name, not the trimmed path, so it names the
            // PDF field itself.
            reportInvalidFieldName(fieldName)
            ""
        }
    }
    is Customer -> when (fieldPath) {
        "customer_id" -> model.id.toString()
        "customer_code" -> model.code
        "customer_name" -> model.name
        "customer_address" -> model.address ?: ""
        // Falls back to the physical address only when the customer says they are the same
        "customer_billing_address" -> if (!model.billing_address.isNullOrBlank()) {
            // A non-blank billing address is used whatever billing_address_same_as_physical says.
            model.billing_address ?: ""
        } else if (model.billing_address_same_as_physical) {
            // Example: a billing_address of "  " counts as blank, so with the flag true the
            // physical address is used, and with it false the field is empty.
            model.address ?: ""
        } else {
            ""
        }
        "customer_description" -> model.description ?: ""
        else -> run {
            reportInvalidFieldName(fieldName)
            ""
        }
    }
    is Job -> when (fieldPath) {
        "job_id" -> model.id.toString()
        "job_code" -> model.code
        "job_name" -> model.name
        "job_address" -> model.address ?: ""
        "job_description" -> model.description ?: ""
        "job_accounting_code_1" -> model.accounting_code_1 ?: ""
        "job_accounting_code_2" -> model.accounting_code_2 ?: ""
        "job_accounting_code_3" -> model.accounting_code_3 ?: ""
        "job_accounting_code_4" -> model.accounting_code_4 ?: ""
        "job_accounting_code_5" -> model.accounting_code_5 ?: ""
        "job_accounting_code_6" -> model.accounting_code_6 ?: ""
        "job_accounting_code_7" -> model.accounting_code_7 ?: ""
        "job_accounting_code_8" -> model.accounting_code_8 ?: ""
        "job_accounting_code_9" -> model.accounting_code_9 ?: ""
        "job_accounting_code_10" -> model.accounting_code_10 ?: ""
        "job_accounting_code_11" -> model.accounting_code_11 ?: ""
        "job_accounting_code_12" -> model.accounting_code_12 ?: ""
        "job_accounting_code_13" -> model.accounting_code_13 ?: ""
        "job_accounting_code_14" -> model.accounting_code_14 ?: ""
        "job_accounting_code_15" -> model.accounting_code_15 ?: ""
        else -> run {
            reportInvalidFieldName(fieldName)
            ""
        }
    }
    is Phase -> when (fieldPath) {
        "job_item_id" -> model.id.toString()
        "job_item_code" -> model.code
        "job_item_name" -> model.name
        "job_item_description" -> model.description ?: ""
        "job_item_accounting_code_1" -> model.accounting_code_1 ?: ""
        "job_item_accounting_code_2" -> model.accounting_code_2 ?: ""
        "job_item_accounting_code_3" -> model.accounting_code_3 ?: ""
        else -> run {
            // Job items map three accounting codes, where jobs and employees map fifteen; higher
            // numbers fall to this report.
            reportInvalidFieldName(fieldName)
            ""
        }
    }
    is EquipmentType -> when (fieldPath) {
        "equipment_type_id" -> model.id.toString()
        "equipment_type_code" -> model.code
        "equipment_type_name" -> model.name
        "equipment_type_accounting_code_1" -> model.accounting_code_1 ?: ""
        "equipment_type_accounting_code_2" -> model.accounting_code_2 ?: ""
        "equipment_type_accounting_code_3" -> model.accounting_code_3 ?: ""
        else -> run {
            reportInvalidFieldName(fieldName)
            ""
        }
    }
    is Equipment -> when (fieldPath) {
        "equipment_id" -> model.id.toString()
        "equipment_code" -> model.code
        "equipment_name" -> model.name
        "equipment_description" -> model.description ?: ""
        "equipment_accounting_code_1" -> model.accounting_code_1 ?: ""
        "equipment_accounting_code_2" -> model.accounting_code_2 ?: ""
        "equipment_accounting_code_3" -> model.accounting_code_3 ?: ""
        else -> run {
            reportInvalidFieldName(fieldName)
            ""
        }
    }
    is MaterialType -> when (fieldPath) {
        "material_type_id" -> model.id.toString()
        "material_type_code" -> model.code
        "material_type_name" -> model.name
        "material_type_accounting_code_1" -> model.accounting_code_1 ?: ""
        "material_type_accounting_code_2" -> model.accounting_code_2 ?: ""
        "material_type_accounting_code_3" -> model.accounting_code_3 ?: ""
        else -> run {
            reportInvalidFieldName(fieldName)
            ""
        }
    }
    is Material -> when (fieldPath) {
        "material_id" -> model.id.toString()
        "material_code" -> model.code
        "material_name" -> model.name ?: ""
        "material_description" -> model.description ?: ""
        "material_accounting_code_1" -> model.accounting_code_1 ?: ""
        "material_accounting_code_2" -> model.accounting_code_2 ?: ""
        "material_accounting_code_3" -> model.accounting_code_3 ?: ""
        else -> run {
            reportInvalidFieldName(fieldName)
            ""
        }
    }
    else -> run {
        // Reached by any record type without a branch above, whatever the path.
        reportInvalidFieldName(fieldName)
        ""
    }
}

/**
 * Reports without throwing, so one bad field stays empty and the rest of the group still fills.
 */
private fun reportInvalidFieldName(fieldName: String) {
    reportException(
        TAG,
        IllegalArgumentException("Invalid field name: $fieldName"),
    )
}

/**
 * Records which id of which model was absent; the callers then return null.
 */
private fun reportMissingRecord(id: Int, modelName: String) {
    reportException(
        TAG,
        IllegalStateException("Couldn't find $modelName with id $id"),
    )
}

/** fillFormFields with the activity as its first argument, as DropdownPickerCallback calls it. */
@JvmName("fillFormFieldsOf")
fun fillFormFields(activity: AlritorPdfActivity, modelName: String, index: Int, model: Any?) =
    activity.fillFormFields(modelName, index, model)

/**
 * The dropdownFieldCache key ("model|n") of a "_ct_dd_" field, or null for another field. The field
 * path after the marker starts with the model name ("job_customer_name" -> "job"); the digits that
 * end the part before the marker number the group (none: group 1).
 */
fun dropdownGroupKey(fieldName: String): String? {
    // getOrNull(1) gives null when the name has no "_ct_dd_" marker. Example:
    // "Customer2_ct_dd_job_customer_name" gives path "job_customer_name".
    val fieldPath = fieldName.split("_ct_dd_").getOrNull(1) ?: return null
    // In the example only "job" matches, since the path starts with "job_", so the model is "job".
    // For "job_item_name" both "job" and "job_item" match and the longer "job_item" wins. A path
    // that matches no name returns null.
    val modelName = autofillModelNames
        .filter { fieldPath == it || fieldPath.startsWith(it + "_") }
        .maxByOrNull { it.length } ?: return null
    // "Customer2" ends in "2", giving group 2. A prefix with no trailing digits, or with more
    // digits than an Int can hold, gives group 1.
    val index = fieldName.substringBefore("_ct_dd_").takeLastWhile { it.isDigit() }.toIntOrNull() ?: 1
    // The example gives "job|2", the key that fillFormFields looks up.
    return "$modelName|$index"
}

/**
 * Opens the picker of the model that a "_ct_dd_" field is filled from (see dropdownGroupKey). The
 * picked item fills every field of that group through DropdownPickerCallback; closing the picker
 * leaves the fields as they are.
 */
fun AlritorPdfActivity.launchDropdownValuePicker(fieldName: String) {
    // A name with no group is reported and no picker opens; returning the Unit result of the
    // report ends the function.
    val key = dropdownGroupKey(fieldName) ?: return reportInvalidFieldName(fieldName)
    val modelName = key.substringBefore("|")
    // toInt cannot fail here, because dropdownGroupKey wrote the index from an Int.
    val index = key.substringAfter("|").toInt()
    val onClose = {}
    // Dialogs hand back a pick in different ways. The material type and customer callbacks get a
    // nullable item and pass on only a non-null one, the employee callback gets a list and passes
    // on its first user, and the rest take the DropdownPickerCallback directly. Each callback
    // carries modelName and index, so the pick fills the group the field came from.
    val dialog = when (modelName) {
        "equipment" -> app.materials.ui.EquipmentPicker(this, onClose, DropdownPickerCallback(this, modelName, index, 0))
        "material_type" -> app.materials.ui.MaterialTypeSelectionDialog(onClose, { it?.let(DropdownPickerCallback(this, modelName, index, 1)) })
        "material" -> app.materials.ui.MaterialSelectionDialog(this, onClose, DropdownPickerCallback(this, modelName, index, 2))
        "employee" -> app.materials.ui.EmployeeSelectionDialog(this, onClose, { users -> users.firstOrNull()?.let(DropdownPickerCallback(this, modelName, index, 3)) })
        "customer" -> app.materials.ui.CustomerSelectionDialog(onClose, { it?.let(DropdownPickerCallback(this, modelName, index, 4)) })
        "job" -> app.materials.ui.JobSelectionDialog(this, onClose, DropdownPickerCallback(this, modelName, index, 5))
        "equipment_type" -> app.materials.ui.EquipmentTypeSelectionDialog(onClose, DropdownPickerCallback(this, modelName, index, 6))
        // No picker of job items exists: such a field keeps normal editing.
        else -> return reportInvalidFieldName(fieldName)
    }
    dialog.show(this)
}
