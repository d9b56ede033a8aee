/*
 * Holds the views of the job sign-off dialog. The constructor views come already bound from
 * DialogPelviRioInflater, while the remaining properties search root by id each time they are
 * read. Several properties are extra names for a single view, so every one of them reaches the
 * same instance. root is the single starting point for all of these lookups.
 */
package com.alritor.crewtracksandroid.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import app.pelvirio.DialogPelviRioInflater
import app.pelvirio.ExpandableSection
import binding.ViewBinding
import com.alritor.crewtracksandroid.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The views of the job sign-off dialog (the binding of its dialog_job_signoff layout), in the order
 * DialogPelviRioInflater.bind hands them over.
 */
class DialogPelviRioBinding(
    override val root: ScrollView,
    val cancel: FloatingActionButton,
    val filesExpandableHeader: Button,
    val filesExpandableStatus: TextView,
    val filesExpandableStatusLayout: View,
    val filesExpandableStatusProgress: TextView,
    val filesExpandableStatusSpinnerLayout: LinearLayout,
    val headerText: TextView,
    val headerLayout: LinearLayout,
    val notesStatus: TextView,
    val notesStatusLayout: LinearLayout,
    val photosStatus: TextView,
    val photosStatusLayout: LinearLayout,
    val removeSignatureButton: ImageView,
    val resetSignatureButton: ImageView,
    val selectedCheckBox: CheckBox,
    val signJobOffButton: Button,
    val signerEmail: EditText,
    val signerName: EditText,
) : ViewBinding {

    /** The names the dialog's listeners read these views under. */
    val signerNameInput: EditText get() = signerName
    /**
     * Another name for signerName; it returns the same EditText.
     */
    val nameEdit: EditText get() = signerName
    /**
     * Alias of signerEmail.
     */
    val signerEmailInput: EditText get() = signerEmail
    /**
     * Alias of signJobOffButton.
     */
    val signButton: Button get() = signJobOffButton

    /** The sign-off summary's views that bind() does not hand over, looked up by id. */
    val titleText: TextView get() = root.findViewById<TextView>(R.id.title_text)!!
    /**
     * Each read calls findViewById again. The !! throws NullPointerException when the id is not in
     * the layout, and a view of a different type at the id fails its cast.
     */
    val userInfoText: TextView get() = root.findViewById<TextView>(R.id.user_info_text)!!
    val userInfoIcon: ImageView get() = root.findViewById<ImageView>(R.id.user_info_icon)!!
    val phaseList: LinearLayout get() = root.findViewById<LinearLayout>(R.id.phase_list)!!
    val notesHeader: TextView get() = root.findViewById<TextView>(R.id.notes_header)!!
    val addNoteButton: ImageView get() = root.findViewById<ImageView>(R.id.add_note_button)!!
    val noteList: LinearLayout get() = root.findViewById<LinearLayout>(R.id.note_list)!!
    val propertiesHeader: TextView get() = root.findViewById<TextView>(R.id.properties_header)!!
    val addPropertyButton: ImageView get() = root.findViewById<ImageView>(R.id.add_property_button)!!
    val propertyGroupList: LinearLayout get() = root.findViewById<LinearLayout>(R.id.property_group_list)!!
    val notesInput: EditText get() = root.findViewById<EditText>(R.id.notes_input)!!
    /**
     * A plain Switch widget; sendEmailSwitch and additionalRowsCheckBox both return this same
     * lookup.
     */
    val emailSwitch: Switch get() = root.findViewById<Switch>(R.id.email_switch)!!
    val sendEmailSwitch: Switch get() = emailSwitch
    /**
     * The layout must hold an ExpandableSection at this id, otherwise the typed lookup fails.
     */
    val emailSection: ExpandableSection get() = root.findViewById<ExpandableSection>(R.id.email_section)!!
    val secondaryButton: Button get() = root.findViewById<Button>(R.id.secondary_button)!!
    val saveButton: Button get() = root.findViewById<Button>(R.id.save_button)!!

    /** The e-mail section's rows (one job_signoff_note_row per address). */
    val emailRowContainer: LinearLayout get() = root.findViewById<LinearLayout>(R.id.email_row_container)!!
    /**
     * Alias of emailRowContainer, as is additionalRowsLayout.
     */
    val rowsLayout: LinearLayout get() = emailRowContainer

    /** The same views under PelviRioRemoveListener's names. */
    val phaseLayout: LinearLayout get() = phaseList
    /**
     * These aliases resolve through the properties above, so every read still performs a fresh
     * lookup.
     */
    val noteContentLayout: LinearLayout get() = noteList
    val notesTitle: TextView get() = notesHeader
    /**
     * Looked up directly rather than through an alias.
     */
    val notesDivider: View get() = root.findViewById<View>(R.id.notes_divider)!!
    val propertyGroupLayout: LinearLayout get() = propertyGroupList
    val propertyGroupsTitle: TextView get() = propertiesHeader
    /**
     * A direct lookup, like notesDivider.
     */
    val propertyGroupsDivider: View get() = root.findViewById<View>(R.id.property_groups_divider)!!
    val additionalRowsLayout: LinearLayout get() = emailRowContainer
    /**
     * Returns emailSwitch, so the type is Switch.
     */
    val additionalRowsCheckBox: Switch get() = emailSwitch

    /**
     * Factory methods in the shape of the usual binding API, made static for Java callers.
     */
    companion object {
        /**
         * Inflation and view binding are both delegated to DialogPelviRioInflater.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogPelviRioBinding =
            DialogPelviRioInflater(inflater, parent, attachToParent)

        /**
         * Binds a root view that is already inflated, without inflating anything.
         */
        @JvmStatic
        fun bind(rootView: View): DialogPelviRioBinding = DialogPelviRioInflater.bind(rootView)
    }
}
