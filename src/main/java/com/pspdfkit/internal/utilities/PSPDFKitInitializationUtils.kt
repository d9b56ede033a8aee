package com.pspdfkit.internal.utilities

import android.content.Context
import android.content.res.AssetManager
import android.os.Bundle
import com.pspdfkit.PSPDFKit
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException
import com.pspdfkit.initialization.InitializationOptions
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.getMetaData
import io.reactivex.rxjava3.core.Completable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Class with utility methods for initializing PSPDFKit in the application.
 */
object PSPDFKitInitializationUtils {

    /**
     * Checks if the SDK has been initialized. If not, it'll try to do so using the method
     * [extractLicenseAndInitialize].
     *
     * @param context The application context.
     * @throws PSPDFKitNotInitializedException If the SDK has not been initialized.
     */
    @JvmStatic
    fun checkInitialization(context: Context) {
        if (!PSPDFKit.isInitialized()) {
            extractLicenseAndInitialize(context).blockingAwait()

            if (!PSPDFKit.isInitialized()) {
                throw PSPDFKitNotInitializedException("PSPDFKit is not initialized!")
            }
        }
    }

    /**
     * Checks if the application is enabled for initialization at launch.
     *
     * @param context The application context.
     * @return True if the application is enabled for initialization at launch, false otherwise.
     */
    @JvmStatic
    fun isAutoInitializeEnabled(context: Context): Boolean {
        try {
            val bundle: Bundle? = context.packageManager.getMetaData(context.packageName)
            if (bundle != null) {
                return bundle.getBoolean(AUTO_INIT_ARG, true)
            }
        } catch (ignored: Throwable) { }
        return true // Enabled by default.
    }

    /**
     * Checks if the application is using custom external font files.
     *
     * @param context The application context.
     * @return True if the application is using custom external font files, false otherwise.
     */
    @JvmStatic
    fun useCustomFonts(context: Context): Boolean {
        val customFontsPaths: String? = getCustomFontsPaths(context)
        return !(customFontsPaths == null || customFontsPaths.length == 0)
    }

    /**
     * Gets the paths the application is using to load additional external font files.
     *
     * @param context The application context.
     * @return The paths the application is using to load additional font files, or null if none are set.
     */
    @JvmStatic
    fun getCustomFontsPaths(context: Context): String? {
        try {
            val bundle: Bundle? = context.packageManager.getMetaData(context.packageName)
            if (bundle != null) {
                return bundle.getString(FONT_PATH_ARG)
            }
        } catch (ignored: Throwable) { }

        return null
    }

    /**
     * Returns a [Completable] that extracts the PSPDFKit license and the custom font paths from the
     * AndroidManifest.xml meta data and initializes PSPDFKit with them.
     *
     * @param context The application context.
     */
    @JvmStatic
    fun extractLicenseAndInitialize(context: Context): Completable {
        return Completable.fromAction {
            var licenseKey: String? = null
            try {
                val metaData: Bundle? =
                    context.packageManager.getMetaData(context.packageName)
                if (metaData != null) {
                    licenseKey = metaData.getString(LICENSE_ARG)
                }
            } catch (throwable: Throwable) {
                // Something went wrong.
                PdfLog.e(LOG_TAG, throwable, "Error trying to extract PSPDFKit license from AndroidManifest.xml")
            }
            if (licenseKey == null || licenseKey.length == 0) {
                val bundle = context.packageManager.getMetaData(context.packageName)
                if (bundle != null && bundle.containsKey(AUTO_INIT_ARG)) {
                    val autoInitEnabled =
                        context.packageManager.getMetaData(context.packageName)?.getBoolean(AUTO_INIT_ARG)
                    if (autoInitEnabled == false) {
                        PdfLog.e(LOG_TAG, "Error: `pspdfkit_automatic_initialize` set to `false` in `AndroidManifest.xml`, but we are trying to auto-initialize without a license key. Please call `PSPDFKit.initialize` explicitely, or use auto-initialization.")
                        throw PSPDFKitNotInitializedException("Error: `pspdfkit_automatic_initialize` set to `false` in `AndroidManifest.xml`, but we are trying to auto-initialize without a license key. Please call `PSPDFKit.initialize` explicitely, or use auto-initialization.")
                    }
                }
            }
            val additionalFontFiles =
                processFontPaths(context, getCustomFontsPaths(context))
            val options =
                InitializationOptions(licenseKey, additionalFontFiles)
            PSPDFKit.initialize(context, options)
        }
    }

    /**
     * Processes the additional external font paths, extracting fonts from assets and leaving the rest intact.
     *
     * @param context The application context.
     * @param fontPaths The list of paths the application is using to load additional external font files.
     * @return The list of paths the application is using to load additional external font files.
     */
    private fun processFontPaths(
        context: Context,
        fontPaths: String?
    ): List<String> {
        if (fontPaths == null || fontPaths.length == 0) return emptyList()
        return fontPaths.split(*charArrayOf(), ignoreCase = true)
            .map { path: String ->
                val normalizedPath: MutableList<String> =
                    path.trim().split(*charArrayOf()).toMutableList()
                val firstPathElement: String? = normalizedPath.firstOrNull()
                if (firstPathElement == null || firstPathElement.length == 0) return@map null
                if (firstPathElement == "assets") {
                    // Here we extract the font files from the assets in this module, if any,
                    // and features them. Otherwise, we just pass the path unchanged.

                    // First, we store on the app storage all the font files contained in assets.
                    normalizedPath.removeAt(0)
                    return@map extractAssetFontsToAppStorage(context, normalizedPath.joinToString("/"))
                } else {
                    return@map path
                }
            }
            .filterNotNull()
            .toList()
    }

    /**
     * Extracts in primary storage of the application all the font files contained in the given asset folder (if any)
     *
     * @param context The application context.
     * @param assetsPath The path to the fonts inside the assets to extract and reference.
     * @return The path to the directory of the application containing the extracted assets fonts, or null if no
     * valid font files have been found.
     */
    private fun extractAssetFontsToAppStorage(
        context: Context,
        assetsPath: String
    ): String? {
        val outputDirectory: File = context.getDir(FONT_PATH_ARG, Context.MODE_PRIVATE)
        val fontFileNames: List<String> = getAllAssetFiles(context, assetsPath)
            .filter { path: String ->
                val fontFileExtension: String =
                    File(path).name.substringAfterLast('.', "")
                supportedFontFileExtensions.contains(fontFileExtension)
            }
        // Now we copy them to internal storage, in case they already don't exist.
        for (fontFilePath: String in fontFileNames) {
            // Name of the extracted file inside the output directory.
            val fontName: String =
                fontFilePath.split(*charArrayOf()).first()
            val outputFile: File =
                outputDirectory.resolve(fontName) // The file resource in the application internal folder.
            if (!outputFile.exists() || outputFile.length() == 0L) {
                // If the file doesn't exist or is empty, we extract it from the assets.
                try {
                    FileOutputStream(outputFile)
                        .use { outputStream: FileOutputStream ->
                            context.resources.assets.open(fontFilePath)
                                .use { inputStream: InputStream ->
                                    inputStream.copyTo(outputStream)
                                }
                        }
                } catch (e: FileNotFoundException) {
                    PdfLog.e(LOG_TAG, e, "Error copying custom font from assets '$fontFilePath' to app storage '$outputFile'.")
                    // Continue, since this is not a fatal error, so we're still able to load the others (if existing).
                }
            }
        }

        // Finally, we return the folder.
        val outputDirectoryFiles: Array<String>? = outputDirectory.list()
        return if (outputDirectoryFiles == null || outputDirectoryFiles.size == 0) null else outputDirectory.absolutePath
    }

    /**
     * Lists all files below the given subdirectory of the assets, recursively.
     *
     * @param context The application context.
     * @param assetsSubdir the subdirectory in assets to list.
     * @return the list of contained files
     */
    private fun getAllAssetFiles(
        context: Context,
        assetsSubdir: String
    ): List<String> {
        val fileList: MutableList<String> = ArrayList()
        try {
            val assets: AssetManager = context.assets
            traverseAssets(assets, assetsSubdir, fileList)
        } catch (e: IOException) {
            PdfLog.e(LOG_TAG, e, "Error checking the files in the assets folder.")
        }
        return fileList
    }

    // Recursive helper of getAllAssetFiles(Context, String).
    @Throws(IOException::class)
    private fun traverseAssets(
        assets: AssetManager,
        subdir: String,
        fileList: MutableList<String>
    ) {
        val subItems: Array<String> = assets.list(subdir) ?: return
        for (item: String in subItems) {
            val subPath: String = if (subdir.length == 0) item else "$subdir/$item"
            if (isAssetDirectory(assets, subPath)) {
                // Recurse into directory
                traverseAssets(assets, subPath, fileList)
            } else {
                // Add file to list
                fileList.add(subPath)
            }
        }
    }

    /**
     * Checks if the given asset path is a directory (nb. can be inefficient!).
     *
     * @param assets the asset manager
     * @param path the path to inspect
     * @return true when this asset is a directory
     */
    private fun isAssetDirectory(
        assets: AssetManager,
        path: String
    ): Boolean {
        return try {
            val assetsContents: Array<String>? = assets.list(path)
            !(assetsContents == null || assetsContents.size == 0)
        } catch (e: IOException) {
            false
        }
    }

    private fun metadata(context: Context): Bundle? {
        return context.packageManager.getMetaData(context.packageName)
    }

    private val supportedFontFileExtensions = listOf(
        "",
        ""
    )
    private const val AUTO_INIT_ARG: String = "pspdfkit_automatic_initialize"
    private const val FONT_PATH_ARG = ""
    private const val LICENSE_ARG: String = ""
    private const val EXTRACTION_FOLDER = ""
    internal const val LOG_TAG = "PSPDF.InitializationUtils"
}
