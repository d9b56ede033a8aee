/*
 * Builds list cells for document submissions. Each call reuses or inflates a cell, looks up the
 * submission's Document in the activity's Realm by id, and fills in the name, a placeholder, an
 * error colour and the download state. A missing Document throws RealmObjectMissingException
 * instead of producing a blank cell. Two tags on the cell record its kind and the bound submission
 * object.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.documents.DocumentCache
import app.util2.register
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.util.AlritorModel

class SubmissionAdapter(
    val activity: AlritorActivity,
    data: ArrayList<AlritorModel<*>?>
) : ModelListAdapter(data) {
    /**
     * These fields point into whichever cell getView bound most recently and are overwritten on
     * each call.
     */
    var nameView: TextView? = null
    var iconView: ImageView? = null
    var progressBar: ProgressBar? = null
    var placeholderView: ImageView? = null
    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var view = view
        var submission: DocumentSubmission? = null
        if (view == null) {
            val inflater = LayoutInflater.from(activity)
            view = inflater.inflate(R.layout.document_submission_cell, parent, false)
        }
        // An out-of-range index asks the list to refresh and leaves submission null, so the
        // unfilled view is returned just below.
        if (i >= data.size || i < 0) {
            notifyDataSetChanged()
        } else {
            submission = data[i] as DocumentSubmission?
        }
        submission ?: return view
        val realm = activity.getRealm()
        val id = submission.document_id

        //FIND THE DOCUMENT!
        val query = realm.where(Document::class.java).equalTo("id", id)
        val found = query.findFirst()
            ?: throw RealmObjectMissingException(
                Document::class.java,
                "id #$id"
            )
        found.register()
        val doc = found as Document
        nameView = view.findViewById(R.id.name)
        iconView = view.findViewById(R.id.documentIcon)
        progressBar = view.findViewById(R.id.progressBar)
        placeholderView = view.findViewById(R.id.placeholderImage)
        nameView?.text = submission.displayName
        placeholderView?.setImageDrawable(ContextCompat.getDrawable(activity.applicationContext, R.drawable.baseline_text_snippet_black_48))
        val metrics = activity.resources.displayMetrics
        // Converts 16 dp to pixels, rounding to nearest: at density 2.0, 16 * 2 + 0.5 = 32.5
        // truncates to 32.
        val padding = (16 * metrics.density + 0.5f).toInt()
        placeholderView?.setPadding(padding, padding, padding, padding)
        // A non-empty validate result shows the name in red; an empty one shows it in black.
        val color = if (!submission.validate(activity.getRealm()).isEmpty()) R.color.Red else R.color.Black
        nameView?.setTextColor(ContextCompat.getColor(activity, color))
        placeholderView?.visibility = View.VISIBLE
        val icon = if (DocumentCache.isDownloaded(doc)) R.drawable.ic_cloud_done_black_24dp else R.drawable.ic_cloud_download_black_24dp
        iconView?.setImageResource(icon)
        iconView?.contentDescription = activity.resources.getString(R.string.download)
        // While a download is in progress, the spinner replaces the cloud icon; otherwise the icon
        // chosen above is shown.
        if (DocumentCache.isDownloading(doc)) {
            iconView?.visibility = View.INVISIBLE
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.INVISIBLE
            iconView?.visibility = View.VISIBLE
        }
        view.setTag(R.id.cellItem, "Submission")
        view.setTag(R.id.cellObject, submission)

        return view
    }
}
