/*
 * Builds a DialogPelviRioBinding from the dialog_job_signoff layout. invoke inflates the layout,
 * optionally attaches it to the parent, and hands the root to bind. bind finds each required view
 * under that root, fails with a NullPointerException naming the first missing ID, and casts each
 * view to its expected widget type. It then passes nineteen views, the root included, to the
 * binding constructor. Several IDs are checked only for presence and never reach the binding, so
 * removing them from the layout still breaks binding.
 */
package app.pelvirio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.databinding.DialogPelviRioBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * As a Function3 object, the inflater itself can be passed wherever an (inflater, parent, attach)
 * factory for this binding is expected.
 */
object DialogPelviRioInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogPelviRioBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogPelviRioBinding {
        // Inflating with attach set to false returns the new layout root rather than the parent,
        // and bind needs that root; attaching is done by hand below.
        val rootView = inflater.inflate(R.layout.dialog_job_signoff, parent, false)
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or the !!
            // throws NullPointerException before any binding is made.
            parent!!.addView(rootView)
        }
        // The root is bound only after it is attached, so if a required view is missing, the
        // exception leaves the inflated view already added to parent.
        return bind(rootView)
    }

    /**
     * Every lookup runs findViewById on rootView, which searches the root and its descendants.
     * Lookups run in a fixed order, so an error names the first missing ID in that order, not all
     * of them. Each view is found, checked and cast before the binding is built, so a partly bound
     * result is never returned.
     */
    fun bind(rootView: View): DialogPelviRioBinding {
        val view = rootView
        val foundCancel: View? = view.findViewById(R.id.cancel)
        // getResourceName turns the integer ID into its full package:type/entry name, so the
        // message names the layout ID instead of a bare number.
        if (foundCancel == null) {
            val missingId: String = view.resources.getResourceName(R.id.cancel)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The cast throws ClassCastException if the view with this ID exists but is not a
        // FloatingActionButton.
        val cancelButton: FloatingActionButton = foundCancel as FloatingActionButton

        val foundFilesHeader: View? = view.findViewById(R.id.files_expandable_header)
        // The same check-then-cast as above, written as an if-expression: the throwing branch has
        // type Nothing, so the result is a non-null Button.
        val filesExpandableHeader: Button = if (foundFilesHeader == null) {
            val missingId: String = view.resources.getResourceName(R.id.files_expandable_header)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundFilesHeader as Button
        }

        // Present in the layout but not kept by the binding
        val foundFilesLayout: View? = view.findViewById(R.id.files_expandable_layout)
        if (foundFilesLayout == null) {
            val missingId: String = view.resources.getResourceName(R.id.files_expandable_layout)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val foundFilesStatus: View? = view.findViewById(R.id.files_expandable_status)
        val filesExpandableStatus: TextView = if (foundFilesStatus == null) {
            val missingId: String = view.resources.getResourceName(R.id.files_expandable_status)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundFilesStatus as TextView
        }

        val foundFilesStatusLayout: View? = view.findViewById(R.id.files_expandable_status_layout)
        // Kept as a plain View with no cast, so any widget type is accepted under this ID.
        val filesExpandableStatusLayout: View = if (foundFilesStatusLayout == null) {
            val missingId: String = view.resources.getResourceName(R.id.files_expandable_status_layout)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundFilesStatusLayout
        }

        val foundFilesStatusProgress: View? = view.findViewById(R.id.files_expandable_status_progress)
        // The progress view is required to be a TextView; a different widget under this ID fails
        // at the cast, not at the lookup.
        val filesExpandableStatusProgress: TextView = if (foundFilesStatusProgress == null) {
            val missingId: String = view.resources.getResourceName(R.id.files_expandable_status_progress)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundFilesStatusProgress as TextView
        }

        val foundFilesSpinnerLayout: View? = view.findViewById(R.id.files_expandable_status_spinner_layout)
        val filesExpandableStatusSpinnerLayout: LinearLayout = if (foundFilesSpinnerLayout == null) {
            val missingId: String = view.resources.getResourceName(R.id.files_expandable_status_spinner_layout)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundFilesSpinnerLayout as LinearLayout
        }

        val foundFilesField: View? = view.findViewById(R.id.job_signoff_files_field)
        // Like the layout above, the four job_signoff field containers checked here must exist,
        // but the binding never receives them.
        if (foundFilesField == null) {
            val missingId: String = view.resources.getResourceName(R.id.job_signoff_files_field)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val foundNotesField: View? = view.findViewById(R.id.job_signoff_notes_field)
        if (foundNotesField == null) {
            val missingId: String = view.resources.getResourceName(R.id.job_signoff_notes_field)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val foundPhotosField: View? = view.findViewById(R.id.job_signoff_photos_field)
        if (foundPhotosField == null) {
            val missingId: String = view.resources.getResourceName(R.id.job_signoff_photos_field)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val foundSignatureField: View? = view.findViewById(R.id.job_signoff_signature_field)
        if (foundSignatureField == null) {
            val missingId: String = view.resources.getResourceName(R.id.job_signoff_signature_field)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // These lookups use literal integer IDs instead of R.id names. The check and error message
        // work the same, but each integer must equal the resource ID generated for this layout in
        // the same build. Otherwise the lookup fails or returns whatever view carries that number.
        val foundHeaderText: View? = view.findViewById(2131362147)
        val headerText: TextView = if (foundHeaderText == null) {
            val missingId: String = view.resources.getResourceName(2131362147)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundHeaderText as TextView
        }

        val foundHeaderLayout: View? = view.findViewById(2131362282)
        // The header container must be a LinearLayout; the cast rejects any other ViewGroup type
        // under this ID.
        val headerLayout: LinearLayout = if (foundHeaderLayout == null) {
            val missingId: String = view.resources.getResourceName(2131362282)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundHeaderLayout as LinearLayout
        }

        val foundNotesLayout: View? = view.findViewById(2131362284)
        // Checked for presence only, like the field containers above; the binding does not take
        // this view.
        if (foundNotesLayout == null) {
            val missingId: String = view.resources.getResourceName(2131362284)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val foundNotesStatus: View? = view.findViewById(2131362285)
        val notesStatus: TextView = if (foundNotesStatus == null) {
            val missingId: String = view.resources.getResourceName(2131362285)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundNotesStatus as TextView
        }

        val foundNotesStatusLayout: View? = view.findViewById(2131362329)
        val notesStatusLayout: LinearLayout = if (foundNotesStatusLayout == null) {
            val missingId: String = view.resources.getResourceName(2131362329)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundNotesStatusLayout as LinearLayout
        }

        val foundPhotosLayout: View? = view.findViewById(2131362349)
        // Also checked for presence only and dropped afterwards.
        if (foundPhotosLayout == null) {
            val missingId: String = view.resources.getResourceName(2131362349)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val foundPhotosStatus: View? = view.findViewById(2131362350)
        val photosStatus: TextView = if (foundPhotosStatus == null) {
            val missingId: String = view.resources.getResourceName(2131362350)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundPhotosStatus as TextView
        }

        val foundPhotosStatusLayout: View? = view.findViewById(2131362351)
        val photosStatusLayout: LinearLayout = if (foundPhotosStatusLayout == null) {
            val missingId: String = view.resources.getResourceName(2131362351)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundPhotosStatusLayout as LinearLayout
        }

        val foundRemoveSignature: View? = view.findViewById(R.id.remove_signature_button)
        // Both signature controls must be ImageViews, so replacing one with a Button in the layout
        // makes this cast throw.
        val removeSignatureButton: ImageView = if (foundRemoveSignature == null) {
            val missingId: String = view.resources.getResourceName(R.id.remove_signature_button)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundRemoveSignature as ImageView
        }

        val foundResetSignature: View? = view.findViewById(R.id.reset_signature_button)
        val resetSignatureButton: ImageView = if (foundResetSignature == null) {
            val missingId: String = view.resources.getResourceName(R.id.reset_signature_button)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundResetSignature as ImageView
        }

        // The root is cast rather than looked up. The layout root must be a ScrollView or this
        // throws ClassCastException, and it is reached only after every earlier lookup succeeded.
        val scrollView: ScrollView = view as ScrollView
        val foundCheckBox: View? = view.findViewById(R.id.selectedCheckBox)
        val selectedCheckBox: CheckBox = if (foundCheckBox == null) {
            val missingId: String = view.resources.getResourceName(R.id.selectedCheckBox)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundCheckBox as CheckBox
        }

        val foundSignButton: View? = view.findViewById(R.id.sign_job_off_button)
        val signJobOffButton: Button = if (foundSignButton == null) {
            val missingId: String = view.resources.getResourceName(R.id.sign_job_off_button)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundSignButton as Button
        }

        val foundSignerEmail: View? = view.findViewById(R.id.signer_email)
        // signer_email and signer_name must both be EditText widgets; the binding hands them out
        // typed as such.
        val signerEmail: EditText = if (foundSignerEmail == null) {
            val missingId: String = view.resources.getResourceName(R.id.signer_email)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundSignerEmail as EditText
        }

        val foundSignerName: View? = view.findViewById(R.id.signer_name)
        val signerName: EditText = if (foundSignerName == null) {
            val missingId: String = view.resources.getResourceName(R.id.signer_name)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            foundSignerName as EditText
        }

        // The argument order must match the DialogPelviRioBinding constructor. Views of the same
        // type, such as the TextViews, would still compile if swapped.
        return DialogPelviRioBinding(
            scrollView,
            cancelButton,
            filesExpandableHeader,
            filesExpandableStatus,
            filesExpandableStatusLayout,
            filesExpandableStatusProgress,
            filesExpandableStatusSpinnerLayout,
            headerText,
            headerLayout,
            notesStatus,
            notesStatusLayout,
            photosStatus,
            photosStatusLayout,
            removeSignatureButton,
            resetSignatureButton,
            selectedCheckBox,
            signJobOffButton,
            signerEmail,
            signerName
        )
    }
}
