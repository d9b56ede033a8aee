/*
 * Implements five callback interfaces in one class, carrying kind, index, primary and secondary
 * set by one of three constructors. Only a and accept switch on kind; run, apply_2 and apply_3
 * cast the same fields without checking it. a binds an inflated row for a PelviRioDialog: kind 0
 * is a property row, kind 1 an equipment row, and any other kind a material row. Each row gets an
 * "index:id" tag and is registered in one of the dialog's view maps. accept forwards its argument,
 * together with index, to a static handler on a PSPDFKit class chosen by kind.
 */
package app.pelvirio

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Equipment
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Material
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Property
import com.pspdfkit.forms.FormElement
import com.pspdfkit.internal.document.editor.DocumentEditorSavingToolbarHandler
import com.pspdfkit.internal.ui.PdfActivityActionResolver
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureControllerView
import com.pspdfkit.internal.views.PdfFragmentViewCoordinator
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.thumbnail.ThumbnailAdapter
import app.sync.MultiActionHandler
import widgets.FieldTextWatcher
import java.lang.ref.WeakReference
import java.util.Locale

/** Shared callback; [kind] selects which of the bundled actions runs. */
class SwitchingCallback : q.d_2, J9.d_2, J9.c_2, PdfFragmentViewCoordinator.OnDocumentViewReadyRunnable, E.a_2 {
    /**
     * kind is read only by a and accept.
     */
    @JvmField val kind: Int
    /**
     * In the row branches, index is combined with the item id into the button tag. In every other
     * method it is passed through as an argument.
     */
    @JvmField val index: Int
    @JvmField val primary: Any?
    @JvmField val secondary: Any?

    constructor(index: Int, first: ArrayList<*>, second: ArrayList<*>) {
        // The list constructor fixes kind at 7 and stores the two lists that run casts back to
        // ArrayList.
        this.kind = 7
        this.index = index
        this.primary = first
        this.secondary = second
    }

    /**
     * This constructor and the next one differ only in the order of index and secondary, so
     * callers can pass the values in either order.
     */
    constructor(primary: Any?, index: Int, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.index = index
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.index = index
    }

    // Binds an inflated property, equipment or material row and adds it to the group.
    override fun a(view: View, group: ViewGroup?) {
        when (kind) {
            0 -> {
                val property = primary as PelviRioSnapShot_Property
                val jobDetails = secondary as PelviRioDialog
                val nameView = view.findViewById<TextView>(R.id.property)
                val quantityView = view.findViewById<TextView>(R.id.quantity)
                val checkIcon = view.findViewById<ImageView>(R.id.delete)
                val actionButton = view.findViewById<ImageView>(R.id.prophoto)
                nameView.text = property.name
                val value = property.value
                val unit = property.unit
                // The text is the value, a space, then the unit: value "12" with unit "kg" shows
                // "12 kg", and a null unit shows "12 ".
                quantityView.text = value + " " + (unit ?: "")
                // Of the quantity text and the check icon, this code hides exactly one: bool
                // properties hide the quantity, and every other datatype hides the icon.
                if (property.datatype == "bool") {
                    quantityView.visibility = 8
                } else {
                    checkIcon.visibility = 8
                }
                // The tag joins index and id, so index 2 and id 17 give "2:17". The same string is
                // stored on the button and used as the key in propertyViews.
                val tag = String.format("%d:%d", index, property.id)
                actionButton.tag = tag
                // The property, equipment and material buttons use RealmObjectContext kinds 4, 5
                // and 6 respectively.
                actionButton.setOnClickListener(RealmObjectContext(jobDetails, 4))
                jobDetails.propertyViews.put(tag, view)
                // The button is hidden only after its listener and map entry are set, so read-only
                // rows are still registered in propertyViews.
                if (!jobDetails.isEditable) {
                    actionButton.visibility = 8
                }
                group?.addView(view)
            }
            1 -> {
                val equipment = primary as PelviRioSnapShot_Equipment
                val jobDetails = secondary as PelviRioDialog
                val nameView = view.findViewById<TextView>(R.id.equipname)
                val actionButton = view.findViewById<ImageView>(R.id.prophoto)
                val hoursEdit = view.findViewById<EditText>(R.id.equiphoursedit)
                nameView.text = equipment.name
                val locale = Locale.getDefault()
                val format = jobDetails.ctx.getString(R.string.two_digits_after_comma)
                // Seconds are shown as hours, so 5400 seconds becomes 1.5, formatted with the
                // two_digits_after_comma string in the default locale.
                hoursEdit.setText(String.format(locale, format, equipment.seconds / 3600.0))
                if (jobDetails.isEditable) {
                    // The watcher is attached after setText, so filling in the initial value does
                    // not trigger it. Read-only dialogs get no watcher and a disabled field.
                    hoursEdit.addTextChangedListener(FieldTextWatcher(hoursEdit, equipment, MultiActionHandler(3)))
                } else {
                    hoursEdit.isEnabled = false
                }
                val tag = String.format("%d:%d", index, equipment.id)
                actionButton.tag = tag
                actionButton.setOnClickListener(RealmObjectContext(jobDetails, 5))
                jobDetails.equipmentViews.put(tag, view)
                if (!jobDetails.isEditable) {
                    actionButton.visibility = 8
                }
                group?.addView(view)
            }
            else -> {
                val material = primary as PelviRioSnapShot_Material
                val jobDetails = secondary as PelviRioDialog
                val nameView = view.findViewById<TextView>(R.id.matname)
                val actionButton = view.findViewById<ImageView>(R.id.prophoto)
                val quantityEdit = view.findViewById<EditText>(R.id.matval)
                val unitView = view.findViewById<TextView>(R.id.matvalEnd)
                nameView.text = material.name
                unitView.text = material.unit_type
                val locale = Locale.getDefault()
                val format = jobDetails.ctx.getString(R.string.two_digits_after_comma)
                // Material quantity is shown without conversion, using the same format and the
                // same rule of a watcher only when editable.
                quantityEdit.setText(String.format(locale, format, material.quantity))
                if (jobDetails.isEditable) {
                    quantityEdit.addTextChangedListener(FieldTextWatcher(quantityEdit, material, MultiActionHandler(4)))
                } else {
                    quantityEdit.isEnabled = false
                }
                val tag = String.format("%d:%d", index, material.id)
                actionButton.tag = tag
                actionButton.setOnClickListener(RealmObjectContext(jobDetails, 6))
                jobDetails.materialViews.put(tag, view)
                if (!jobDetails.isEditable) {
                    actionButton.visibility = 8
                }
                group?.addView(view)
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            4 -> {
                val activity = secondary as Activity
                val uri = o as Uri
                // Kinds 4, 5 and 6 cast o to the type their handler expects. Every other kind
                // treats o as a Drawable for ThumbnailAdapter, with secondary as a WeakReference.
                PdfActivityActionResolver.a(primary as PdfActivityActionResolver, index, activity, uri)
            }
            5 -> {
                val controller = secondary as da.d_2
                val result = o as H9.c_2
                ElectronicSignatureControllerView.b(primary as ElectronicSignatureControllerView, index, controller, result)
            }
            6 -> {
                val element = secondary as FormElement
                val value = o as Int?
                PdfFragment.q(primary as PdfFragment, index, element, value)
            }
            else -> {
                val drawable = o as Drawable
                ThumbnailAdapter.a(primary as ThumbnailAdapter, secondary as WeakReference<*>, index, drawable)
            }
        }
    }

    override fun apply_2(o: Any?): Any? {
        val uri = o as Uri
        // This method ignores kind, so primary must be a DocumentEditorSavingToolbarHandler and
        // secondary a Context.
        return DocumentEditorSavingToolbarHandler.d(primary as DocumentEditorSavingToolbarHandler, secondary as Context, index, uri)
    }

    override fun run(view: DocumentView) {
        val first = primary as ArrayList<*>
        val second = secondary as ArrayList<*>
        // Both fields must hold lists, as set by the list constructor, and they are passed through
        // with index and the view.
        PdfFragment.Z(index, first, second, view)
    }

    override fun apply_3(o: Any?): z7.h_2 {
        val result = o as TotalCaptureResult
        // This method ignores kind. secondary must be a List, and the method returns whatever the
        // static c call returns.
        return t.J_2.c(primary as t.J_2, secondary as List<*>, index, result)
    }
}
