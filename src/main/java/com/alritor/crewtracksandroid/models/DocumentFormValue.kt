/*
 * DocumentFormValue is a Realm row holding one named form field's JSON value for a submission,
 * plus a nullable file_record_id. The AlritorModel members hand off to the interface defaults
 * except isScheduleLocked, which reads the lock state from the DocumentSubmission matching
 * submission_id in a short-lived default Realm. It also declares open realmGet$/realmSet$ pairs
 * for each stored field, which read and write the backing properties here and are overridden by
 * the generated proxy for managed rows.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import kotlin.reflect.KMutableProperty1

/**
 * Open so Realm's proxy can subclass it, and fully defaulted so a no-argument constructor exists.
 */
open class DocumentFormValue(
    var submission_id: Int = 0,
    var field_name: String = "",
    var json: String = "",
    var file_record_id: Int? = null
) : RealmObject(), AlritorModel<DocumentFormValue> {
    /**
     * Declared in the body, so it starts at 0 and is not set by any constructor argument.
     */
    override var id: Int = 0

    override val className: String
        get() = super.className

    override fun getDuplicationQuery(realm: Realm): RealmQuery<DocumentFormValue>? {
        return super.getDuplicationQuery(realm)
    }

    override fun insert(realm: Realm): DocumentFormValue {
        return super.insert(realm) as DocumentFormValue
    }

    override fun delete(realm: Realm) {
        super.delete(realm)
    }

    override fun cascadeDelete(realm: Realm) {
        super.cascadeDelete(realm)
    }

    override fun <F> update(
        realm: Realm,
        property: KMutableProperty1<DocumentFormValue, F>,
        newValue: F
    ): DocumentFormValue {
        return super.update(realm, property, newValue)
    }

    override fun updateOfflineFields(): AlritorModel<DocumentFormValue> {
        return super.updateOfflineFields()
    }

    override fun validateRelatedData(realm: Realm): Boolean {
        return super.validateRelatedData(realm)
    }

    override fun getDuplicationDifferences(other: Any): List<Change> {
        return super.getDuplicationDifferences(other)
    }

    override fun registerWithIdRemapHandler(): DocumentFormValue {
        return super.registerWithIdRemapHandler() as DocumentFormValue
    }

    override fun remapId(newId: Int) {
        super.remapId(newId)
    }

    // The lock state comes from the submission this value belongs to
    override fun isScheduleLocked(userId: Int?): Boolean {
        // This opens a separate instance that must be closed in finally on every exit, the throw
        // below included, or this thread keeps it open.
        val realm = Realm.getDefaultInstance()!!
        try {
        val submissionId = submission_id
        // No matching submission throws instead of returning false: submission_id 12 with no row
        // gives RealmObjectMissingException with "id #12".
        val submission = realm.where(DocumentSubmission::class.java).equalTo("id", submissionId).findFirst()
            ?: throw RealmObjectMissingException(DocumentSubmission::class.java, "id #$submissionId")
        // Only a Boolean leaves the try block, so closing the Realm afterwards leaves nothing
        // managed in the caller's hands.
        return submission.isScheduleLocked(userId)
        } finally {
            realm.close()
        }
    }

    override fun deleteNoSync(dismissNotice: Boolean) {
        super.deleteNoSync(dismissNotice)
    }

    override fun updateNoSync(field: String, oldValue: String, newValue: String): AlritorModel<out RealmObject> {
        return super.updateNoSync(field, oldValue, newValue)
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$submission_id`(): Int = submission_id
    open fun `realmSet$submission_id`(value: Int) { submission_id = value }
    open fun `realmGet$field_name`(): String = field_name
    open fun `realmSet$field_name`(value: String) { field_name = value }
    open fun `realmGet$json`(): String = json
    open fun `realmSet$json`(value: String) { json = value }
    /**
     * file_record_id is the only nullable field, so this pair alone takes and returns Int? and
     * passes null through unchanged.
     */
    open fun `realmGet$file_record_id`(): Int? = file_record_id
    open fun `realmSet$file_record_id`(value: Int?) { file_record_id = value }
    /**
     * id sits in the class body rather than the constructor but is still a stored field, so it
     * gets a pair like the others.
     */
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
