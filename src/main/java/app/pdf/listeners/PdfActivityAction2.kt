/*
 * Bundles several activity callbacks into one function object, and the branch number given at
 * construction picks which one runs. Most branches take a Realm and read submission, document,
 * form-value or autofill records keyed by the activity's ids. Branch 4 takes a camera bitmap and
 * adds it to the PDF as an image. Branch 6 takes a permission result and opens the camera, passing
 * a new branch-4 instance as the callback. Each branch casts its argument without checking, so a
 * caller that passes the wrong type gets a ClassCastException.
 */
package app.pdf.listeners

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.actions.LocationProvider
import app.camera.CameraRequest
import app.realm.ensureValid
import app.realm.equalTo
import app.photo.PhotoCache
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentAnnotation
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta
import com.pspdfkit.forms.PushButtonFormElement
import io.realm.Realm
import io.realm.kotlin.where
import java.util.Date

/**
 * Branches 0 to 6 each have their own case. Any other number returns the document template's
 * instant JSON.
 */
class PdfActivityAction2(private val activity: AlritorPdfActivity, private val branch: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (branch) {
            0 -> {
                // Check whether the submission has annotations with a form field name
                val realm = obj as Realm
                // The result is true when at least one annotation filtered by the submission id
                // has a non-null form_field_name. When none match, the count is 0 and the result
                // is false.
                realm.where<DocumentAnnotation>()
                    .let { it.equalTo(AnnotationNameFilter, activity.submissionId) }
                    .isNotNull("form_field_name")
                    .count() != 0L
            }

            1 -> {
                // Submission instant_json
                val realm = obj as Realm
                (realm
                    .where<DocumentSubmission>()
                    .equalTo("id", activity.submissionId)
                    .let { it.findFirst() } as DocumentSubmission?)
                    ?.buildInstantJson(realm)
            }

            2 -> {
                // Load the photo form values and attach their images to the matching fields
                val realm = obj as Realm
                val query = realm.where<DocumentFormValue>()
                    .let { it.equalTo(FormValueFileFilter, activity.submissionId) }

                // The returned query is not reassigned. Realm's RealmQuery adds the condition to
                // itself, so findAll only returns values that have a file record id.
                query.isNotNull("file_record_id")
                val documentFormValues = query.findAll()

                for (fieldValue in documentFormValues) {
                    val fileRecordId = fieldValue.file_record_id
                    // A value is skipped when its file record id is null or no record has that id.
                    // A record that is found is passed through ensureValid before use.
                    val fileRecord = (
                            realm
                                .where(FileRecord::class.java)
                                .let { fileQuery ->
                                    if (fileRecordId != null) {
                                        fileQuery.equalTo("id", fileRecordId)
                                        fileQuery.findFirst()?.also { it.ensureValid() }
                                    } else {
                                        null
                                    }
                                } as FileRecord?
                    ) ?: continue

                    // Every loaded value is recorded under its field name, even when no push
                    // button with that name exists in the document.
                    activity.pdfFileImages[fieldValue.field_name] =
                    FileInfo(
                        file = fileRecord.file.absolutePath,
                        location = fileRecord.location,
                        locationAccuracy = fileRecord.location_accuracy,
                        createdInApp = fileRecord.created_in_app,
                        originalDate = fileRecord.original_date
                    )

                    // Look for the field on the document and add the file image to it
                    activity.document?.formProvider?.formElements
                        ?.find { it.name == fieldValue.field_name }
                        ?.let { it as? PushButtonFormElement }
                        ?.let { element ->
                            AppCompatResources.getDrawable(activity, R.drawable.ic_attach_image_40)
                                ?.toBitmap()?.also { element.bitmap = it }

                            // The attach-image placeholder is set first so the button shows
                            // something at once. The record's bitmap then replaces it, and that
                            // assignment is posted to the UI thread.
                            fileRecord.getBitmap { bitmap ->
                                activity.runOnUiThread { element.bitmap = bitmap }
                            }
                        }
                }
                // This branch returns Unit, so its caller gets no value back.
                Unit
            }

            3 ->  {
                // PdfAutofillMeta
                val realm = obj as Realm
                // The result is the autofill metadata filtered by the activity's fsKey, or null
                // when none matches.
                realm.where<PdfAutofillMeta>()
                    .let { it.equalTo(PdfAutofillMetaFilter, activity.fsKey) }
                    .let { it.findFirst() as PdfAutofillMeta? }
            }

            4 -> {
                // Add the bitmap returned by the camera to the PDF
                val bitmap = obj as Bitmap?
                activity.processingTouchDownEvent = true
                // Both flags are set before the null check, so they change even when no bitmap
                // arrives.
                activity.addedBitmaps = true

                bitmap?.let {
                    // The bitmap is saved to a temp file first, so addImage gets both the image
                    // and its file. It is added with a null location and the current time.
                    PhotoCache.saveBitmapToTempFile(bitmap).also { tempImageFile ->
                        activity.addImage(bitmap, tempImageFile, null, true, Date())

                        if (activity.enableLocationOnPdfs) {
                            // When location is enabled, the location arrives later in a callback.
                            // It is then attached to the same temp file that was passed to
                            // addImage.
                            LocationProvider.getCurrentLocation(activity) { location ->
                                activity.updateImageLocation(tempImageFile, location)
                            }
                        }
                    }
                }
                Unit
            }

            5 -> {
                val context = obj as Context
                // Forwards the caller's Context to the activity's companion handler together with
                // this activity.
                AlritorPdfActivity.onContextAvailable(activity, context)
                Unit
            }

            6 -> {
                // Open the camera for the document once permission is granted
                val result = obj as Boolean

                // When permission is denied, nothing is opened and the branch returns Unit.
                if (result) {
                    // This instance is opened here and closed before the camera starts. If the
                    // document lookup throws, the instance is closed before the exception
                    // propagates.
                    val realm = Realm.getDefaultInstance()
                    val documentId = activity.documentId
                    // A missing document throws RealmObjectMissingException naming its id. The
                    // catch closes the Realm and rethrows any error, so the caller still sees it.
                    val document = try {
                        (realm
                            .where(Document::class.java)
                            .equalTo("id", documentId)
                            .let { it.findFirst() }
                            ?: throw RealmObjectMissingException(Document::class.java, "id #$documentId"))
                            .also { it.ensureValid() } as Document
                    } catch (e: Throwable) {
                        realm.close()
                        throw e
                    }
                    // The camera title is the submission's display name assembled from the
                    // document. When no submission has the id, the document name is used instead.
                    // Both are read before the Realm closes, since managed Realm objects cannot be
                    // read after close.
                    val childNodeText = (realm
                        .where(DocumentSubmission::class.java)
                        .equalTo("id", activity.submissionId)
                        .let { it.findFirst() }
                        ?.also { it.ensureValid() } as DocumentSubmission?)
                        ?.assembleDisplayName(document)
                        ?: document.name
                    realm.close()

                    // Request id 0 carries a new branch-4 instance, so the captured bitmap goes
                    // through the add-image case above.
                    activity.viewModel().cameraLauncher.openCamera(
                        listOf(
                            CameraRequest(0, childNodeText, PdfActivityAction2(activity, branch = 4), null)
                        )
                    )
                }
                Unit
            }

            else -> {
                // Document template instant_json
                val realm = obj as Realm
                // This runs for every other branch number. It returns the template JSON of the
                // document with the activity's documentId, or null when no document matches.
                realm.where<Document>()
                    .let { it.equalTo(DocumentIdFilter, activity.documentId) }
                    .let { it.findFirst() as Document? }
                    ?.template_instant_json
            }
        }
    }
}
