package com.pspdfkit.internal.document.image

import com.pspdfkit.internal.utilities.requireArgumentNotNull
import androidx.fragment.app.FragmentManager
import com.pspdfkit.internal.utilities.FragmentUtils

/**
 * Finds or creates the single picker fragment under FRAGMENT_TAG and forwards the listener to it,
 * so a recreated host reconnects to a picker that is still running.
 */
class IntentChooserPickerHolder(private val fragmentManager: FragmentManager) {

    // If we have a fragment already, that we need to keep a reference to.
    private var activeImagePickerFragment: IntentChooserImagePickerFragment?
    private var onImagePickedListener: IntentChooserImagePickerFragment.OnImagePickedListener? = null

    init {
        requireArgumentNotNull(fragmentManager, "fragmentManager")
        // Reattaches to a picker fragment that survived a configuration change, so its pending
        // result reaches the new listener.
        activeImagePickerFragment = fragmentManager.findFragmentByTag(IntentChooserImagePickerFragment.FRAGMENT_TAG) as IntentChooserImagePickerFragment?
    }

    /**
     * Sets an [IntentChooserImagePickerFragment.OnImagePickedListener] that will be notified
     * if we received an image or failed to do so.
     */
    fun setOnImagePickedListener(onImagePickedListener: IntentChooserImagePickerFragment.OnImagePickedListener?) {
        this.onImagePickedListener = onImagePickedListener
        activeImagePickerFragment?.setOnImagePickedListener(onImagePickedListener)
    }

    /**
     * Starts the intent chooser.
     *
     * @param chooserTitle A title to show on the intent chooser.
     * return Whether an activity was started or not.
     */
    fun startIntentChooser(chooserTitle: String? = null): Boolean {
        // The tag is looked up again in case the fragment was added after this holder was created.
        var fragment = activeImagePickerFragment ?: fragmentManager.findFragmentByTag(IntentChooserImagePickerFragment.FRAGMENT_TAG) as IntentChooserImagePickerFragment? ?: IntentChooserImagePickerFragment()
        activeImagePickerFragment = fragment
        fragment.setIntentChooserTitle(chooserTitle)
        if (onImagePickedListener != null) {
            // Setting the listener can immediately replay a stored result and remove the fragment.
            fragment.setOnImagePickedListener(onImagePickedListener)
        }

        // Pending transactions run only when the fragment was newly added. showImagePicker needs
        // it attached, because it calls requireContext and checks isAdded.
        if (FragmentUtils.addFragment(fragmentManager, fragment, IntentChooserImagePickerFragment.FRAGMENT_TAG, false)) {
            // Run the pending transactions right after adding the fragment.
            fragmentManager.executePendingTransactions()
            fragmentManager.executePendingTransactions()
        }

        return fragment.showImagePicker()
    }
}
