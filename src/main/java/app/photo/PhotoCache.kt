package app.photo

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import app.analytics.ErrorReporter
import app.sync.ExceptionReportAction
import app.ui.SharedState
import app.util2.isEmpty
import app.util2.rotateBitmap
import app.util2.whereEquals
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorPhotoEditActivity
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.requests.PhotoUploadRequest
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.activity.ThumbnailBarMode
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.configuration.signatures.SignatureSavingStrategy
import com.pspdfkit.ui.PdfActivityIntentBuilder
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLException
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * Shared by every caller in the process. The memory cache, the lock map and appContext live once,
 * so appContext must be set before any method that builds a photo path runs.
 */
object PhotoCache {
    /** The object itself, as Java and the compiled callers name it. */
    @JvmField val instance = this


    /**
     * Tag for every log line and error report written from this object.
     */
    private const val TAG = "PhotoCache"

    // Display metrics, loaded lazily
    private val displayMetrics by lazy { Resources.getSystem().displayMetrics }

    // Memory LRU cache
    private val memoryCache: BitmapLruCache

    // Keeps track of which files are "locked" so only one request at a time can
    // write to or read from a given file
    private val requestLocks = ConcurrentHashMap<String, Boolean>()

    // One pixel often maps to more or less than one screen pixel due to screen
    // density, so we scale the desired image size according to the pixel density
    // of the screen.
    private fun scaleByDensity(p: Point): Point {
        // Worked example: at density 2.0, a requested 150x100 becomes 300x200 pixels. The fraction
        // is cut off by toInt().
        val scaledPoint = Point()
        scaledPoint.x = (p.x * displayMetrics.density).toInt()
        scaledPoint.y = (p.y * displayMetrics.density).toInt()
        return scaledPoint
    }

    /**
     * Must be assigned before any path is built. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: AlritorApplication

    /**
     * Runs once, on first access to PhotoCache, so the cache size is fixed from the heap limit at
     * that moment.
     */
    init {
        // Get max available memory, and max limit for the cache (here 1/8 of 
        // max available memory)
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Worked example: a 256 MB heap limit is 262144 KB, giving a 32768 KB cache. The value is
        // in KB, so BitmapLruCache is expected to size its entries in KB too.
        val cacheSize = maxMemory / 8

        Log.d(TAG, String.format("Memory cache size: %1\$dKB", cacheSize))

        memoryCache = BitmapLruCache(cacheSize)
    }

    /**
     * Clean up photos. If forceRemove, remove all photos, else only remove the
     * ones that are empty or unused.
     */
    fun cleanUpPhotos(forceRemove: Boolean = false) {
        // Photo keys are paths relative to this directory, such as "folder/name.jpg".
        // cleanUpPhotos therefore walks exactly one level of subdirectories.
        val photoDir = File("${appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/photos")
        // Nothing has been cached yet, so there is nothing to clean.
        if (!photoDir.exists()) return
        if (forceRemove) {
            // Removes the photos directory itself along with everything in it. It is recreated on
            // demand by ensureParentDirectories.
            photoDir.deleteRecursively()
        } else {
            // Used to check each file against FileRecord.fs_key. A file with no matching record is
            // treated as unused.
            val realm = Realm.getDefaultInstance()
            photoDir.listFiles()?.forEach { dir ->
                dir.listFiles()?.forEach {
                    // Partial downloads changed within the last hour are left alone
                    if (!it.name.endsWith(".partial.download") || it.lastModified() <= Date().time - 3600000) {
                        // The key is the path relative to the photos directory
                        val key = "${dir.name}/${it.name}"
                        // Empty files are always removed, whether or not a record points at them.
                        // createCacheFile and fetchAndSaveImage both leave zero-length
                        // placeholders.
                        if (it.length() == 0L
                            || realm.where<FileRecord>().whereEquals(FileRecord::fs_key, key).isEmpty()
                        ) {
                            Log.d(TAG, "Cleaning up $key")
                            it.delete()
                        }
                    }
                }
            }
            realm.close()
        }
    }

    /**
     * Writes [bitmap] as a JPEG to a new temporary file and returns it.
     */
    fun createAndSaveToTempFile(bitmap: Bitmap): File {
        // A random suffix keeps concurrent temp files apart. A colliding name reuses the file,
        // because createCacheFile deletes a non-empty one first.
        val file = createCacheFile("tmp${Random.nextInt()}.tmp.jpg")
            ?: throw IOException("PhotoCache.createImageFile returned null")
        Log.d(TAG, "Writing temp file ${file.name}")

        val out = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        out.close()
        return file
    }

    /**
     * Create a file for caching
     * @return the file, or null if it failed to create
     */
    @Throws(IOException::class)
    fun createCacheFile(filename: String): File? {
        // Any existing non-empty file is deleted so the caller starts from an empty file. An
        // existing empty file is kept as is.
        val file = File(getPhotoPath(filename)).apply {
            ensureParentDirectories(this)
            if (exists() && length() > 0) delete()
            createNewFile()
        }

        // Returns null when createNewFile could not produce the file, for example when the parent
        // directories could not be made.
        return when {
            file.exists() -> file
            else -> null
        }
    }

    /**
     * Make sure parent directories of `file` exist, creating them if necessary.
     */
    private fun ensureParentDirectories(file: File) {
        // A file directly under the filesystem root has no parent. Photo paths always sit under
        // the pictures directory, so this is not null here.
        val parentDir = file.parentFile
        if (!parentDir.exists()) {
            // A failed mkdirs is reported but not thrown. The later open of the file then fails
            // with its own exception.
            val created = parentDir.mkdirs()
            if (!created) {
                val msg = "Failed to create parent directories for photo ${file.path}"
                ErrorReporter.reportException(TAG, Exception(msg))
            }
        }
    }

    /**
     * Write the given [bitmap] to file at [path], with specified JPEG [quality].
     */
    fun writeBitmap(bitmap: Bitmap, path: String, quality: Int = 90) {
        // Full path, not a key: callers pass getPhotoPath results, and the lock map is keyed the
        // same way.
        Log.d(TAG, "Writing image to $path")
        // Waits up to 500 ms for another reader or writer of this path before going ahead anyway.
        requestLock(path)
        try {
            val file = File(path)
            // Make sure parent directories exist before attempting to save photo
            ensureParentDirectories(file)
            val out = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            out.close()
        } catch (e: IOException) {
            // The IOException is wrapped unchecked, so callers that catch only IOException will
            // not see it.
            throw RuntimeException("Failed to save image $path to file", e)
        }
        // Once the request is completed, release the lock so other
        // requests can interact with this file
        requestLocks.remove(path)
    }

    /**
     * Get image. FYI: This is a synchronous call, avoid running on the UI thread
     * 
     * This function does all the work, looking in the memory cache, then the
     * disk for images at the passed in [url], then as a last option fetches them 
     * from the server and saves them locally (both in memory and on disk).
     */
    fun getImageSynchronous(url: String, maxSize: Point? = null, callback: (Bitmap?) -> Unit) {
        // Without a size, the full-resolution disk copy is returned and the memory cache is
        // skipped. With a size, the lookup goes through the memory cache first.
        if (maxSize == null) {
            callback(getImageFromDisk(url))
        } else {
            callback(loadImage(url, maxSize))
        }
    }

    /**
     * Retrieve an image specified by [url] from the on-disk cache. If not found there,
     * it will call [fetchAndSaveImage] to fetch it from the server.
     * Returns a Bitmap at its original size.
     * Returns null if no image was found, and fetchAndSaveImage returned null.
     */
    internal fun getImageFromDisk(url: String): Bitmap? {
        // The url is the key relative to the photos directory, not a full web address.
        val filePath = getPhotoPath(url)
        val file = File(filePath)

        requestLock(filePath)

        val b = try {
            FileInputStream(file).use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            // The lock is released before fetching, because fetchAndSaveImage takes the same
            // path's lock inside writeBitmap.
            requestLocks.remove(filePath)
            return fetchAndSaveImage(url)
        }
        requestLocks.remove(filePath)
        return b
    }

    /**
     * Get the bitmap in memory cache given the simple image name (witout explicit scale factor),
     * and a desired size [maxSize]. Scales down the image to fit within the desired range.
     * @return The Bitmap (scaled to fit the densities), or null if not found
     */
    internal fun loadImage(url: String, maxSize: Point): Bitmap? {
        Log.d(TAG, "Getting image for $url")
        // The memory cache is keyed by the density-scaled size. Two callers asking for the same dp
        // size therefore share one entry.
        val scaledSize = scaleByDensity(maxSize)

        // Look in memory cache
        var b = memoryCache.get(buildCacheKey(url, scaledSize))
        if (b != null) {
            Log.d(TAG, "Image is in memory cache, returning")
        } else {
            val file = File(getPhotoPath(url))
            try {
                requestLock(getPhotoPath(url))
                b = decodeScaledBitmap(file, scaledSize)
                requestLocks.remove(getPhotoPath(url))
                if (b == null) return null
                // Save a copy of the image in mem cache to avoid recomputing later
                Log.d(TAG, "Image is in disk cache, returning")
                // Checked again because another thread may have stored the same key while this one
                // was decoding.
                if (memoryCache.get(buildCacheKey(url, scaledSize)) == null) {
                    memoryCache.put(buildCacheKey(url, scaledSize), b)
                }
            } catch (e: FileNotFoundException) {
                // The file is not on disk, so fetch it from the server
                requestLocks.remove(getPhotoPath(url))
                Log.d(TAG, "Image not in cache, fetching from server")
                b = fetchAndSaveImage(url, scaledSize)
            }
        }
        return b
    }

    /**
     * Load the image behind a URI pointing into the photos directory in the background
     * and pass the bitmap to [callback].
     */
    fun getImage(uri: Uri, maxSize: Point? = null, callback: (Bitmap?) -> Unit) {
        // Keeps only the part after the last "/photos/" as the key. A URI without that segment is
        // passed through whole.
        val imgName = uri.toString().split("/photos/").last()
        getImage(imgName, maxSize, callback)
    }

    /**
     * Load the image with the given filename ([url]) and desired bitmap size in the
     * background and pass the bitmap to [callback].
     */
    fun getImage(url: String, maxSize: Point? = null, callback: (Bitmap?) -> Unit) {
        // Runs off the calling thread. The callback is invoked on a background thread, not the
        // main thread.
        GlobalScope.launch {
            getImageSynchronous(url, maxSize, callback)
        }
    }

    fun getImageSynchronous(uri: Uri, maxSize: Point? = null, callback: (Bitmap?) -> Unit) {
        val imgName = uri.toString().split("/photos/").last()
        getImageSynchronous(imgName, maxSize, callback)
    }

    /** Drops the memory-cached copy of the image behind [uri] at [maxSize], so the next load reads it anew. */
    fun invalidate(uri: Uri, maxSize: Point) {
        memoryCache.remove(buildCacheKey(uri.toString().split("/photos/").last(), scaleByDensity(maxSize)))
    }

    /**
     * Retrieve the image file at [url] from the server and save it to the on-disk cache.
     * Returns a Bitmap scaled to the screen, or to [maxSize] if given.
     * Returns null on error.
     */
    private fun fetchAndSaveImage(url: String, maxSize: Point? = null): Bitmap? {
        // The image is scaled after downloading and saved locally
        // in both MemCache and DiskCache
        val filePath = getPhotoPath(url)
        // Stays null unless the download completed and was renamed. Any caught failure falls
        // through to the null return.
        var file: File? = null
        try {
            val partialDownloadPath = getPhotoPath(url)
            // The download goes to "<key>.partial.download", so a half-written file is never read
            // as the photo. cleanUpPhotos spares these files for an hour.
            val partial_file = File(partialDownloadPath + ".partial.download")
            if (!partial_file.exists()) {
                ensureParentDirectories(partial_file)
                partial_file.createNewFile() // create file if it doesn't already exist
            }
            val backendPrefs = appContext.getSharedPreferences(appContext.getString(R.string.settings_prefs), Context.MODE_PRIVATE)
            val cloudfrontUrl = backendPrefs.getString("cloudfront_target", null)
                ?: throw IOException("Cloudfront target not defined")

            // The key is appended directly to the stored base URL, so the base must end with
            // whatever separator the server expects.
            val u = URL(cloudfrontUrl + url)
            val conn = u.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            // The header is required. Without it there is no way to tell a truncated body from a
            // complete one.
            val contentLengthStr = conn.getHeaderField("content-length")
                ?: throw IOException("No content-length header from CloudFront")
            val contentLength = contentLengthStr.toLong()
            val input = conn.inputStream
            val output: OutputStream = BufferedOutputStream(FileOutputStream("$partialDownloadPath.partial.download"))
            val buffer = ByteArray(1024)
            var read = input.read(buffer)
            while (read != -1) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
            output.close()
            input.close()
            // A length mismatch is raised as an IOException. It is therefore reported, and the
            // partial file stays for later clean-up.
            if (partial_file.length() != contentLength) {
                throw IOException("Got partial photo from CloudFront")
            }
            file = File(partialDownloadPath)
            // The rename result is not checked. If it fails, the decode below throws
            // FileNotFoundException and null is returned.
            partial_file.renameTo(file)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
        } catch (e: SSLException) {
            e.printStackTrace()
        } catch (e: ProtocolException) {
            e.printStackTrace()
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        } catch (e: ConnectException) {
            e.printStackTrace()
        } catch (e: NoRouteToHostException) {
            e.printStackTrace()
        } catch (e: IOException) {
            ErrorReporter.reportException(TAG, e)
        }
        if (file == null) {
            Log.d(TAG, String.format("Image: %s not on server, returning null", url))
            return null
        } else {
            Log.d(TAG, "Image found on server, resizing and saving to caches")
            val b: Bitmap?
            try {
                // The first decode is bounded by the full screen size. That copy is what gets
                // written back to disk as the cached original.
                b = decodeScaledBitmap(file, Point(displayMetrics.widthPixels, displayMetrics.heightPixels))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            }

            if (b == null) {
                val ce: Exception = IOException("Downloaded file decoded as null")
                ErrorReporter.reportException(TAG, ce) { ExceptionReportAction(url, 6)(this) }
                return null
            } else {
                // When fetching the image from the Internet, save the full size
                // version to disk
                writeBitmap(b, filePath)
            }
            if (maxSize == null) { // Quit here and save without resizing because we already have it saved at full res
                return b
            } else { // Otherwise we have maxSize, so build a resized copy
                // b is never used after this, and its data is already on disk, so it can be freed
                // before the second decode.
                b.recycle()  // save memory
                val b2: Bitmap?
                try {
                    // Decodes from the re-encoded file, so the result is no larger than the
                    // screen-sized copy.
                    b2 = decodeScaledBitmap(file, maxSize)
                } catch (e: FileNotFoundException) {
                    ErrorReporter.reportException(TAG, FileNotFoundException("Downloaded file not found")) { ExceptionReportAction(url, 7)(this) }
                    return null
                }

                if (b2 == null) {
                    ErrorReporter.reportException(TAG, Exception("Bitmap decode failed")) { ExceptionReportAction(url, 8)(this) }
                    return null
                } else {
                    if (memoryCache.get(buildCacheKey(url, maxSize)) == null) {
                        memoryCache.put(buildCacheKey(url, maxSize), b2)
                    }
                    return b2
                }
            }
        }
    }

    @Throws(ApiException::class, IOException::class)
    fun uploadPhotos(records: List<FileRecord>) {
        Log.d(TAG, "Uploading $records")
        // Only the first record's fs_key picks the file. All records are assumed to share that
        // photo. An empty list throws IndexOutOfBoundsException, and a null key throws
        // NullPointerException.
        val url = records[0].fs_key
        val filePath = getPhotoPath(url!!)
        val photoFile = File(filePath)
        // Zero-length files are the placeholders from createCacheFile or a failed download, so
        // they are refused like missing ones.
        if (!(photoFile.exists() && photoFile.length() > 0)) {
            Log.d(TAG, "$url does not exist or is empty." )
            throw FileNotFoundException("$url does not exist or is empty.")
        }
        // One request carries every record id alongside the single file.
        val rsIds = records.map { it.id }
        val request = PhotoUploadRequest(rsIds, photoFile)
        request.send()
    }

    /**
     * Joined as text, so a key containing "/" lands in a subdirectory. A null external files
     * directory would produce the literal "null" in the path.
     */
    fun getPhotoPath(key: String): String {
        return "${appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/photos/$key"
    }

    /**
     * Check the status of a lock on the given [filepath], and obtain the lock on
     * the file for this request.  If the lock is held, sleep 1ms and try again, up to
     * the given number of attempts.  Note that if the threshold is hit, we will
     * take the lock and never return it.
     */
    private fun requestLock(filepath: String, thresholdMillis: Int = 500) {
        // This counts sleep iterations, not measured time. The real wait can exceed
        // thresholdMillis because sleep(1) often takes longer than 1 ms.
        var elapsed_time = 0
        while (requestLocks.putIfAbsent(filepath, true) != null && elapsed_time < thresholdMillis) {
            try {
                Thread.sleep(1)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            elapsed_time++
        }
        // Set even when the wait timed out, so a stuck holder never blocks a path for more than
        // about the threshold.
        requestLocks[filepath] = true
    }

    /**
     * Get the cache key for a given URL + maxSize
     */
    private fun buildCacheKey(url: String, maxSize: Point): String {
        val key: String
        // Worked example: "a/b.jpg" with 300x200 gives "a/b.jpg300x200".
        key = url + maxSize.x + "x" + maxSize.y
        return key
    }

    /**
     * Decode a scaled (down) Bitmap from a given File and maxSize
     */
    @Throws(FileNotFoundException::class)
    fun decodeScaledBitmap(file: File, maxSize: Point): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Bounds-only pass: nothing is allocated, and only outWidth and outHeight are filled. A
        // missing file throws FileNotFoundException here.
        FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, maxSize)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        // Together with inSampleSize this scales the width to at most maxSize.x. Worked example:
        // outWidth 4000, maxSize.x 300, sample size 8 gives target density min(2400, 4000) = 2400.
        // The 500-wide sampled image is then scaled by 2400/4000 to 300.
        options.inScaled = true
        options.inDensity = options.outWidth
        options.inTargetDensity = Math.min(maxSize.x * options.inSampleSize, options.outWidth)
        return FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
    }

    /**
     * Returns a sample size for a bitmap given a desired maximum displayable size.
     * 
     * For example, you may want to scale a bitmap down to an area 30x46. The 
     * inSampleSize would then be 2 and the bitmap would be loaded at 50% scale.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options, maxSize: Point
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Only shrinks. An image already within bounds keeps a sample size of 1.
        if (height > maxSize.y || width > maxSize.x) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= maxSize.y && halfWidth / inSampleSize >= maxSize.x) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Like decodeScaledBitmap, but it uses the longer side as the density base, so portrait images
     * are bounded by height as well. The stream passed in is read by the bounds pass, so a fresh
     * stream is needed for the real decode.
     */
    private fun createDecodeOptions(source: Any, maxSize: Point): BitmapFactory.Options {
        return BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            when(source) {
                is File -> FileInputStream(source).use { BitmapFactory.decodeStream(it, null, this) }
                is ByteArray -> BitmapFactory.decodeByteArray(source, 0, source.size, this)
                is InputStream -> BitmapFactory.decodeStream(source, null, this)
                else -> TODO("Please add a branch to this `when` statement")
            }
            inSampleSize = calculateInSampleSize(this, maxSize)
            inJustDecodeBounds = false
            inScaled = true
            // Worked example: a 3000x4000 image with max 1920 gives sample size 2 and inDensity
            // 4000. The target is min(3840, 4000) = 3840, so the 2000-tall sample is scaled to
            // 1920.
            inDensity = max(outHeight, outWidth)
            inTargetDensity = min(maxSize.x * inSampleSize, inDensity)
        }
    }

    @Throws(IOException::class)
    fun loadImageWithExif(context: Context, uri: Uri): ImportBitmapResult {
        // Three separate streams are opened because each pass consumes its stream and content URIs
        // cannot always be rewound.
        val exifStream = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Couldn't open input stream for EXIF data")
        val exifAttributes = ExifInterface(exifStream)
        exifStream.close()

        val optionsStream = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Couldn't open input stream for decode options")
        // Bounds the imported image to 1920 on its longer side before rotation.
        val options = createDecodeOptions(optionsStream, Point(1920, 1920))
        optionsStream.close()

        val bitmapStream = context.contentResolver.openInputStream(uri)
        if (bitmapStream != null) {
            val bitmap = BitmapFactory.decodeStream(bitmapStream, null, options)
            bitmapStream.close()
            if (bitmap != null) {
                // Adjusting bitmap based on orientation
                val rotationDegrees = when (exifAttributes.getAttributeInt("Orientation", 1)) {
                    // EXIF orientations 2, 4, 5 and 7 also mirror the image. Only their rotation
                    // part is applied here.
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }

                val rotated = bitmap.rotateBitmap(rotationDegrees)
                if (rotated != null) {
                    val file = createAndSaveToTempFile(rotated)
                    return ImportBitmapResult(file, rotated, exifAttributes)
                }
            }
        }
        // Reached for a missing stream, a failed decode or a null rotation. All three surface as
        // one IOException.
        throw IOException("Failed to decode bitmap")
    }

    fun openImageEditor(activity: AppCompatActivity, bitmap: Bitmap, selectedId: Int? = null) : Uri {
        // The editor works on a file URI, so the bitmap is first written to a temp JPEG.
        val fileUri = Uri.fromFile(createAndSaveToTempFile(bitmap))
        openImageEditor(activity, fileUri, selectedId)
        return fileUri
    }

    fun openImageEditor(activity: AppCompatActivity, fileUri: Uri, selectedId: Int? = null) {
        // Only the eraser, ink and free-text tools are offered.
        val tools = ArrayList<AnnotationTool>()
        tools.add(AnnotationTool.ERASER)
        tools.add(AnnotationTool.INK)
        tools.add(AnnotationTool.FREETEXT)

        val annotTypes = ArrayList<AnnotationType>()
        annotTypes.add(AnnotationType.FREETEXT)
        annotTypes.add(AnnotationType.INK)
        // Turns off autosave, saving, sharing, printing and navigation, so the image editor shows
        // only annotation.
        val configuration =
            PdfActivityConfiguration.Builder(activity)
                .autosaveEnabled(false)
                .title("")
                .signatureSavingStrategy(SignatureSavingStrategy.NEVER_SAVE)
                .editableAnnotationTypes(annotTypes)
                .disableBookmarkList()
                .disableAnnotationList()
                .disableOutline()
                .disableSearch()
                .setEnabledShareFeatures(ShareFeatures.none())
                .disableCopyPaste()
                .disablePrinting()
                .hideThumbnailGrid()
                .hideNavigationButtons()
                .hideSettingsMenu()
                .textSelectionPopupToolbarEnabled(true)
                .setThumbnailBarMode(ThumbnailBarMode.THUMBNAIL_BAR_MODE_NONE)
                .build()
        val intent =
            PdfActivityIntentBuilder.fromImageUri(activity, fileUri)
                .configuration(configuration)
                .activityClass(AlritorPhotoEditActivity::class)
                .build()
        Log.d("Photo Edit", "Launching image editor for file at " + fileUri.path)
        // The pending URI and selected id are handed to the editor activity through shared state
        // rather than intent extras. They must be set before startActivity.
        SharedState.lastErrorCode = 1
        SharedState.pendingUri = fileUri
        SharedState.selectedId = selectedId

        activity.startActivity(intent)
    }


}
