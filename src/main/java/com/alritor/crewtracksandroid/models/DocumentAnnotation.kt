/*
 * DocumentAnnotation is a Realm row tied to a submission by submission_id, holding a JSON payload
 * with an object_id, an index and an optional form field name. Apart from the lock check, every
 * member hands off to the AlritorModel defaults. isScheduleLocked opens its own default Realm,
 * loads the DocumentSubmission whose id equals submission_id and returns that submission's answer.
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
 * Open, with every parameter defaulted, so Realm can subclass it and build it through the
 * no-argument constructor.
 */
open class DocumentAnnotation(
    var submission_id: Int = 0,
    var object_id: String = "",
    var index: Int = 0,
    var form_field_name: String? = null,
    var json: String = ""
) : RealmObject(), AlritorModel<DocumentAnnotation> {
    override var id: Int = 0

    override val className: String
        get() = super.className

    override fun getDuplicationQuery(realm: Realm): RealmQuery<DocumentAnnotation>? {
        return super.getDuplicationQuery(realm)
    }

    override fun insert(realm: Realm): DocumentAnnotation {
        return super.insert(realm) as DocumentAnnotation
    }

    override fun delete(realm: Realm) {
        super.delete(realm)
    }

    override fun cascadeDelete(realm: Realm) {
        super.cascadeDelete(realm)
    }

    override fun <F> update(
        realm: Realm,
        property: KMutableProperty1<DocumentAnnotation, F>,
        newValue: F
    ): DocumentAnnotation {
        return super.update(realm, property, newValue)
    }

    override fun updateOfflineFields(): AlritorModel<DocumentAnnotation> {
        return super.updateOfflineFields()
    }

    override fun validateRelatedData(realm: Realm): Boolean {
        return super.validateRelatedData(realm)
    }

    override fun getDuplicationDifferences(other: Any): List<Change> {
        return super.getDuplicationDifferences(other)
    }

    override fun registerWithIdRemapHandler(): DocumentAnnotation {
        return super.registerWithIdRemapHandler() as DocumentAnnotation
    }

    override fun remapId(newId: Int) {
        super.remapId(newId)
    }

    // The lock state comes from the submission this annotation belongs to
    override fun isScheduleLocked(userId: Int?): Boolean {
        // getDefaultInstance hands out a reference-counted instance for this thread, so the
        // finally below must close it on every path, including the throw, or the instance stays
        // open.
        val realm = Realm.getDefaultInstance()!!
        try {
            val submissionId = submission_id
            // A missing submission is an error, not "unlocked": with submission_id 7 and no such
            // row, this throws RealmObjectMissingException carrying "id #7".
            val submission = realm.where(DocumentSubmission::class.java).equalTo("id", submissionId).findFirst()
                ?: throw RealmObjectMissingException(DocumentSubmission::class.java, "id #$submissionId")
            // The result is a plain Boolean, so closing the Realm in finally after it is computed
            // does not invalidate it.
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

}
