package app.pdf.listeners

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.camera.CameraRequest
import app.documents.DropdownFieldGroup
import app.documents.dropdownGroupKey
import app.documents.fillFormFields
import app.documents.getScheduledModel
import app.materials.ui.EquipmentSelectionData
import app.materials.ui.JobItemSelectionData
import app.materials.ui.JobSelectionData
import app.materials.ui.MaterialSelectionData
import app.util2.findFirstOrNull
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.forms.TextFormElement
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date

/**
 * Opens the editor's camera for the selected photo field; the picture taken is written to the
 * cache as a JPEG and put on that field (AlritorPdfActivity.storePhoto). trackPhotoLocation only
 * decides, in the activity, whether the location permission was asked for with the camera's.
 */
fun ViewerViewModel.showCamera(activity: AlritorPdfActivity, trackPhotoLocation: Boolean) {
    val request = CameraRequest(0, "", { bitmap: Bitmap? ->
        if (bitmap != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val file = File(activity.cacheDir, "pdf_photo_${System.currentTimeMillis()}.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                withContext(Dispatchers.Main) {
                    activity.storePhoto(bitmap, file, null, null, Date())
                }
            }
        }
    }, null)
    sessionState.openCamera(listOf(request))
}

/**
 * Fills the open form from the schedule being edited (the "Autofill" prompt). Every text field
 * named with "_ct_dd_" joins the group of its model and group number (dropdownFieldCache, key
 * "model|n", see dropdownGroupKey), so that its picker can fill the group later. A new submission
 * also gets each group filled from the schedule's n-th model of that kind; an existing one keeps
 * its saved values. metaData is the document's autofill record (null when not known yet).
 */
fun ViewerViewModel.applyAutofill(
    activity: AlritorPdfActivity,
    document: PdfDocument,
    isExistingSubmission: Boolean,
    metaData: PdfAutofillMeta?,
) {
    dropdownFieldCache.clear()
    for (element in document.formProvider.formElements) {
        if (element !is TextFormElement) continue
        val key = dropdownGroupKey(element.name) ?: continue
        val group = dropdownFieldCache.getOrPut(key) { DropdownFieldGroup(emptyList<TextFormElement>(), false) }
        group.fields = group.fields + element
    }
    if (isExistingSubmission) return
    Realm.getDefaultInstance().use { realm ->
        val schedule = realm.where(Schedule::class.java).equalTo("id", activity.scheduleId).findFirstOrNull()
            ?: return
        for (key in dropdownFieldCache.keys.toList()) {
            val modelName = key.substringBefore("|")
            val index = key.substringAfter("|").toInt()
            val model = getScheduledModel(activity, realm, schedule, modelName, index)
            activity.fillFormFields(modelName, index, model?.let { selectionOf(realm, it) })
        }
    }
}

/** The model as the form filler takes it: jobs, job items, equipment and materials with their owners. */
private fun selectionOf(realm: Realm, model: Any): Any? = when (model) {
    is Job -> JobSelectionData(customerOf(realm, model), model)
    is Phase -> realm.where(Job::class.java).equalTo("id", model.job_id).findFirstOrNull()
        ?.let { job -> JobItemSelectionData(customerOf(realm, job), job, model) }
    is Equipment -> realm.where(EquipmentType::class.java).equalTo("id", model.equipment_type_id).findFirstOrNull()
        ?.let { type -> EquipmentSelectionData(model, type) }
    is Material -> realm.where(MaterialType::class.java).equalTo("id", model.material_type_id).findFirstOrNull()
        ?.let { type -> MaterialSelectionData(model, type) }
    else -> model
}

private fun customerOf(realm: Realm, job: Job): Customer? =
    realm.where(Customer::class.java).equalTo("id", job.customer_id).findFirstOrNull()
