/*
 * Opens a document for a user from an activity callback. A document that DocumentCache reports as
 * downloaded opens directly with the user's id. Otherwise the activity moves to a page chosen by a
 * fixed resource id and receives the document and user ids in a Bundle. Action 0 and every other
 * action value follow this same path.
 */
package app.timeclock

import android.os.Bundle
import app.documents.DocumentCache
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.User

/**
 * Wrapper class to delegate lambda invocations
 */
class DocumentOpener(private val document: Document, private val user: User, private val action: Int) :
    Function1<AlritorActivity, Unit> {
    override fun invoke(activity: AlritorActivity) {
        // Both branches contain the same steps, so the value of action does not change the
        // outcome.
        when (action) {
            0 -> {
                if (DocumentCache.isDownloaded(document)) {
                    DocumentCache.openDocument(activity, document, documentUserId = user.id)
                } else {
                    // The Bundle carries ints under the keys document_id and user_id for the page
                    // that setPage opens.
                    val args = Bundle()
                    args.putInt("document_id", document.id)
                    args.putInt("user_id", user.id)
                    activity.setPage(2131952301, args)
                }
                return
            }

            else -> {
                if (DocumentCache.isDownloaded(document)) {
                    DocumentCache.openDocument(activity, document, documentUserId = user.id)
                } else {
                    val args = Bundle()
                    args.putInt("document_id", document.id)
                    args.putInt("user_id", user.id)
                    activity.setPage(2131952301, args)
                }
                return
            }
        }
    }
}
