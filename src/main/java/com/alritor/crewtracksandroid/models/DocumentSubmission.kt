/*
 * Holds one user's filled-in copy of a document as a Realm row, and works out results from its
 * child rows: form values and annotations linked to it by submission_id. buildInstantJson merges
 * the sorted annotations and the non-file form values into the stored submitted_instant_json.
 * validate checks each required field of the parent Document against those same rows. The
 * display-name helpers join the Document's file name with this submission's name. cascadeDelete
 * removes the child rows, and updateOfflineFields refreshes the locally derived normalized_name.
 */
package com.alritor.crewtracksandroid.models

import android.text.TextUtils
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.annotations.Offline
import com.alritor.crewtracksandroid.models.unsynced.CrossOrgUser
import com.alritor.crewtracksandroid.models.util.AlritorModel
import app.realm.ensureValid
import app.realm.equalTo
import app.realm.isNotEmpty
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import app.util2.stripAccents
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.json.JSONArray
import org.json.JSONObject
import app.analytics.ErrorReporter.reportException

open class DocumentSubmission(
    var schedule_id: Int = 0,
    var document_id: Int = 0,
    var user_id: Int = 0,
    var name: String = "",
    var preserve_edits: Boolean = false,
    var previous_version: Int? = null,
    var edited: Boolean = false,
    var submitted_instant_json: String = ""

): RealmObject(), AlritorModel<DocumentSubmission> {
    /**
     * Deletes every DocumentFormValue and DocumentAnnotation whose submission_id equals this id;
     * the submission itself is left for the caller to delete.
     */
    override fun cascadeDelete(realm: Realm) {
        realm.where(DocumentFormValue::class.java).equalTo(DocumentFormValue::submission_id.name, id).findAll().deleteAllFromRealm()
        realm.where(DocumentAnnotation::class.java).equalTo(DocumentAnnotation::submission_id.name, id).findAll().deleteAllFromRealm()
    }

    /**
     * Keeps only rows with a non-null file_record_id, while buildInstantJson takes those with a
     * null one, so together the two cover every form value of this submission.
     */
    fun getFileFormValues(realm: Realm): List<DocumentFormValue> {
        // same as regular form values but with file_record_id present
        return realm.where(DocumentFormValue::class.java)
            .equalTo(DocumentFormValue::submission_id, id)
            .isNotNull(DocumentFormValue::file_record_id.name)
            .findAllAsList()
    }

    fun buildInstantJson(realm: Realm): JSONObject {
        // get annotations
        val jsonAnnotations = JSONArray()
        // Sorting by index keeps the annotations array in a stable order from one build to the
        // next.
        val annotations = realm.where(DocumentAnnotation::class.java)
            .equalTo(DocumentAnnotation::submission_id.name, id)
            .sort(DocumentAnnotation::index.name)
            .findAll()
        // Each row's json string is parsed on its own, so one malformed row makes JSONObject throw
        // and aborts the whole build.
        annotations.forEach { jsonAnnotations.put(JSONObject(it.json)) }

        // get non-file form values
        val formFieldValues = JSONArray()
        val fieldValues = realm.where(DocumentFormValue::class.java)
            .equalTo(DocumentFormValue::submission_id.name, id)
            .isNull(DocumentFormValue::file_record_id.name)
            .findAll()
        fieldValues.forEach { formFieldValues.put(JSONObject(it.json)) }

        // The stored JSON is parsed afresh on every call, so its annotations and formFieldValues
        // keys are replaced by the arrays built here, pdfId is dropped, and any other keys pass
        // through unchanged.
        val instantJson = JSONObject(submitted_instant_json).apply {
            put("annotations", jsonAnnotations)
            put("formFieldValues", formFieldValues)
            remove("pdfId")
        }
        return instantJson
    }

    fun getUserDisplayName(realm: Realm): String? {
        // A User row is tried first; a missing User, or one whose display_name is null, falls
        // through to the CrossOrgUser with the same id.
        val user = realm.where(User::class.java).equalTo("id", user_id).findFirstOrNull()?.also { it.ensureValid() }
        user?.display_name?.let { return it }
        // fall back to CrossOrgUser
        val crossOrgUser = realm.where(CrossOrgUser::class.java).equalTo("id", user_id).findFirstOrNull()?.also { it.ensureValid() }
        // Null when neither table has a display name for user_id.
        return crossOrgUser?.display_name
    }

    /**
     * Each read opens the default Realm and closes it through use; it throws
     * RealmObjectMissingException when the Document is absent.
     */
    val displayName: String
        get() = Realm.getDefaultInstance().use {
            displayNameFor(this, it)
        }

    /**
     * readFromRealm gives the same name as displayName for callers that already hold a Realm,
     * without opening the default instance.
     */
    companion object {
        /** The body of [displayName]'s Realm block: the name read through [realm]. */
        @JvmStatic
        fun readFromRealm(submission: DocumentSubmission, realm: Realm): String = submission.displayNameFor(submission, realm)
    }

    /**
     * Looks up the Document by submission.document_id and throws RealmObjectMissingException when
     * no row matches.
     */
    private fun displayNameFor(submission: DocumentSubmission, realm: Realm): String {
        val document = realm.where(Document::class.java).equalTo("id", submission.document_id).findFirstOrNull()
            ?: throw RealmObjectMissingException(Document::class.java, "${submission.document_id}")
        return submission.assembleDisplayName(document)
    }

    /**
     * A mismatched document id is only reported, not thrown, and the name is still built from the
     * Document passed in.
     */
    fun assembleDisplayName(document: Document): String {
        if (document.id != document_id) {
            reportException("DocumentSubmission",IllegalArgumentException("DocumentSubmission.document_id does not match Document.id"))
        }
        // strip file ext
        val documentNameWithoutExt = TextUtils.split(document.name, "\\.").toMutableList()
        // The last dot-separated piece is the extension, so "report.v2.pdf" with name "Jan" splits
        // into three pieces and becomes "report.v2 (Jan).pdf".
        val ext = documentNameWithoutExt[documentNameWithoutExt.size - 1]
        documentNameWithoutExt.removeAt(documentNameWithoutExt.size - 1)
        // insert submission name
        return "${TextUtils.join(".", documentNameWithoutExt)} ($name).$ext"
    }

    /**
     * This field is derived locally from name and has to be recomputed through updateOfflineFields
     * after name changes.
     */
    @Offline
    var normalized_name = ""

    override fun updateOfflineFields(): DocumentSubmission {
        normalized_name = name.stripAccents()
        return this
    }

    /**
     * Child rows point at this value through their submission_id, which is how both cascadeDelete
     * and the queries find them.
     */
    @PrimaryKey
    override var id: Int = 0

    /**
     * Returns the names of required fields that have no usable value, so an empty list means the
     * submission passes.
     */
    fun validate(realm: Realm): ArrayList<String> {
        val invalidRequiredFields = arrayListOf<String>()
        val document = realm.where(Document::class.java).equalTo("id", document_id).findFirstOrNull()
            ?: throw RealmObjectMissingException(Document::class.java, "id #$document_id")
        document.ensureValid()
        val requiredFormFields = document.required_form_fields
        // A null value or the literal "[]" means nothing is required, so no JSON is parsed.
        if (requiredFormFields != null && requiredFormFields != "[]") {
            val requiredFields = JSONArray(requiredFormFields)
            for (i in 0 until requiredFields.length()) {
                // Only the first form value whose field_name matches is checked.
                val valueForField = realm.where(DocumentFormValue::class.java).equalTo(DocumentFormValue::submission_id, id).equalTo(DocumentFormValue::field_name, requiredFields.get(i)).findFirstOrNull()?.let { JSONObject(it.json) }
                val isValid: Boolean = if (valueForField != null) {
                    if (valueForField.has("value")) {
                        val value = valueForField.getString("value")
                        // The value must be non-blank and must differ from the string ["Off"], so
                        // "abc" passes while "  " and ["Off"] count as missing.
                        if (value.trim().isNotEmpty() && value != "[\"Off\"]") {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    // With no form value at all, the field still counts as filled if any
                    // annotation of this submission names it in form_field_name.
                    realm.where(DocumentAnnotation::class.java).equalTo(DocumentAnnotation::submission_id, id).equalTo(DocumentAnnotation::form_field_name, requiredFields.get(i)).isNotEmpty()
                }
                if (!isValid) {
                    invalidRequiredFields.add(requiredFields.getString(i))
                }
            }
        }
        return invalidRequiredFields
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$schedule_id`(): Int = schedule_id
    /**
     * Each get/set pair reads or writes the Kotlin property of the same name directly.
     */
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$document_id`(): Int = document_id
    open fun `realmSet$document_id`(value: Int) { document_id = value }
    open fun `realmGet$user_id`(): Int = user_id
    open fun `realmSet$user_id`(value: Int) { user_id = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$preserve_edits`(): Boolean = preserve_edits
    open fun `realmSet$preserve_edits`(value: Boolean) { preserve_edits = value }
    open fun `realmGet$previous_version`(): Int? = previous_version
    open fun `realmSet$previous_version`(value: Int?) { previous_version = value }
    open fun `realmGet$edited`(): Boolean = edited
    open fun `realmSet$edited`(value: Boolean) { edited = value }
    open fun `realmGet$submitted_instant_json`(): String = submitted_instant_json
    open fun `realmSet$submitted_instant_json`(value: String) { submitted_instant_json = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
    open fun `realmGet$normalized_name`(): String = normalized_name
    open fun `realmSet$normalized_name`(value: String) { normalized_name = value }
}
