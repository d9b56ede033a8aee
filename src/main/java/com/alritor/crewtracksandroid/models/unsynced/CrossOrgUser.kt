/*
 * Keeps a local Realm copy of users that records refer to but that are not stored as User rows.
 * fetchCrossOrgUsers collects the user ids named by notes, files, job and job item status changes
 * and document submissions. It drops the ids already stored as User or CrossOrgUser, then requests
 * each remaining id and inserts the reply. All of these inserts happen inside one Realm write
 * transaction.
 */
package com.alritor.crewtracksandroid.models.unsynced

import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.JobItemStatusChange
import com.alritor.crewtracksandroid.models.JobStatusChange
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.network.requests.CrossOrgUserRequest

import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.where

/**
 * Realm row class, open so Realm's proxy can subclass it; every field has a default so Realm gets
 * the no-argument constructor it needs.
 */
open class CrossOrgUser(
        open var id: Int = 0,
        open var email: String? = null,
        open var display_name: String = "",
        open var organization_id: Int = 0,
        open var profile_picture: String? = null
) : RealmObject() {

    companion object {

        /**
         * The caller must pass an open Realm on its own thread with no transaction already
         * running, because this method begins and commits one itself. For example, notes by users
         * 3 and 7 and a file by user 7, with User 3 stored, give missingUserIds [7]. Null user_id
         * values from the optional fields are dropped by mapNotNull.
         */
        fun fetchCrossOrgUsers(realm: Realm) {
            // Load the ids for all local User objects and persisted CrossOrgUser obects
            val localAndPersistedUserIds: List<Int> = realm.where<User>().findAll().map { user ->
                user.id
            } + realm.where<CrossOrgUser>().findAll().map { crossOrgUser ->
                crossOrgUser.id
            }

            // Users referenced by local records that are not yet known
            val missingUserIds = (realm.where<Note>().distinct("user_id").findAll().map { note ->
                note.user_id
            } + realm.where<FileRecord>().distinct("user_id").findAll().mapNotNull { fileRecord ->
                fileRecord.user_id
            } + realm.where<JobStatusChange>().distinct("user_id").findAll().mapNotNull { jobStatusChange ->
                jobStatusChange.user_id
            } + realm.where<JobItemStatusChange>().distinct("user_id").findAll().mapNotNull { jobItemStatusChange ->
                jobItemStatusChange.user_id
            } + realm.where<DocumentSubmission>().distinct("user_id").findAll().map { documentSubmission ->
                documentSubmission.user_id
            }).distinct() - localAndPersistedUserIds.toSet()

            // The write transaction stays open across every network request, and rows become
            // visible together at commit.
            realm.beginTransaction()
            missingUserIds.forEach { userId ->
                try {
                    // Each id gets its own request, so one failing id does not stop the others.
                    val response = CrossOrgUserRequest(userId).send()
                    // A missing id, display name or organization id throws before insert, so that
                    // user is skipped.
                    realm.insert(
                            CrossOrgUser(
                                    id = response.id ?: throw IllegalStateException("Id was missing"),
                                    email = response.email,
                                    display_name = response.display_name ?: throw IllegalStateException("Display name was missing"),
                                    organization_id = response.organization_id ?: throw IllegalStateException("Organization Id was missing"),
                                    profile_picture = response.profile_picture
                            )
                    )
                } catch (e: Exception) {
                    // Errors are only printed; the id stays missing and is requested again on the
                    // next call.
                    e.printStackTrace()
                }
            }
            // Reached even when every request failed, since each failure is caught inside the
            // loop.
            realm.commitTransaction()
        }

    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$id`(): Int = id
    open fun `realmGet$email`(): String? = email
    open fun `realmGet$display_name`(): String = display_name
    open fun `realmGet$organization_id`(): Int = organization_id
    open fun `realmGet$profile_picture`(): String? = profile_picture
}
