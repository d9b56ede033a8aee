/*
 * Hands downloads started in the timecard web view to the system download manager, saves each one
 * to the public Downloads folder under a name built from the URL, and shows a toast once it is
 * queued.
 */
package app.ui.timecard

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import app.featureflags.UserSession
import app.ui.compose4.showFormattedToast
import com.alritor.crewtracksandroid.R.string
import com.alritor.crewtracksandroid.ui.timecard.WebTimecardFragment
import java.util.regex.Pattern

class TimecardDownloadListener(
    private val fragment: WebTimecardFragment,
) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        // A null URL throws here, before anything is queued.
        val request = DownloadManager.Request(Uri.parse(url!!))
        request.apply {
            addRequestHeader("Cookie", "TOKEN=${UserSession.username}")
            addRequestHeader("Authorization", "Token ${UserSession.username}")
            setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
        }
        // Takes the first dash-separated run of four, two and two digits in the URL; with no
        // match, the file name gets no date part.
        val matcher = Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(url)
        val date: String = if (matcher.find()) matcher.group(0).orEmpty() else ""
        // The checks run in order, so a URL containing both words is named a production card.
        val filePrefix: String = when {
            url.contains("production") -> "production card"
            url.contains("timecard") -> "timecard"
            else -> "document"
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$date $filePrefix.pdf")
        // If the download service is unavailable, nothing is queued and no toast appears.
        val dm = fragment.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        dm?.run {
            enqueue(request)
            showFormattedToast(
                fragment.requireActivity(),
                string.downloading
            )
        }
    }
}
