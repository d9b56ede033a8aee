/*
 * Copies a note into plain fields for a snapshot, resolving the author's display name from User,
 * then CrossOrgUser, then a string resource.
 */
package com.alritor.crewtracksandroid.models.unsynced

import android.content.Context

import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.User

import io.realm.Realm

import app.util2.findFirstOrNull

class PelviRioSnapShot_Note(context: Context, realm: Realm, note: Note, var photos: MutableList<String>) {
    var id = note.id
    var author_name = realm.where(User::class.java).equalTo("id", note.user_id).findFirstOrNull()?.display_name
        ?: realm.where(CrossOrgUser::class.java).equalTo("id", note.user_id).findFirstOrNull()?.display_name
        ?: context.getString(2131953322)
    var note = note.note
    /**
     * Timestamp is whole epoch seconds, truncated from milliseconds.
     */
    var timestamp = (note.timestamp.time / 1000).toInt()
}
