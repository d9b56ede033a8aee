package com.pspdfkit.internal.ui.dialog.stamps

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.PointF
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.utilities.ViewUtils
import kotlinx.coroutines.launch

class StampPickerDialog : AppCompatDialogFragment() {

    /**
     * Obtained from the activity, not this fragment, so stamp data outlives the dialog being
     * recreated and is shared with whoever sets touchPoint or pageIndex.
     */
    private lateinit var viewmodel: StampPickerViewmodel

    private var stampPickerItems: List<StampPickerItem> = emptyList()
    var stampPickerLayout: StampPickerLayout? = null
        private set

    private var listener: StampPickerDialogListener? = null

    /**
     * The touched point at which the stamp picker was opened, if any.
     */
    var touchPoint: PointF?
        get() = viewmodel.stampData.value.touchedPoint
        set(value) {
            viewmodel.updateTouchedPoint(value)
        }

    /** The index of the page on which the stamp picker was opened. **/
    var pageIndex: Int
        get() = viewmodel.stampData.value.pageIndex
        set(value) {
            viewmodel.updatePageIndex(value)
        }

    // Returns the custom stamp from the live stampPickerLayout if it has one,
    // otherwise the one kept in the viewmodel.
    fun getCustomStamp(): StampPickerItem? = stampPickerLayout?.customStampAnnotation
        ?: viewmodel.customStampAnnotation.value

    fun setCustomStamp(customStampAnnotation: StampPickerItem?) {
        viewmodel.updateCustomStampAnnotation(customStampAnnotation)
    }

    fun getItems(): List<StampPickerItem> {
        // While the layout exists its items win, since it holds the live list; before setupDialog,
        // or after the view is gone, the last list collected from the viewmodel is used.
        val items = stampPickerLayout?.items ?: stampPickerItems
        val customItems = mutableListOf<StampPickerItem>()
        val nonCustomItems = mutableListOf<StampPickerItem>()

        items.forEach {
            if (it.isCustomStamp) {
                customItems.add(it)
            } else {
                nonCustomItems.add(it)
            }
        }
        // Only the non-custom items are returned; custom stamps are split into customItems and
        // left out, so they are read through getCustomStamp instead.
        return nonCustomItems
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before observeViewModel and before setupDialog, which reads
        // viewmodel.stampData; touchPoint and pageIndex also need it, so reading them before
        // onCreateDialog throws.
        viewmodel = ViewModelProvider(requireActivity(), StampPickerViewmodel.Factory)
            .get(StampPickerViewmodel::class.java)

        observeViewModel()

        // Dialog without title - we add custom fullscreen behavior.
        setStyle(STYLE_NO_TITLE, R.style.PSPDFKit_Dialog_Light_Panel_Dim)
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.let { dialog ->
            dialog.window?.run {
                val stampPickerStyle = StampPickerLayout.getStampPickerStyle(requireContext())

                val maxHeight = stampPickerStyle.getDimensionPixelSize(
                    R.styleable.pspdf__StampPicker_pspdf__maxHeight,
                    ViewUtils.dpToPx(requireContext(), DEFAULT_MAX_HEIGHT_DP)
                )
                val maxWidth = stampPickerStyle.getDimensionPixelSize(
                    R.styleable.pspdf__StampPicker_pspdf__maxWidth,
                    ViewUtils.dpToPx(requireContext(), DEFAULT_MAX_WIDTH_DP)
                )

                // The styled attributes must be recycled only after both dimensions are read.
                stampPickerStyle.recycle()

                val displayMetrics = resources.displayMetrics
                // Below the configured maximum width the dialog takes the whole screen. With the
                // 480dp default at density 2, a 900px-wide display is under 960px, so the width is
                // MATCH_PARENT.
                val isFullWidth = displayMetrics.widthPixels < maxWidth
                val isFullHeight = displayMetrics.heightPixels < maxHeight

                // A full-width dialog is also made full-height, so a narrow screen always gets a
                // fullscreen panel even if it is taller than maxHeight.
                setLayout(
                    if (isFullWidth) WindowManager.LayoutParams.MATCH_PARENT else maxWidth,
                    if (isFullWidth || isFullHeight) WindowManager.LayoutParams.MATCH_PARENT else maxHeight
                )

                setGravity(Gravity.CENTER)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // A transparent window background lets the layout draw its own panel over the dim.
                setBackgroundDrawableResource(android.R.color.transparent)
                // The layout switches to its fullscreen look only on width, matching the
                // MATCH_PARENT width above.
                stampPickerLayout?.setFullscreen(isFullWidth)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val stampPickerLayout = StampPickerLayout(
            context = requireContext(),
            isCreatorVisible = viewmodel.stampData.value.isCustomCreatorOpen,
            listener = object : StampPickerLayout.StampPickerLayoutListener {
                override fun onBack() {
                    // Does nothing if the layout has already been cleared.
                    this@StampPickerDialog.stampPickerLayout?.apply {
                        if (isCustomStampCreatorOpen) {
                            // Pressed Back in custom stamp creator leads back to stamp picker.
                            showStampPicker()
                        } else {
                            // Otherwise we close everything.
                            dismiss()
                        }
                    }
                }

                override fun onStampPicked(
                    stampType: StampPickerItem,
                    openCustomStampCreator: Boolean
                ) {
                    // Stored before notifying the listener so the creator state survives
                    // recreation even if the listener dismisses the dialog.
                    viewmodel.updateStampCreatorOpen(openCustomStampCreator)
                    listener?.onStampPicked(stampType, openCustomStampCreator)
                }
            }
        )
        this.stampPickerLayout = stampPickerLayout
        dialog.setContentView(stampPickerLayout)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so items emitted while
            // stopped are applied when the dialog comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewmodel.stampData.collect {
                        stampPickerItems = it.items
                        stampPickerLayout?.items = it.items
                    }
                }

                launch {
                    viewmodel.customStampAnnotation
                        .collect {
                            // A null custom stamp is not pushed to the layout, so clearing it in
                            // the viewmodel leaves the layout's current stamp unchanged.
                            it?.let {
                                stampPickerLayout?.setCustomStampAnnotation(it)
                            }
                        }
                }
            }
        }
    }

    /**
     * Interface used to receive callbacks from [StampPickerDialog].
     */
    interface StampPickerDialogListener {
        /**
         * Called when the user tapped on a [StampPickerItem].
         * @param stampType Contains information about the tapped [StampPickerItem].
         * @param openCustomStampCreator true if the custom stamp creator should be opened.
         */
        fun onStampPicked(stampType: StampPickerItem, openCustomStampCreator: Boolean)
    }

    /**
     * Returns null when the layout does not exist yet, and the creator is not opened.
     */
    fun showCustomStampCreator(): Unit? = stampPickerLayout?.showCustomStampCreator()

    companion object {
        /**
         * Open and configure a [StampPickerDialog] in the [FragmentManager] passed in as [manager].
         * If a [StampPickerDialog] is already present, it is reused and only its listener is replaced.
         *
         * @param manager The [FragmentManager] on which the fragment is to be added.
         * @param listener The listener to be notified as the user interacts
         * with the [StampPickerDialog].
         */
        @JvmStatic
        fun show(manager: FragmentManager, listener: StampPickerDialogListener): StampPickerDialog {
            // Reuse any existing fragment, or create a new one:
            val dialogFragment = getInstance(manager)

            // Now set the listener that was given for changes to the restored instance (or new one, if no previous was found):
            dialogFragment.listener = listener

            // Calling show on an already added fragment would add it a second time with the same
            // tag.
            if (!dialogFragment.isAdded) {
                // Only add the fragment if it is not already added.
                dialogFragment.show(manager, FRAGMENT_TAG)
            }
            return dialogFragment
        }

        /**
         * Restore a [StampPickerDialog] in the [FragmentManager] passed in as [manager].
         * If no [StampPickerDialog] is already showing, returns null, otherwise it will be configured to work again
         * after a config change.
         *
         * @param manager The [FragmentManager] on which the fragment is to be restored.
         * @param listener The listener to be notified as the user interacts with the [StampPickerDialog].
         */
        @JvmStatic
        fun restore(manager: FragmentManager, listener: StampPickerDialogListener): StampPickerDialog? {
            // If a stamppicker is still open, make sure its listener is set again.
            val dialogFragment = findFragment(manager)
            // With no open dialog nothing is recreated, and the listener is dropped.
            if (dialogFragment != null) {
                dialogFragment.listener = listener
            }
            return dialogFragment
        }

        /**
         * Tries to find a current instance of [StampPickerDialog].
         * @param manager The [FragmentManager] used to search for [StampPickerDialog].
         * @return A current instance of [StampPickerDialog] that is managed by [manager], or null.
         */
        @JvmStatic
        fun findFragment(manager: FragmentManager): StampPickerDialog? =
            manager.findFragmentByTag(FRAGMENT_TAG) as StampPickerDialog?

        /**
         * Obtain an instance of [StampPickerDialog], or create a new one, if none has been previously added to the FragmentManager.
         * @param manager The [FragmentManager] which the [StampPickerDialog] will be obtained from,
         * or be created to be added to.
         * @return The [StampPickerDialog].
         */
        private fun getInstance(manager: FragmentManager): StampPickerDialog =
            findFragment(manager) ?: StampPickerDialog().apply {
                // An empty bundle means the fragment has arguments, which recreation after a
                // config change will hand back.
                arguments = Bundle()
            }

        const val FRAGMENT_TAG = "com.pspdfkit.ui.dialog.stamps.StampPickerDialog.FRAGMENT_TAG"
        private const val DEFAULT_MAX_HEIGHT_DP = 560
        private const val DEFAULT_MAX_WIDTH_DP = 480
    }
}
