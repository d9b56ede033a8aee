/*
 * Opens the clicked document submission through DocumentCache, using the fragment's activity and
 * the document given at construction.
 */
package app.ui.compose3

import android.view.View
import android.widget.AdapterView
import app.documents.DocumentCache
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment

/**
 * Click listener for items in documents list
 */
class DocumentItemClickListener(val fragment: DocumentListFragment, val document: Document)  :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The submission comes from the view's tag under R.id.cellObject; position and id are
        // ignored, and a missing or other-typed tag fails the cast.
        DocumentCache.openDocument(fragment.requireAlritorActivity(),
                document, view.getTag(R.id.cellObject) as DocumentSubmission)
    }
}
