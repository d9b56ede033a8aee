/*
 * Packs many unrelated callbacks into one class: each instance holds an integer kind and two
 * captured values, and each interface method casts those values and dispatches on kind to a static
 * helper or to inline code. A kind only makes sense for the interface methods whose when-branches
 * handle it, and unmatched kinds fall into each method's else branch, so a mismatched kind fails
 * at a cast rather than doing nothing. The longest path, onViewInflated, binds a PelviRioDialog
 * row for a phase, property group or note and registers the row and its child layouts with the
 * dialog through append calls keyed by id. The captured values are vals, so they are read on every
 * call but never replaced.
 */
package app.compat

import adapters.PhotoAdapter
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.Z_2
import androidx.camera.core.impl.a0_2
import app.pelvirio.ItemClickListener
import app.pelvirio.ItemInflateCallback
import app.pelvirio.PelviRioDialog
import app.pelvirio.LayoutClickListener
import app.pelvirio.PhotoFlagProperty
import app.pelvirio.SectionClickListener
import binding.CameraBinder
import chain.ChainContext
import chain.ChainStep
import chaining.ChainSteps
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Note
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Phase
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_PropertyGroup
import com.alritor.crewtracksandroid.views.PhotosGridView
import com.pspdfkit.annotations.LinkAnnotation
import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.GoToEmbeddedAction
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.download.DownloadJob
import com.pspdfkit.document.download.DownloadProgressFragment
import com.pspdfkit.document.download.Progress
import com.pspdfkit.document.files.EmbeddedFile
import com.pspdfkit.document.html.HtmlToPdfConverter
import com.pspdfkit.instant.internal.views.annotations.InstantAnnotationViewsFactoryImpl
import com.pspdfkit.internal.annotations.note.NoteEditorPresenter
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract
import com.pspdfkit.internal.document.editor.DocumentEditorImpl
import com.pspdfkit.internal.media.MediaContent
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.ui.PdfActivityActionResolver
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureControllerView
import com.pspdfkit.internal.utilities.recycler.Recycler
import com.pspdfkit.internal.views.PdfFragmentViewCoordinator
import com.pspdfkit.internal.views.adapters.OutlineAdapter
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.internal.views.document.manager.LayoutManager
import com.pspdfkit.internal.views.forms.TextFormElementView
import com.pspdfkit.listeners.OnDocumentLongPressListener
import com.pspdfkit.ui.PdfFragment
import completion.CompleterForwarder
import coroutines.DeferredValue
import emitters.ConversionEmitter
import futures.FutureCompleter
import futures.FutureResolver
import inflation.OnViewInflatedListener
import outline.OutlineEntry
import realmfilters.RealmQueryFilters
import app.realm.equalTo
import app.realm.findAllAsList
import relay.ListenerForwarder
import rxfunctions.ValueConsumer
import rxfunctions.ValueFunction
import setters.PhaseFieldSetter
import signatures.SignatureResult
import signing.SignatureRequest
import state.ScheduleState
import surfaces.SurfaceOutput
import textparse.StringNumbers
import watchers.PhaseTextWatcher
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback object: [kind] selects which wrapped call runs, with [first] and [second]
 * as the captured values.
 */
@Suppress("UNCHECKED_CAST")
class CameraInitTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) :
    FutureResolver<Any?>,
    Z_2,
    ChainStep,
    OnViewInflatedListener,
    ValueConsumer<Any?>,
    io.reactivex.rxjava3.core.e_2,
    Recycler.RecyclableItemCreator<Any>,
    ValueFunction<Any?, Any?>,
    PdfFragmentViewCoordinator.OnViewsCreatedRunnable,
    DocumentView.OnDocumentInteractionListener,
    PdfFragmentViewCoordinator.OnDocumentViewReadyRunnable {

    /** Takes the captured values in reverse order; [swapped] only tells the overloads apart. */
    constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) : this(kind, first, second)

    /**
     * Kind 8 expects (dialog, phase), kind 9 expects (property group, dialog) and any other kind
     * is treated as a note with (note, dialog), so the argument order flips between kind 8 and the
     * rest. Each branch adds the view to parent itself, and a view that already has a parent
     * cannot be added to a second one.
     */
    override fun onViewInflated(view: View, parent: ViewGroup?) {
        when (kind) {
            8 -> {
                val dialog = first as PelviRioDialog
                val phase = second as PelviRioSnapShot_Phase
                // Every lookup uses a raw resource id, so each view must exist in the inflated
                // layout; a missing one comes back null and the first property access on it then
                // throws.
                val titleView = view.findViewById<TextView>(2131362332)
                val phaseButton = view.findViewById<ImageView>(2131362941)
                val descriptionLayout = view.findViewById<LinearLayout>(2131362331)
                val descriptionView = view.findViewById<TextView>(2131362330)
                val descriptionButton = view.findViewById<ImageView>(2131362937)
                val amountLayout = view.findViewById<LinearLayout>(2131361882)
                val amountLabel = view.findViewById<TextView>(2131361883)
                val amountInput = view.findViewById<EditText>(2131361885)
                val unitView = view.findViewById<TextView>(2131361884)
                val amountButton = view.findViewById<ImageView>(2131362935)
                val hoursLayout = view.findViewById<LinearLayout>(2131362151)
                val hoursLabel = view.findViewById<TextView>(2131362152)
                val hoursInput = view.findViewById<EditText>(2131362154)
                val hoursUnitView = view.findViewById<TextView>(2131362153)
                val hoursButton = view.findViewById<ImageView>(2131362939)
                val equipmentSectionLayout = view.findViewById<LinearLayout>(2131362058)
                val equipmentLabel = view.findViewById<TextView>(2131362059)
                val equipmentButton = view.findViewById<ImageView>(2131362938)
                val equipmentList = view.findViewById<LinearLayout>(2131362060)
                val materialSectionLayout = view.findViewById<LinearLayout>(2131362187)
                val materialLabel = view.findViewById<TextView>(2131362188)
                val materialButton = view.findViewById<ImageView>(2131362940)
                val materialList = view.findViewById<LinearLayout>(2131362192)
                // The title format is filled with the phase code first and the name second, so the
                // string resource must take two arguments in that order.
                val titleFormat = dialog.activity.resources.getString(2131951920)
                titleView.text = String.format(titleFormat, phase.code, phase.name)
                // TextUtils.isEmpty treats null and empty text alike, so a phase with either hides
                // both the description text and its button.
                if (TextUtils.isEmpty(phase.description)) {
                    descriptionView.visibility = View.GONE
                    descriptionButton.visibility = View.GONE
                } else {
                    descriptionView.text = phase.description
                }
                // A null amount_completed hides the whole amount row, including the label and
                // unit; otherwise the value is shown and the field is either watched or locked.
                if (phase.amount_completed != null) {
                    amountInput.setText(phase.amount_completed.toString())
                    unitView.text = phase.unit_type
                    if (dialog.editable) {
                        // The amount watcher gets setter 1 and the hours watcher gets setter 2; a
                        // watcher is attached only when the dialog is editable, so read-only
                        // dialogs register none.
                        val setter = PhaseFieldSetter(1)
                        amountInput.addTextChangedListener(PhaseTextWatcher(amountInput, phase, setter))
                    } else {
                        amountInput.isEnabled = false
                        amountButton.visibility = View.GONE
                    }
                } else {
                    amountLabel.visibility = View.GONE
                    amountInput.visibility = View.GONE
                    unitView.visibility = View.GONE
                    amountButton.visibility = View.GONE
                }
                if (phase.labor_seconds != null) {
                    val locale = Locale.getDefault()
                    val hoursFormat = dialog.activity.getString(2131951924)
                    val laborSeconds = phase.labor_seconds
                    // Seconds are shown as fractional hours: 5400 labor seconds divided by 3600.0
                    // gives 1.5, which the hours format then renders with the default locale, so
                    // the decimal separator follows the device settings.
                    hoursInput.setText(String.format(locale, hoursFormat, (laborSeconds ?: 0L) / 3600.0))
                    if (dialog.editable) {
                        val setter = PhaseFieldSetter(2)
                        hoursInput.addTextChangedListener(PhaseTextWatcher(hoursInput, phase, setter))
                    } else {
                        hoursInput.isEnabled = false
                        hoursButton.visibility = View.GONE
                    }
                } else {
                    hoursLabel.visibility = View.GONE
                    hoursInput.visibility = View.GONE
                    hoursUnitView.visibility = View.GONE
                    hoursButton.visibility = View.GONE
                }
                // Equipment and material rows are only listed outside employee mode
                val schedule = ScheduleState.schedule
                // A null schedule counts as not being in employee mode, so the rows are inflated
                // when no schedule is loaded.
                if (schedule == null || !schedule.inEmployeeMode()) {
                    for (equipment in phase.equipment) {
                        // Each row is inflated with an ItemInflateCallback that holds the item,
                        // the dialog and the phase id; the callback is built with 1 here and 2 for
                        // materials.
                        dialog.inflater.inflate(2131558462, equipmentList, ItemInflateCallback(equipment, dialog, phase.id, 1))
                    }
                    for (material in phase.materials) {
                        dialog.inflater.inflate(2131558463, materialList, ItemInflateCallback(material, dialog, phase.id, 2))
                    }
                }
                // A label and its button stay visible only when the list is non-empty and the
                // schedule is absent or not in employee mode; an empty list hides them in either
                // mode.
                if (phase.equipment.size != 0) {
                    val currentSchedule = ScheduleState.schedule
                    if (currentSchedule != null && currentSchedule.inEmployeeMode()) {
                        equipmentLabel.visibility = View.GONE
                        equipmentButton.visibility = View.GONE
                    }
                } else {
                    equipmentLabel.visibility = View.GONE
                    equipmentButton.visibility = View.GONE
                }
                if (phase.materials.size != 0) {
                    val currentSchedule = ScheduleState.schedule
                    if (currentSchedule != null && currentSchedule.inEmployeeMode()) {
                        materialLabel.visibility = View.GONE
                        materialButton.visibility = View.GONE
                    }
                } else {
                    materialLabel.visibility = View.GONE
                    materialButton.visibility = View.GONE
                }
                // The list layouts are registered under the phase id even when nothing was
                // inflated into them, so every phase id maps to its list layout, including in
                // employee mode.
                dialog.phaseEquipmentLayouts.append(phase.id, equipmentList)
                dialog.phaseMaterialLayouts.append(phase.id, materialList)
                // ItemClickListener is built with only the dialog and a number, so the tag is the
                // only per-phase value that the phase button carries.
                phaseButton.tag = phase.id
                descriptionButton.tag = phase.id
                equipmentButton.tag = phase.id
                materialButton.tag = phase.id
                amountButton.tag = phase.id
                hoursButton.tag = phase.id
                phaseButton.setOnClickListener(ItemClickListener(dialog, 1))
                // The layout listeners get the row's own layout and an index: 0 for description, 1
                // for amount and 2 for hours. The section listeners take 0 for equipment and 1 for
                // materials.
                descriptionButton.setOnClickListener(LayoutClickListener(dialog, descriptionLayout, 0))
                amountButton.setOnClickListener(LayoutClickListener(dialog, amountLayout, 1))
                hoursButton.setOnClickListener(LayoutClickListener(dialog, hoursLayout, 2))
                equipmentButton.setOnClickListener(SectionClickListener(dialog, equipmentSectionLayout, equipmentList, 0))
                materialButton.setOnClickListener(SectionClickListener(dialog, materialSectionLayout, materialList, 1))
                // Buttons are hidden after their listeners are set, so in read-only dialogs the
                // listeners exist but cannot be reached by a tap.
                if (!dialog.editable) {
                    phaseButton.visibility = View.GONE
                    descriptionButton.visibility = View.GONE
                    amountButton.visibility = View.GONE
                    hoursButton.visibility = View.GONE
                    equipmentButton.visibility = View.GONE
                    materialButton.visibility = View.GONE
                }
                // The row is registered in phaseViews before the parent check, so with a null
                // parent it is still recorded but left detached.
                dialog.phaseViews.append(phase.id, view)
                parent?.addView(view)
            }
            9 -> {
                // Kind 9 reverses the order of kind 8: the property group comes first and the
                // dialog second.
                val propertyGroup = first as PelviRioSnapShot_PropertyGroup
                val dialog = second as PelviRioDialog
                val groupTitleView = view.findViewById<TextView>(2131362353)
                val groupButton = view.findViewById<ImageView>(2131362936)
                val propertyList = view.findViewById<LinearLayout>(2131362354)
                groupTitleView.text = propertyGroup.name
                // Each property is inflated into propertyList through its own callback, which
                // holds the property, the group id and the dialog.
                for (property in propertyGroup.properties) {
                    val groupId = propertyGroup.id
                    val callback = ItemInflateCallback(property, groupId, dialog, 0)
                    dialog.inflater.inflate(2131558467, propertyList, callback)
                }
                dialog.propertyGroupLayouts.append(propertyGroup.id, propertyList)
                groupButton.tag = propertyGroup.id
                groupButton.setOnClickListener(ItemClickListener(dialog, 2))
                dialog.propertyGroupViews.append(propertyGroup.id, view)
                if (!dialog.editable) {
                    groupButton.visibility = View.GONE
                }
                parent?.addView(view)
            }
            else -> {
                // Any kind other than 8 or 9 lands here, so it must carry a note first and the
                // dialog second.
                val note = first as PelviRioSnapShot_Note
                val dialog = second as PelviRioDialog
                val authorView = view.findViewById<TextView>(2131361895)
                val noteButton = view.findViewById<ImageView>(2131362936)
                val noteTextView = view.findViewById<TextView>(2131362283)
                val photosGrid = view.findViewById<PhotosGridView>(2131362264)
                authorView.text = note.author_name
                noteTextView.text = note.note
                // Entries that StringNumbers.parseIntOrNull maps to null are dropped, so only
                // parsed ids reach the query.
                val photoIds = note.photos.mapNotNull { StringNumbers.parseIntOrNull(it) }.toTypedArray()
                val query = dialog.realm.where(FileRecord::class.java)
                // The parsed ids go to RealmQueryFilters.anyOf on the id field, and equalTo then
                // keeps only records with PhotoFlagProperty set to true, so a note's file id
                // without that flag is not shown.
                RealmQueryFilters.anyOf(query, "id", photoIds)
                val files = query.equalTo(PhotoFlagProperty, true).findAllAsList()
                // With no matching files, the grid is hidden instead of getting an empty adapter;
                // the adapter receives the dialog's canRemove and onRemove as bound function
                // references.
                if (files.isNotEmpty()) {
                    photosGrid.setAdapter(PhotoAdapter(dialog.activity, files, note, dialog::canRemove, dialog::onRemove))
                    photosGrid.visibility = View.VISIBLE
                } else {
                    photosGrid.visibility = View.GONE
                }
                // As with phases, the note id is the tag, and ItemClickListener is built with 3
                // and the dialog alone.
                noteButton.tag = note.id
                noteButton.setOnClickListener(ItemClickListener(dialog, 3))
                dialog.noteViews.append(note.id, view)
                if (!dialog.editable) {
                    noteButton.visibility = View.GONE
                }
                parent?.addView(view)
            }
        }
    }

    /**
     * In this consumer path, first and second are fixed at construction and value is the item
     * passed in. Kinds 15, 18, 19, 22 and 23 each pick a helper, and every other kind goes to
     * PdfFragment.G0 with second as a collection and value as an Int.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // Casts to List<Nothing> or Collection<Nothing> check only the container type at run
            // time, so element types are not verified here.
            15 -> NoteEditorPresenter.a(first as NoteEditorPresenter?, second as NoteEditorContract.View?, value as List<Nothing>?)
            18 -> PdfActivityActionResolver.b(first as PdfActivityActionResolver?, second as GoToEmbeddedAction?, value as EmbeddedFile?)
            19 -> ElectronicSignatureControllerView.d(first as ElectronicSignatureControllerView?, second as SignatureRequest?, value as SignatureResult?)
            22 -> OutlineAdapter.e(first as OutlineAdapter?, second as String?, value as OutlineEntry?)
            23 -> TextFormElementView.d(first as TextFormElementView?, second as String?, value as Boolean?)
            else -> PdfFragment.G0(first as PdfFragment?, second as Collection<Nothing>?, value as Int?)
        }
    }

    /**
     * This function path returns the helper's result. Kinds 11, 13 and 16 pass first and then
     * second, while the else branch passes second before first, so for that branch first must be
     * the document and second the context.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            11 -> DownloadProgressFragment.h(first as DownloadProgressFragment?, second as DownloadJob?, value as Progress?)
            13 -> HtmlToPdfConverter.g(first as HtmlToPdfConverter?, second as File?, value as String?)
            16 -> DocumentEditorImpl.k(first as DocumentEditorImpl?, second as Context?, value as String?)
            else -> MediaContent.b(second as Context?, first as PdfDocument?, value as LinkAnnotation?)
        }
    }

    /**
     * Ignores kind: both captured values must be ChainStep instances and are handed together with
     * the context to ChainSteps.proceedBoth.
     */
    override fun proceed(context: ChainContext) {
        ChainSteps.proceedBoth(first as ChainStep, second as ChainStep, context)
    }

    /**
     * Kind 1 forwards through ListenerRelay and every other kind through ListenerForwarder; both
     * receive the captured forwarder, the Z_2 target and the incoming source in that order.
     */
    override fun c(source: a0_2) {
        when (kind) {
            1 -> ListenerRelay.forward(first as ListenerRelay, second as Z_2, source)
            else -> ListenerForwarder.forward(first as ListenerForwarder, second as Z_2, source)
        }
    }

    /**
     * Ignores kind; the created item is whatever InstantAnnotationViewsFactoryImpl.o returns for
     * the captured factory and document.
     */
    override fun create(): Any {
        return InstantAnnotationViewsFactoryImpl.o(first as InstantAnnotationViewsFactoryImpl?, second as PdfDocument?)
    }

    /**
     * The completer is handed to the helper, and the helper's return value is returned to the
     * caller. Kind 6 takes the binder from second and the initializer from first, the reverse of
     * kind 0.
     */
    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        return when (kind) {
            0 -> CameraInitializer.initialize(first as CameraInitializer, second as Context, completer)
            2 -> CompleterHolder.storeCompleter(first as CompleterHolder, second as AtomicReference<Any?>, completer)
            4 -> {
                val deferred = first as DeferredValue
                // Completes the future once the deferred value finishes
                deferred.invokeOnCompletion(CompleterForwarder(completer, deferred))
                // Kind 4 returns second unchanged, so the captured value is the result here
                // whether or not the deferred has finished.
                second
            }
            6 -> CameraBinder.bind(second as CameraBinder, first as CameraInitializer, completer)
            else -> SurfaceOutput.attachSurface(first as SurfaceOutput, second as Surface, completer)
        }
    }

    /**
     * Ignores kind and passes the captured coordinator and document view to
     * PdfFragmentViewCoordinator.b.
     */
    override fun onDocumentInteraction() {
        PdfFragmentViewCoordinator.b(first as PdfFragmentViewCoordinator?, second as DocumentView?)
    }

    /**
     * Kind 20 expects a coordinator and an InternalPdfDocument; any other kind expects a
     * PdfFragment and an OnDocumentLongPressListener.
     */
    override fun run(views: PdfFragmentViewCoordinator.CoordinatedViews) {
        when (kind) {
            20 -> PdfFragmentViewCoordinator.c(first as PdfFragmentViewCoordinator?, second as InternalPdfDocument?, views)
            else -> PdfFragment.H(first as PdfFragment?, second as OnDocumentLongPressListener?, views)
        }
    }

    /**
     * Ignores kind; the emitter is cast to ConversionEmitter, so subscribing with any other
     * emitter type fails at that cast.
     */
    override fun subscribe(emitter: io.reactivex.rxjava3.core.c_2) {
        HtmlToPdfConverter.k(first as HtmlToPdfConverter?, second as WebView?, emitter as ConversionEmitter)
    }

    /**
     * Kind 25 expects an Action and an ActionSender rather than a fragment, and kinds 27 and 28
     * carry a view state or a list. Every other kind treats second as a Bundle.
     */
    override fun run(view: DocumentView) {
        when (kind) {
            25 -> PdfFragment.o(first as Action?, second as ActionSender?, view)
            27 -> PdfFragment.z0(first as PdfFragment?, second as LayoutManager.ViewState?, view)
            28 -> PdfFragment.i(first as PdfFragment?, second as List<Nothing>?, view)
            else -> PdfFragment.p0(first as PdfFragment?, second as Bundle?, view)
        }
    }
}
