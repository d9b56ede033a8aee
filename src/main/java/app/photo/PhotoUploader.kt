/*
 * Uploads locally cached photos on a background thread, one group of FileRecord rows sharing an
 * fs_key at a time. start2() launches run(), which opens its own Realm and loops: wait until
 * nextUploadTime, check network and login, pick a group with getNextFilesToUpload(), hand it to
 * tryToUploadPhoto(). Success marks the rows localUploaded. Most upload errors call stop(), so the
 * loop ends, closes its Realm and reports THREAD_FINISHED. The running flag, uploadThread and
 * nextUploadTime are shared between callers and the upload thread, and progress goes to an
 * optional state listener.
 */
package app.photo

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.util2.findAllList
import app.util2.whereEquals
import app.featureflags.UserSession
import app.analytics.ErrorReporter
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.network.exceptions.SyncFailedException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import io.realm.Realm
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

object PhotoUploader : Runnable {
    /**
     * Earliest time in epoch milliseconds at which the loop may act again; run() pushes it forward
     * by 60 s, 5 s or 3 s depending on the outcome.
     */
    var nextUploadTime: Long = System.currentTimeMillis()
    private const val TAG: String = "PhotoUploader"

    /**
     * Null before the first start and after run() ends; only replaced under the object's lock.
     */
    private var uploadThread: Thread? = null

    // Keeps the upload loop running; set by start2() and cleared by stop()
    @Volatile
    private var running = false

    /**
     * Must be assigned before the thread starts, since run() reads the connectivity service from
     * it on every pass.
     */
    lateinit var appContext: AlritorApplication

    /**
     * Assigned in run() and closed when the loop ends, so the default arguments using it only work
     * on the upload thread while run() is active.
     */
    lateinit var realm: Realm

    // Listener for UI callbacks
    private var stateListener: ((UploadState) -> Unit)? = null

    /*
		Go into FileRecord and find the first record that is not uploaded yet and whose file exists on disk,
		then return all records that are not uploaded yet and share its fs_key.
	 */
    internal fun getNextFilesToUpload(realm: Realm = PhotoUploader.realm): List<FileRecord>? {
        // Refresh so rows written by other threads since the last pass are visible.
        realm.refresh()
        val results = realm.where(FileRecord::class.java).greaterThan("id", 0).whereEquals(FileRecord::localUploaded, false).findAllList()

        var record: FileRecord? = null

        for(photo in results)
        {
            // A length of 0 (missing or empty file) skips the row until a later pass. Example: A
            // (k1, 0 bytes), B (k2, 1200 bytes), C (k2) returns [B, C].
            val fileSize = File(PhotoCache.getPhotoPath(photo.fs_key)).length()
            if (fileSize > 0)
            {
                record = photo
                break
            }

        }
            if (record == null)
        {
            return null
        }

        return realm.where(FileRecord::class.java).greaterThan("id", 0).whereEquals(FileRecord::localUploaded, false)
            .whereEquals(FileRecord::fs_key, record.fs_key).findAllList()
    }

    @Synchronized
    fun start2() {
        // Set before the thread check so a thread still alive keeps looping instead of ending.
        running = true
        // Only start a thread if it is not already running
        if (uploadThread == null || !uploadThread!!.isAlive) {
            Log.d(TAG, "Starting FileUploader")
            uploadThread = Thread(this, "PhotoUploader")
            uploadThread!!.start()
        }
    }

    fun stop() {
        Log.d(TAG, "Stopping FileUploader")
        // Only clears the flag; the thread finishes its current pass before leaving the loop.
        running = false
    }

    fun setStateListener(listener: UploadStateListener?) {
        stateListener = listener

        // Gives a new listener the current state at once: THREAD_FINISHED with no live thread,
        // otherwise UPLOADING if the synchronizer reports pending files.
        if (uploadThread == null || !uploadThread!!.isAlive) {
            stateListener?.invoke(UploadState.THREAD_FINISHED)
        } else if (Synchronizer.state.fileCount > 0) {
            stateListener?.invoke(UploadState.UPLOADING)
        }
    }

    override fun run() {
        running = true
        nextUploadTime = System.currentTimeMillis()
        // A Realm instance belongs to the thread that opened it, so the upload thread opens its
        // own.
        realm = Realm.getDefaultInstance()

        Log.d(TAG, "Starting to process")

        // Each iteration processes one group of files sharing an fs_key.
        while (running) {
            // If the nextUploadTime is set to something in the future, it will linger here until said time has arrived.
            if (nextUploadTime > System.currentTimeMillis())
            {
                try {
                    // Short sleeps instead of one long wait let a stop() be noticed within about
                    // 10 ms.
                    Thread.sleep(10);
                } catch (e: InterruptedException) {
                    e.printStackTrace();
                }
                continue;
            }

            /*
                No point either in trying to upload when there is no internet connection available OR if the user isn't even logged in yet.
             */
            val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager?
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo

            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting || UserSession.username == null)
            {
                Log.d(TAG, "Can't upload, internet down?")
                stateListener?.invoke(UploadState.CANNOT_UPLOAD)

                nextUploadTime = System.currentTimeMillis() + 60000L
                continue
            }


            val nextFile = getNextFilesToUpload()
            if (nextFile == null || nextFile.isEmpty())
            {
                stateListener?.invoke(UploadState.NO_MORE_PHOTOS)
                nextUploadTime = System.currentTimeMillis() + 5000L
                continue
            }
            else
            {
                Log.d(TAG, "Uploading ${nextFile[0].fs_key}")
            }

            stateListener?.invoke(UploadState.UPLOADING)

            // On failure nextUploadTime is unchanged, so the next pass retries at once unless
            // stop() was called.
            if (!tryToUploadPhoto(nextFile)) {
                Log.d(TAG, "Failed to upload ${nextFile.joinToString { record -> record.fs_key }}")
            }
            // On success, mark the files as uploaded and wait before the next upload.
            else
            {
                Log.d(TAG, "Successfully uploaded ${nextFile.joinToString { record -> record.fs_key }}")
                // One transaction marks the whole group, so getNextFilesToUpload stops returning
                // it.
                realm.beginTransaction()
                nextFile.forEach { rec->  rec.localUploaded = true }
                realm.copyToRealmOrUpdate(nextFile)
                realm.commitTransaction()

                stateListener?.invoke(UploadState.UPLOADED)

                nextUploadTime = System.currentTimeMillis() + 3000L
            }

        }

        realm.close()
        Log.d(TAG, "Shutting down thread")
        stateListener?.invoke(UploadState.THREAD_FINISHED)
        // Under the lock, a start2() that ran while this thread was ending sees either a live
        // thread or null; if running was set again meanwhile, a fresh thread starts.
        synchronized(this) {
            uploadThread = null
            if (running) start2()
        }
    }

    /**
     * Returns true only if PhotoCache.uploadPhotos completes without throwing; every caught
     * exception becomes false. Missing-file and sync failures leave the loop running, the rest
     * stop it.
     */
    internal fun tryToUploadPhoto(photos: List<FileRecord>, realm: Realm = PhotoUploader.realm): Boolean = try {
        PhotoCache.uploadPhotos(photos)
        true
    }
    catch (ex: FileNotFoundException)
    {
        ErrorReporter.report("PhotoUploader", ex) { "File(s) ${photos.joinToString { photo -> photo.fs_key}}"}
        false
    }
    catch (ex: SyncFailedException)
    {
        ErrorReporter.report("PhotoUploader", ex) { "Upload exception for photo(s) ${photos.joinToString { photo -> photo.fs_key}}"}

        // Delete the local file and mark the records as deleted.
        photos[0].file.delete()
        // Every record of the group is marked deleted in one transaction.
        realm.beginTransaction()
        photos.forEach { photo -> photo.update(realm, FileRecord::deleted, true) }
        realm.commitTransaction()

        false
    }
    // Not reported.
    catch (ex: SSLException) {
        // These handlers precede the IOException catch because SSLException,
        // SocketTimeoutException, UnknownHostException and ConnectException are its subclasses and
        // would otherwise never be reached.
        stop()
        false
    }
    catch (ex: ServerInMaintenanceException)
    {
        stop()
        false
    }
    catch (ex: UnauthorizedException)
    {
        stop()
        false
    }
    catch (ex: SocketTimeoutException)
    {
        stop()
        false
    }
    catch (ex: UnknownHostException)
    {
        stop()
        false
    }
    catch (ex: ConnectException)
    {
        stop()
        false
    }
    catch (ex: IOException) {
        ErrorReporter.report("PhotoUploader", ex) { "IO Exception for photo(s) ${photos.joinToString { photo -> photo.fs_key}}"}
        stop()
        false
    } catch (ex: ApiException) {
        ErrorReporter.report("PhotoUploader", ex) { "Unknown exception for photo(s) ${photos.joinToString { photo -> photo.fs_key}}" }
        stop()
        false
    }

}
