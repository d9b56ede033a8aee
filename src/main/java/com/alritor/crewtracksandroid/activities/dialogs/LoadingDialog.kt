/*
 * Shows a progress bar, a message and an optional cancel button from the dialog_loading layout in
 * an AlertDialog that the user cannot cancel. A caller must call inflateViews with an activity
 * before showLoading and before any setter, because onCreateDialog and the setters all use the
 * lateinit views. A listener set on cancelListener before inflateViews makes the cancel button
 * visible. The progress methods return the dialog, so calls can be chained.
 */
package com.alritor.crewtracksandroid.activities.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alritor.crewtracksandroid.R

class LoadingDialog : DialogFragment() {
    
    private val tag = "LoadingDialog"
    val logTag: String get() = tag
    /**
     * The listener is read at two points: in inflateViews, where null hides the cancel button, and
     * on each click, so a listener replaced later still gets later clicks.
     */
    var cancelListener: (() -> Unit)? = null
    
    // Views
    private lateinit var cView: View
    private lateinit var messageTxt: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var cancelButton: Button
    /** The cancel button, for callers that show or hide it after setting [cancelListener]. */
    val cancelButtonView: Button get() = cancelButton
    
    /**
     * Adds to the current value while holding the dialog's lock, then returns the dialog;
     * ProgressBar keeps progress within 0..max, so with max 10 and progress 9,
     * incrementProgress(3) leaves 10.
     */
    fun incrementProgress(increment: Int = 1) = synchronized(this) {
        progressBar.progress += increment
        this
    }
    
    @SuppressLint("InflateParams")
    fun inflateViews(activity: Activity) {
        cView = View.inflate(activity, R.layout.dialog_loading, null)
        messageTxt = cView.findViewById<TextView>(R.id.vLoadingMessage)!!
        progressBar = cView.findViewById<ProgressBar>(R.id.vLoadingProgressBar)!!
        cancelButton = cView.findViewById<Button>(R.id.vLoadingCancel)!!
        
        cancelButton.visibility = if (cancelListener == null) View.GONE else View.VISIBLE
        cancelButton.setOnClickListener {
            cancelListener?.invoke()
        }
    }
    
    fun isIndeterminate(indeterminate: Boolean) {
        Log.d(tag, "Indeterminate status updated")
        progressBar.isIndeterminate = indeterminate
    }

    fun setIndeterminate(indeterminate: Boolean) = isIndeterminate(indeterminate)

    fun setMessage(messageRes: Int) {
        Log.d(tag, "Message updated")
        messageTxt.setText(messageRes)
    }
    
    fun setProgress(progress: Int, totalUnits: Int? = null) = synchronized(this) {
        Log.d(tag, "Progress updated")
        if (totalUnits != null)
            // Max is set before progress so that the new value is checked against the new range:
            // with max 100, setProgress(150, 200) ends at 150 of 200, while setting progress first
            // would clamp it to 100.
            progressBar.max = totalUnits
        progressBar.progress = progress
        this
    }

    fun showLoading(fm: FragmentManager) {
        Log.d(tag, "Showing")
        show(fm, "Loading")
    }

    /**
     * Recreated by the framework (rotation, restored process), it has no views and no caller to
     * update or dismiss it, so it closes before onCreateDialog would need cView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::cView.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d(tag, "onCreateDialog")
        return AlertDialog.Builder(activity)
                .setView(cView)
                .setCancelable(false)
                .create()
                .also {
                    it.setCanceledOnTouchOutside(false)
                }
    }
}
