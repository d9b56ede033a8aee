package com.pspdfkit.internal.document.image

import androidx.core.content.ContextCompat
import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.pspdfkit.document.sharing.DocumentSharingProvider
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.utilities.CameraIntentResult
import com.pspdfkit.internal.utilities.FragmentUtils
import com.pspdfkit.internal.utilities.IntentCreator
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.getSupportPackageInfo
import com.pspdfkit.utils.getSupportParcelable
import com.pspdfkit.utils.queryIntentActivities
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Headless fragment that launches an image chooser, asks for the camera permission when needed,
 * and reports the outcome to one listener. It removes itself once a result has been handled.
 */
class IntentChooserImagePickerFragment : Fragment() {
    /**
     * A listener for image picker results.
     */
    interface OnImagePickedListener {
        /**
         * Called if we successfully retrieved an image.
         */
        fun onImagePicked(imageUri: Uri)

        /**
         * Called if we don't have the camera permission and the user declined to grant it.
         */
        fun onCameraPermissionDeclined(permanent: Boolean)

        /**
         * Called if the user cancelled the intent chooser without choosing anything.
         */
        fun onImagePickerCancelled()

        /**
         * Called if there was an unknown problem, for example, your user picked something that
         * wasn't an image, or had a broken Uri to a remote image.
         */
        fun onImagePickerUnknownError()
    }

    /**
     * An [ActivityResultContract] that launches the given intent as it is and returns the result
     * as an [ActivityResult] holding the result code and the Uri from the result data.
     */
    class UriActivityResultContract : ActivityResultContract<Intent, ActivityResult>() {
        /**
         * The intent is launched unchanged, so any chooser, extras and flags set by the caller
         * stay intact.
         */
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
            // Return the Uri from the intent, or null if the intent isn't available.
            return ActivityResult(resultCode, intent?.data)
        }
    }

    /**
     * A wrapper around the raw ActivityResult where we simplify to the two use cases we have.
     */
    class ActivityResult(public val resultCode: Int, public val uri: Uri?)

    private val intentCreator: IntentCreator = Modules.getIntentCreator()

    private lateinit var requiredPermissionsCheckLauncher: ActivityResultLauncher<String>
    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    /**
     * Our pending intent we want to launch.
     */
    private var pendingIntentForResult: Intent? = null
    /**
     * This is the fallback chooser without the camera entry. It is launched when the camera
     * permission is denied, or when no camera intents can be created.
     */
    private var pendingIntentNoCameraForResult: Intent? = null

    /**
     * A temporary Uri for the image to be stored.
     */
    private var tempImageUri: Uri? = null

    /**
     * Whether we are waiting for our permissions to be granted.
     */
    private var waitingForPermissions = false

    /**
     * Called if we receive our activity result.
     */
    private var onImagePickedListener: OnImagePickedListener? = null
    /**
     * Kept so that a listener attached after the result arrived still receives it. It is cleared
     * in removeFromActivity so it is delivered once per fragment.
     */
    private var lastActivityResult: ActivityResult? = null

    /**
     * The title for the intent chooser.
     */
    private var intentChooserTitle: String? = null

    companion object {

        private const val LOG_TAG = "PSPDF.IChooserIPickFrag"
        internal const val FRAGMENT_TAG = "com.pspdfkit.internal.document.image.IntentChooserImagePickerFragment.FRAGMENT_TAG"

        private const val KEY_PENDING_INTENT_FOR_RESULT = "PENDING_INTENT_FOR_RESULT"
        private const val KEY_PENDING_INTENT_NO_CAMERA_FOR_RESULT = "PENDING_INTENT_NO_CAMERA_FOR_RESULT"
        private const val KEY_TEMP_IMAGE_URI = "TEMP_IMAGE_URI"

        /**
         * This assignment replaces every existing flag on the intent rather than adding to them.
         */
        private fun setPermissionFlags(intent: Intent) {
            intent.flags = (
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                )
        }

        /**
         * Deletes a temporary file that is no longer used
         *
         * @param context The context required for the DocumentSharingProvider.
         * @param imageUri The image Uri to the file to delete.
         */
        fun deleteTemporaryFile(context: Context, imageUri: Uri?) {
            // Remove temporary file, if present:
            if (imageUri != null) {
                DocumentSharingProvider.deleteFile(context, imageUri)
            }
        }

        /**
         * Get an image picker intent chooser that will be used by default to choose
         * the source of the image to attach
         *
         * @param context Android context.
         * @param intentChooserTitle A title to show on the intent chooser.
         * @param intents If you add to this list before calling, it will be used as the additional intents
         * to add to the top of the intent chooser, beside the gallery and camera intents.
         * @return A chooser intent containing the intent itself, and additional intents.
         */
        @JvmStatic
        @JvmOverloads
        fun getImagePickerIntentChooser(context: Context, intentChooserTitle: CharSequence? = null, intents: MutableList<Intent> = ArrayList()): Intent? {
            // Gallery intents are appended after whatever the caller already put in the list, so
            // the caller's first intent becomes the chooser's main intent.
            queryGalleryIntents(context, intents)

            return when {
                // Returns null when nothing can handle the request, so callers must handle a
                // missing intent.
                intents.isEmpty() -> null
                intents.size == 1 -> {
                    val intent = intents[0]
                    setPermissionFlags(intent)
                    intent
                }
                else -> {
                    // The first intent becomes the chooser's target, and the rest are shown as
                    // initial intents. For example, with [camera, gallery A, gallery B], camera is
                    // the main intent and A and B are extras.
                    val mainIntent = intents.removeAt(0)
                    Intent.createChooser(mainIntent, intentChooserTitle).apply {
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
                        setPermissionFlags(this)
                    }
                }
            }
        }

        /**
         * Query all possible components that provide an image picker action.
         * @param context Android context.
         * @param intents A list to be populated with one specific intent per component returned.
         */
        fun queryGalleryIntents(context: Context, intents: MutableList<Intent>) {
            // The broad Intent used to request images from the 3rd party apps, we use it to attach to the other
            // intents
            val galleryRequestIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            }

            val packageManager = context.packageManager
            // One explicit intent is built per resolving activity, so each app appears as its own
            // entry in the chooser.
            val galleryIntents = packageManager.queryIntentActivities(galleryRequestIntent)

            // From Android R on, the broad request intent itself is offered as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // This is added before the per-app intents, so on R and later it is first in the
                // list when the caller passed none.
                intents += galleryRequestIntent
            }

            galleryIntents
                .map {
                    Intent(galleryRequestIntent).apply {
                        // Setting both the component and the package pins each copy to a single
                        // activity, while the type and mime extras are kept from the broad
                        // request.
                        component = ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                        `package` = it.activityInfo.packageName
                    }
                }
                .toCollection(intents)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails early if the sharing provider that backs the temporary camera file is not
        // configured.
        DocumentSharingProvider.checkProviderConfiguration(requireContext(), "capturing images from camera")

        if (savedInstanceState != null) {
            // These values are restored before the launchers are registered, so a launch
            // interrupted by recreation resumes below.
            pendingIntentForResult = savedInstanceState.getSupportParcelable(KEY_PENDING_INTENT_FOR_RESULT, Intent::class.java)
            pendingIntentNoCameraForResult = savedInstanceState.getSupportParcelable(KEY_PENDING_INTENT_NO_CAMERA_FOR_RESULT, Intent::class.java)
            tempImageUri = savedInstanceState.getSupportParcelable(KEY_TEMP_IMAGE_URI, Uri::class.java)
        }

        // Handles the permission request result.
        requiredPermissionsCheckLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            waitingForPermissions = false

            // A denial goes to the fallback branch only when a no-camera chooser exists.
            // Otherwise, nothing is pending and the fragment removes itself.
            if (isGranted && pendingIntentForResult != null) {
                // The camera permission was granted and we were previously waiting for a started activity
                // so start it now.
                queueStartActivityForResult(pendingIntentForResult, null)
                pendingIntentForResult = null
                pendingIntentNoCameraForResult = null
            } else if (pendingIntentNoCameraForResult != null) {
                // If the camera permission was denied use the gallery intent as a fallback.
                onImagePickedListener?.onCameraPermissionDeclined(!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                // The no-camera chooser is launched directly, without asking for the permission again.
                pendingIntentNoCameraForResult?.let { imagePickerLauncher.launch(it) }
                pendingIntentForResult = null
                pendingIntentNoCameraForResult = null
            } else {
                pendingIntentForResult = null
                pendingIntentNoCameraForResult = null

                // Remove the fragment if we have nothing to do, it will be re-added, if needed on the next start.
                removeFromActivity()
            }
        }
        // Receives the result of the image picker and notifies the listener.
        imagePickerLauncher = registerForActivityResult(UriActivityResultContract()) { result ->
            // Remember the last user response for when a new handler is attached.
            lastActivityResult = result
            // The result is stored before it is dispatched, so a listener set later through
            // setOnImagePickedListener can replay it.
            onImagePickerResult(result)
        }

        val hasPendingIntents = pendingIntentForResult != null || pendingIntentNoCameraForResult != null
        // If checkRequiredPermissions starts a permission request, it returns false and the
        // pending intents stay set until the request callback handles them.
        if (hasPendingIntents && checkRequiredPermissions()) {
            queueStartActivityForResult(pendingIntentForResult, pendingIntentNoCameraForResult)
            pendingIntentForResult = null
            pendingIntentNoCameraForResult = null
            waitingForPermissions = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The temp Uri must survive process death. Otherwise a camera result without data would be
        // reported as an unknown error.
        outState.putParcelable(KEY_TEMP_IMAGE_URI, tempImageUri)
        outState.putParcelable(KEY_PENDING_INTENT_FOR_RESULT, pendingIntentForResult)
        outState.putParcelable(KEY_PENDING_INTENT_NO_CAMERA_FOR_RESULT, pendingIntentNoCameraForResult)
    }

    private fun checkRequiredPermissions(): Boolean {
        // If the camera permission isn't declared in the manifest or is already granted, or we are
        // already waiting for the permission request, continue without asking.

        return when {
            // Anything other than PERMISSION_DENIED counts as granted. Apps that don't declare
            // CAMERA never prompt, since requesting an undeclared permission cannot succeed.
            !hasCameraPermissionInManifest() || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED -> true
            // This guards against launching a second permission request while one is already open.
            !waitingForPermissions -> {
                waitingForPermissions = true
                requiredPermissionsCheckLauncher.launch(Manifest.permission.CAMERA)
                false
            }

            else -> true
        }
    }

    private fun createTemporaryFile(context: Context): Uri {
        // A second-resolution timestamp with Locale.US keeps the name ASCII, for example
        // "Signature_20240101_120000.jpg".
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return DocumentSharingProvider.createTemporaryFile(context, "Signature_$timeStamp", ".jpg")
    }

    /**
     * Checks if the CAMERA permission was specified as a uses-permission in the manifest.
     * @return `true` if found, `false` otherwise.
     */
    private fun hasCameraPermissionInManifest(): Boolean {
        try {
            val pm = requireContext().packageManager
            val packageInfo = pm.getSupportPackageInfo(requireContext().packageName, PackageManager.GET_PERMISSIONS)
            val requestedPermissions = packageInfo.requestedPermissions

            if (requestedPermissions != null) {
                for (s in requestedPermissions) {
                    if (s == Manifest.permission.CAMERA) {
                        return true
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // An unresolvable own package is treated as if CAMERA were not declared.
            return false
        }

        return false
    }

    private fun onImagePickerResult(activityResult: ActivityResult) {
        onImagePickedListener?.let {
            val resultCode: Int = activityResult.resultCode
            val imageUri: Uri? = activityResult.uri

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // This value is read before the branch below may clear it.
                    val cameraImageUri = tempImageUri
                    when {
                        imageUri != null -> {
                            // A specific Uri was sent back to us by whatever app was started.
                            // Pass it along to the listener.
                            it.onImagePicked(imageUri)
                            // The temporary camera file is not used in this case.
                            if (cameraImageUri != imageUri) {
                                deleteTemporaryFile(requireContext(), cameraImageUri)
                            }
                            tempImageUri = null
                        }
                        cameraImageUri != null -> {
                            // The picture was not sent back to us, so it's most likely the camera app.
                            // Let's forward the one created when we started and clear our reference to it.
                            it.onImagePicked(cameraImageUri)
                            // The listener now owns the file, so it is cleared here and not
                            // deleted.
                            tempImageUri = null
                        }
                        else -> {
                            // We have neither a returned Uri nor a temporary Uri, so report an error.
                            it.onImagePickerUnknownError()

                            // And delete the temporary file anyway.
                            deleteTemporaryFile(requireContext(), tempImageUri)
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // The user canceled picking images.
                    it.onImagePickerCancelled()

                    // Delete the temporary file anyway.
                    deleteTemporaryFile(requireContext(), tempImageUri)
                }
                else -> {
                    // In all other cases just report an error.
                    it.onImagePickerUnknownError()

                    // And delete the temporary file anyway.
                    deleteTemporaryFile(requireContext(), tempImageUri)
                }
            }
            // Every outcome ends the fragment's job, but only when a listener received it. Without
            // a listener, the result waits in lastActivityResult.
            removeFromActivity()
        }
    }

    private fun queueStartActivityForResult(intent: Intent?, intentNoCamera: Intent?) {
        // Checked again here because this path can run long after onCreate.
        DocumentSharingProvider.checkProviderConfiguration(requireContext(), "capturing images from camera")
        if (intent == null && intentNoCamera == null) {
            // Nothing to do.
            return
        }
        // When camera intents can't be created but a fallback exists, the permission prompt is
        // skipped and the fallback is launched directly.
        if (!isAdded || intentCreator.canCreateCameraIntents() || intentNoCamera == null) {
            // If we are added and have the required permissions, we directly
            // start the activity.
            if (isAdded && checkRequiredPermissions() && intent != null) {
                // The temp Uri stays set so a camera app that returns no data still yields the
                // captured file.
                imagePickerLauncher.launch(intent)
            } else {
                // Otherwise queue the activity to start with intent as soon as we're started.
                pendingIntentForResult = intent
                pendingIntentNoCameraForResult = intentNoCamera
            }
        } else {
            // We shouldn't ask for permission if we can't create camera intents.
            imagePickerLauncher.launch(intentNoCamera)
        }
    }

    /**
     * The stored result is dropped together with the fragment, so it cannot be delivered twice.
     */
    private fun removeFromActivity() {
        // Make sure that we don't keep a reference.
        lastActivityResult = null

        // Remove ourselves once we dispatched the image picker result.
        val fm = parentFragmentManager
        // State loss is allowed because this can run from result callbacks after the state has
        // been saved.
        FragmentUtils.removeFragmentAllowingStateLoss(fm, this@IntentChooserImagePickerFragment, false)
    }

    private fun setCameraIntent(intents: MutableList<Intent>) {
        when (val intentResult = intentCreator.createCameraIntent { createTemporaryFile(requireContext()) }) {
            is CameraIntentResult.Success -> {
                // Save the new temporary URI in order to handle the case where the camera app don't give us back an URI in the ImagePicker Result.
                tempImageUri = intentResult.tempImageUri

                // Camera is added first, so it becomes the chooser's main intent ahead of the
                // gallery entries.
                intents.add(intentResult.asIntent())
            }
            CameraIntentResult.NoCamera -> {
                PdfLog.w(LOG_TAG, "The device doesn't have a camera.")
            }
            // No intent is added here, so the chooser is built from gallery entries only.
            CameraIntentResult.FileCreationFailed -> {
            }
        }
    }

    /**
     * Adds all gallery intents to the intent chooser.
     *
     * @param [intents] the list of intents to append the gallery intents to.
     */
    private fun setGalleryIntents(intents: MutableList<Intent>) {
        queryGalleryIntents(requireContext(), intents)
    }

    /**
     * Sets a custom title for the intent chooser.
     *
     * @param title A title for the app chooser that will show the gallery and camera.
     */
    fun setIntentChooserTitle(title: String?) {
        this.intentChooserTitle = title
    }

    /**
     * Sets an [OnImagePickedListener] that will be notified
     * if we received an image or failed to do so.
     *
     * @param onImagePickedListener The listener that will be notified if we got a image our something went wrong.
     */
    fun setOnImagePickedListener(onImagePickedListener: OnImagePickedListener?) {
        this.onImagePickedListener = onImagePickedListener
        // If we have the result already, forward it to the new listener.
        lastActivityResult?.let {
            onImagePickerResult(it)
        }
    }

    /**
     * Get an image picker intent chooser to choose the source of the image.
     *
     * @return Whether an activity was started.
     */
    fun showImagePicker(): Boolean {
        // A SecurityException while building the intents is reported as "nothing started" instead
        // of being propagated.
        try {
            // One chooser includes the camera intent and one doesn't, since we might not get the
            // camera permission. The chooser without camera is used as a fallback in that case.
            val mainIntentWithCamera = getImagePickerIntentChooser(true)
            // Built separately so the permission callback can fall back to it. Without a camera
            // entry, this chooser is built from gallery entries only.
            val mainIntentNoCamera = getImagePickerIntentChooser(false)

            if (mainIntentWithCamera != null || mainIntentNoCamera != null) {
                queueStartActivityForResult(mainIntentWithCamera, mainIntentNoCamera)
                return true
            } else {
                PdfLog.e(LOG_TAG, "Failed to capture image because the device does not support any intent action.")
            }
        } catch (exception: SecurityException) {
            PdfLog.e(LOG_TAG, "Failed to capture image due to security exception!", exception)
        }
        return false
    }

    private fun getImagePickerIntentChooser(withCamera: Boolean): Intent? {
        val intents = ArrayList<Intent>()

        if (withCamera) {
            setCameraIntent(intents)
        }

        return getImagePickerIntentChooser(requireContext(), intentChooserTitle, intents)
    }
}
