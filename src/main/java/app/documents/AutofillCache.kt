package app.documents

import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.Job

/**
 * What the autofill of one open form has looked up (DocumentAutofillLoader): the scheduled model
 * lists, and the document's own job, customer, equipment and equipment type. A list stays null
 * until it is built; the *Loaded flags tell a lookup that found nothing from one not yet run.
 */
class AutofillCache {
    var employeeList: List<*>? = null
    var customerList: List<*>? = null
    var jobList: List<*>? = null
    var jobItemList: List<*>? = null
    var equipmentTypeList: List<*>? = null
    var equipmentList: List<*>? = null
    var materialTypeList: List<*>? = null
    var materialList: List<*>? = null

    var customer: Customer? = null
    var customerLoaded: Boolean = false
    var job: Job? = null
    var jobLoaded: Boolean = false
    var equipment: Equipment? = null
    var equipmentLoaded: Boolean = false
    var equipmentType: EquipmentType? = null
}
