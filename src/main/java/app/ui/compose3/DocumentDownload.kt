/*
 * Tracks one DownloadManager download by polling its row and publishing bytes received, status and
 * a finished flag as state flows. startWatching stores the scope and, unless the status is already
 * successful, launches watchDownload on the IO dispatcher. The loop queries the row every 100 ms
 * and stops when the row is gone or the status is failed or successful. The three flows are
 * exposed through the SubmissionActions overrides, and finished is also exposed through
 * downloadedState.
 */
package app.ui.compose3

import android.app.DownloadManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DocumentDownload(
   private val dm: DownloadManager,
   var downloadId: Long,
   val file: File,
   initiallyFinished: Boolean,
   initialStatus: Int? = null,
) : SubmissionActions() {
   var scope: CoroutineScope? = null
   private var job: Job? = null
   /**
    * Holds a DownloadManager status code, or null when it is not known yet or the download row no
    * longer exists.
    */
   private val status = MutableStateFlow(initialStatus)
   private val bytesSoFar = MutableStateFlow(0L)
   /**
    * Changed only when polling ends on a failed or successful status.
    */
   private val finished = MutableStateFlow(initiallyFinished)

   /** The polling job (set by startWatching, or by the document cache). */
   var observerJob: Job?
      get() = job
      set(value) { job = value }

   /** Whether the file has arrived (the finished flow). */
   val downloadedState get() = finished

   val documentFile get() = file
   
   fun startWatching(scope: CoroutineScope) {
      this.scope = scope
      // A download that already succeeded needs no polling
      if (status.value != DownloadManager.STATUS_SUCCESSFUL) {
         // The job is kept so observerJob can hand it out or replace it.
         job = scope.launch(Dispatchers.IO) {
            watchDownload()
         }
      }
   }

   // Polls the DownloadManager until the download succeeds, fails or is gone
   internal suspend fun watchDownload() {
      while (true) {
         val cursor = dm.query(DownloadManager.Query().setFilterById(downloadId))
         // An empty cursor means DownloadManager has no row for this id. Status becomes null and
         // polling stops, leaving finished unchanged.
         if (cursor.count == 0) {
            status.value = null
            cursor.close()
            break
         }
         cursor.moveToFirst()
         // Both values come from the first row of the id-filtered query.
         bytesSoFar.value = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
         status.value = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
         cursor.close()
         if (status.value == DownloadManager.STATUS_FAILED || status.value == DownloadManager.STATUS_SUCCESSFUL) {
            // For both final statuses, finished is set from the file's length on disk: it is true
            // only when the file is non-empty.
            finished.value = file.length() > 0L
            break
         }
         // Pending, running and paused statuses fall through to another query after 100 ms.
         delay(100L)
      }
   }
   
   override fun primaryAction() = bytesSoFar
   override fun secondaryAction() = finished
   override fun tertiaryAction() = status
}
