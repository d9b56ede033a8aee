/*
 * Builds and pools the overlay views shown for annotations on a PDF page. It picks a view class
 * from the annotation type, from whether the annotation has an appearance stream generator, and
 * from the current overlay render strategy. createAnnotationView takes a view from one of eight
 * per-class recyclers, binds the annotation, and starts a background focusability check whose
 * result is applied on the main thread. recycleAnnotationView detaches the view and returns it to
 * the matching pool. RenderedAnnotationView and ShapeAnnotationView instances are tracked so that
 * canCreateViewForAnnotation can weigh their summed memory use against the rendering policy limit.
 */
package com.pspdfkit.internal.views.annotations

import com.pspdfkit.internal.utilities.addTo
import android.content.Context
import android.view.ViewGroup
import android.widget.EditText

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.forms.FormType
import com.pspdfkit.forms.PushButtonFormElement
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.utilities.ListenerCollection
import com.pspdfkit.internal.utilities.PresentationUtils
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.recycler.Recycler
import com.pspdfkit.internal.views.page.helpers.OverlayModeUtils
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.annotations.AnnotationViewsListener
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The document is read from pdfFragment on each creation call rather than stored, so views can
 * only be made while a document is loaded.
 */
open class AnnotationViewsFactoryImpl(
    val context: Context,
    val pdfFragment: PdfFragment,
    val configuration: PdfConfiguration,
) : AnnotationViewsFactory {

    /**
     * Holds the focusability subscriptions started by createAnnotationView until they finish;
     * onDestroyViews disposes whatever is still pending.
     */
    private val uiContextDisposable = CompositeDisposable()

    /**
     * Consulted per annotation by getOverlayRenderStrategy. It starts as the default, which picks
     * PLATFORM_RENDERING for every annotation, and is replaced through
     * setAnnotationOverlayRenderStrategy.
     */
    private var annotationOverlayRenderStrategy: AnnotationOverlayRenderStrategy = DEFAULT_ANNOTATION_OVERLAY_RENDER_STRATEGY

    /**
     * One pool per view class, each built with the per-type limit of 3. Each recycler is handed a
     * creator lambda for its class in createAnnotationView and gets views back in
     * recycleAnnotationView, so a view must go back to the pool of its own class.
     */
    private val iconAnnotationViewRecycler: Recycler<IconAnnotationView> = Recycler(MAX_NUMBER_OF_RECYCLED_ANNOTATION_VIEWS_PER_TYPE)

    private val soundAnnotationViewRecycler: Recycler<SoundAnnotationView> = Recycler(MAX_NUMBER_OF_RECYCLED_ANNOTATION_VIEWS_PER_TYPE)

    private val markupAnnotationViewRecycler: Recycler<RenderedMarkupAnnotationView> =
        Recycler(MAX_NUMBER_OF_RECYCLED_ANNOTATION_VIEWS_PER_TYPE)

    /**
     * Also serves as the fallback pool for any annotation that gets no more specific view,
     * including every annotation that has an appearance stream generator.
     */
    private val renderedAnnotationViewRecycler: Recycler<RenderedAnnotationView> =
        Recycler(MAX_NUMBER_OF_RECYCLED_ANNOTATION_VIEWS_PER_TYPE)

    private val freeTextAnnotationViewRecycler: Recycler<ScalableFreeTextAnnotationView> =
        Recycler(MAX_NUMBER_OF_RECYCLED_ANNOTATION_VIEWS_PER_TYPE)

    private val freeTextCalloutViewRecycler: Recycler<FreeTextCalloutAnnotationView> =
        Recycler(MAX_NUMBER_OF_RECYCLED_ANNOTATION_VIEWS_PER_TYPE)

    private val shapeAnnotationViewRecycler: Recycler<ShapeAnnotationView> = Recycler(MAX_NUMBER_OF_RECYCLED_ANNOTATION_VIEWS_PER_TYPE)

    private val renderedRedactionAnnotationViewRecycler: Recycler<RenderedRedactionAnnotationView> =
        Recycler(MAX_NUMBER_OF_RECYCLED_ANNOTATION_VIEWS_PER_TYPE)

    /**
     * Views counted toward overlay memory use. createAnnotationView adds each
     * RenderedAnnotationView or ShapeAnnotationView it returns, and recycleAnnotationView removes
     * it, so a view dropped without recycling stays counted.
     */
    val renderedAnnotationViews: MutableList<AnnotationView<*>> = arrayListOf()

    private fun createRenderedAnnotationView(document: PdfDocument): RenderedAnnotationView {
        return RenderedAnnotationView(context, configuration, document)
    }

    private fun createShapeAnnotationView(): ShapeAnnotationView {
        // Shape views also receive the fragment's document view, looked up through the internal
        // view coordinator when the view is built.
        return ShapeAnnotationView(context, configuration, pdfFragment.internal.viewCoordinator.documentView)
    }

    private fun createScalableFreeTextView(document: PdfDocument): ScalableFreeTextAnnotationView {
        return ScalableFreeTextAnnotationView(context, document, configuration, pdfFragment.annotationConfiguration)
    }

    private fun createFreeTextCalloutView(document: PdfDocument): FreeTextCalloutAnnotationView {
        return FreeTextCalloutAnnotationView(context, document, configuration, pdfFragment.annotationConfiguration)
    }

    private fun createIconAnnotationView(): IconAnnotationView {
        return IconAnnotationView(context, configuration)
    }

    private fun createSoundAnnotationViewForRecycler(): SoundAnnotationView {
        return SoundAnnotationView(context, configuration)
    }

    private fun createRenderedMarkupViewForDocument(document: PdfDocument): RenderedMarkupAnnotationView {
        return RenderedMarkupAnnotationView(context, configuration, document)
    }

    private fun createRedactionAnnotationViewForRecycler(): RenderedRedactionAnnotationView {
        return RenderedRedactionAnnotationView(context, configuration, pdfFragment)
    }

    private fun getOverlayRenderStrategy(annotation: Annotation): AnnotationOverlayRenderStrategy.Strategy {
        return annotationOverlayRenderStrategy.getOverlayRenderStrategy(annotation)
    }

    private fun getOverlayViewsMemoryUsage(): Int {
        // Sums the approximate usage reported by each tracked view; an empty list gives 0.
        return renderedAnnotationViews.sumOf { it.getApproximateMemoryUsage() }
    }

    /**
     * No form element gives false, a push button is focusable only when it has an action, a
     * signature field never is, and every other form type always is. For example, a push button
     * without an action stays unfocusable even when editing is allowed.
     */
    private fun isFocusableWidgetAnnotation(widgetAnnotation: WidgetAnnotation): Boolean {
        val formElement = widgetAnnotation.formElement
        return when {
            formElement == null -> {
                false
            }
            formElement.type == FormType.PUSHBUTTON -> {
                val pushButtonFormElement = formElement as PushButtonFormElement
                pushButtonFormElement.action != null
            }
            else -> {
                formElement.type != FormType.SIGNATURE
            }
        }
    }

    private val listeners = ListenerCollection<AnnotationViewsListener>()

    /**
     * Called for each free-text view handed out under platform rendering, whether freshly built or
     * reused, so listeners see the edit text before the view is returned.
     */
    private fun notifyEditTextViewCreated(annotation: Annotation, editText: EditText) {
        for (listener in listeners) {
            listener.onAnnotationEditTextViewCreated(annotation, editText)
        }
    }

    /**
     * Defers resolveFocusable onto the document's metadata scheduler so the feature and license
     * lookups run off the caller's thread; nothing runs until subscribed.
     */
    private fun shouldBeFocusable(document: PdfDocument, annotation: Annotation): Single<Boolean> {
        return Single
            .fromCallable { resolveFocusable(annotation) }
            .subscribeOn(document.asInternalDocument().getMetadataScheduler(3))
    }

    private fun resolveFocusable(annotation: Annotation): Boolean {
        // Focus needs an editable annotation that the feature set allows editing under this
        // configuration. Widgets also need the forms license enabled and a focusable form element,
        // so an editable text field without forms licensing yields false.
        var focusable = PresentationUtils.isAnnotationEditable(annotation) &&
            Modules.getFeatures().canEditAnnotation(configuration, annotation)
        val hasFormsLicense = Modules.getFeatures().hasFormsLicenseAndIsEnabled(configuration)
        if (annotation is WidgetAnnotation) {
            focusable = focusable && hasFormsLicense && isFocusableWidgetAnnotation(annotation)
        }
        if (focusable) return true
        return false
    }

    override fun addAnnotationViewsListener(listener: AnnotationViewsListener) {
        listeners.add(listener)
    }

    /**
     * Annotations that would not get a rendered view are always allowed. Otherwise creation is
     * allowed only while tracked views use less memory than the policy limit; usage exactly equal
     * to the limit refuses.
     */
    override fun canCreateViewForAnnotation(annotation: Annotation): Boolean {
        return hasRenderedAnnotationView(annotation)
            .not() || getOverlayViewsMemoryUsage() < Modules.getRenderingPolicy().getOverlayViewsMemoryLimit()
    }

    /**
     * Resolves the strategy from the current overlay render strategy, then delegates; being final,
     * only the two-argument version can be overridden.
     */
    final override fun createAnnotationView(annotation: Annotation): AnnotationView<*> {
        return createAnnotationView(annotation, getOverlayRenderStrategy(annotation))
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAnnotationView(
        annotation: Annotation,
        annotationRenderStrategy: AnnotationOverlayRenderStrategy.Strategy,
    ): AnnotationView<*> {
        // Every view is built for this document, so the call throws rather than creating a view
        // with no document.
        val document =
            pdfFragment.document
                ?: throw IllegalStateException("Annotation view can be created only while document is loaded!")
        var view: AnnotationView<*>? = null
        // Annotations with an appearance stream generator skip both type switches and always end
        // in the RenderedAnnotationView fallback below.
        if (annotation.getAppearanceStreamGenerator() == null) {
            // Under appearance stream rendering only sound, text markup and redaction get their
            // own pool; notes, free text, shapes and all other types fall through to the fallback.
            if (annotationRenderStrategy == AnnotationOverlayRenderStrategy.Strategy.AP_STREAM_RENDERING) {
                when (annotation.type) {
                    AnnotationType.SOUND -> view = renderedAnnotationViewRecycler.get { createRenderedAnnotationView(document) }
                    AnnotationType.HIGHLIGHT, AnnotationType.STRIKEOUT, AnnotationType.UNDERLINE, AnnotationType.SQUIGGLY ->
                        view = markupAnnotationViewRecycler.get { createRenderedMarkupViewForDocument(document) }
                    AnnotationType.REDACT ->
                        view = renderedRedactionAnnotationViewRecycler.get { createRedactionAnnotationViewForRecycler() }
                    else -> {}
                }
            } else {
                // Platform rendering gives most listed types a native view; unlisted types still
                // fall through to the rendered fallback.
                when (annotation.type) {
                    AnnotationType.SOUND -> view = soundAnnotationViewRecycler.get { createSoundAnnotationViewForRecycler() }
                    AnnotationType.HIGHLIGHT, AnnotationType.STRIKEOUT, AnnotationType.UNDERLINE, AnnotationType.SQUIGGLY ->
                        view = markupAnnotationViewRecycler.get { createRenderedMarkupViewForDocument(document) }
                    AnnotationType.REDACT -> view = renderedRedactionAnnotationViewRecycler.get { createRedactionAnnotationViewForRecycler() }
                    AnnotationType.NOTE, AnnotationType.FILE -> view = iconAnnotationViewRecycler.get { createIconAnnotationView() }
                    AnnotationType.FREETEXT -> {
                        val freeTextAnnotation = annotation as FreeTextAnnotation
                        // The callout intent selects its own view class and pool; every other
                        // free-text intent uses the scalable view.
                        val freeTextView = if (freeTextAnnotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
                            freeTextCalloutViewRecycler.get { createFreeTextCalloutView(document) }
                        } else {
                            freeTextAnnotationViewRecycler.get { createScalableFreeTextView(document) }
                        }
                        notifyEditTextViewCreated(annotation, freeTextView.asFreeTextAnnotationView())
                        view = freeTextView
                    }
                    AnnotationType.LINE, AnnotationType.POLYGON, AnnotationType.POLYLINE,
                    AnnotationType.CIRCLE, AnnotationType.SQUARE, AnnotationType.INK,
                    ->
                        view = shapeAnnotationViewRecycler.get { createShapeAnnotationView() }
                    else -> {}
                }
            }
        }
        // Catches every unmatched case, so a view is always returned once the document check has
        // passed.
        if (view == null) {
            view = renderedAnnotationViewRecycler.get { createRenderedAnnotationView(document) }
        }
        (view as AnnotationView<Annotation>).annotation = annotation
        // lateinit is needed because the doFinally callback must name the Disposable that
        // subscribe has not yet returned when the chain is built.
        lateinit var disposable: Disposable
        disposable = shouldBeFocusable(document, annotation)
            .observeOn(AndroidSchedulers.mainThread())
            // Drop the finished subscription from the UI disposables.
            .doFinally { uiContextDisposable.remove(disposable) }
            .subscribe { focusable -> view.asView().isFocusable = focusable }
        // Registered so onDestroyViews can cancel a pending check. Once that composite is
        // disposed, RxJava disposes any later-added subscription at once, so the focus result is
        // then never applied.
        disposable.addTo(uiContextDisposable)
        // Uses the same test as recycleAnnotationView, keeping additions and removals of tracked
        // views in step.
        if (isRenderedAnnotationView(view)) {
            renderedAnnotationViews.add(view)
        }
        return view
    }

    /**
     * Mirrors the creation mapping by type and current strategy. A view without an annotation is
     * never compatible, markup and redaction need their own classes under either strategy, and
     * unlisted types are always compatible. For example, a NOTE under AP_STREAM_RENDERING needs a
     * RenderedAnnotationView, so an IconAnnotationView gives false.
     */
    override fun isAnnotationViewCompatibleWithAnnotationRenderStrategy(annotationView: AnnotationView<*>): Boolean {
        val annotation = annotationView.annotation ?: return false
        val annotationRenderStrategy = getOverlayRenderStrategy(annotation)
        return when (annotation.type) {
            AnnotationType.SOUND -> if (annotationRenderStrategy == AnnotationOverlayRenderStrategy.Strategy.AP_STREAM_RENDERING) {
                annotationView is RenderedAnnotationView
            } else {
                annotationView is SoundAnnotationView
            }
            AnnotationType.HIGHLIGHT, AnnotationType.STRIKEOUT, AnnotationType.UNDERLINE, AnnotationType.SQUIGGLY ->
                annotationView is RenderedMarkupAnnotationView
            AnnotationType.REDACT -> annotationView is RenderedRedactionAnnotationView
            AnnotationType.NOTE,
            AnnotationType.FILE,
            -> if (annotationRenderStrategy == AnnotationOverlayRenderStrategy.Strategy.AP_STREAM_RENDERING) {
                annotationView is RenderedAnnotationView
            } else {
                annotationView is IconAnnotationView
            }
            AnnotationType.FREETEXT -> if (annotationRenderStrategy == AnnotationOverlayRenderStrategy.Strategy.AP_STREAM_RENDERING) {
                annotationView is RenderedAnnotationView
            } else {
                annotationView is ScalableFreeTextAnnotationView
            }
            AnnotationType.LINE,
            AnnotationType.POLYGON,
            AnnotationType.POLYLINE,
            AnnotationType.CIRCLE,
            AnnotationType.SQUARE,
            AnnotationType.INK,
            -> if (annotationRenderStrategy == AnnotationOverlayRenderStrategy.Strategy.AP_STREAM_RENDERING) {
                annotationView is RenderedAnnotationView
            } else {
                annotationView is ShapeAnnotationView
            }
            else -> true
        }
    }

    /**
     * Defines which views count toward overlay memory use for both tracking and untracking.
     */
    fun isRenderedAnnotationView(annotationView: AnnotationView<*>): Boolean {
        return annotationView is RenderedAnnotationView || annotationView is ShapeAnnotationView
    }

    /**
     * Cancels focusability checks still pending, so no result reaches a torn-down view, and clears
     * listeners so no further edit text notifications go out.
     */
    override fun onDestroyViews() {
        uiContextDisposable.dispose()
        listeners.clear()
    }

    override fun recycleAnnotationView(annotationView: AnnotationView<*>) {
        // Detached first because an Android view that still has a parent cannot be added to
        // another layout when reused; a view with no parent skips this step.
        val viewParent = annotationView.asView().parent as ViewGroup?
        viewParent?.removeView(annotationView.asView())
        // Checks run from specific to general. The callout view is tested before the scalable
        // free-text view, and markup and redaction before the plain rendered view, so a view
        // matching several checks goes to the pool it was taken from.
        if (annotationView is IconAnnotationView) {
            iconAnnotationViewRecycler.recycle(annotationView)
        } else if (annotationView is SoundAnnotationView) {
            soundAnnotationViewRecycler.recycle(annotationView)
        } else if (annotationView is FreeTextCalloutAnnotationView) {
            freeTextCalloutViewRecycler.recycle(annotationView)
        } else if (annotationView is ScalableFreeTextAnnotationView) {
            freeTextAnnotationViewRecycler.recycle(annotationView)
        } else if (annotationView is ShapeAnnotationView) {
            shapeAnnotationViewRecycler.recycle(annotationView)
        } else if (annotationView is RenderedMarkupAnnotationView) {
            markupAnnotationViewRecycler.recycle(annotationView)
        } else if (annotationView is RenderedRedactionAnnotationView) {
            renderedRedactionAnnotationViewRecycler.recycle(annotationView)
        } else if (annotationView is RenderedAnnotationView) {
            renderedAnnotationViewRecycler.recycle(annotationView)
        }
        // Removal is by equality, so recycling a view that was never tracked leaves the list
        // unchanged.
        if (isRenderedAnnotationView(annotationView)) {
            renderedAnnotationViews.remove(annotationView)
        }
    }

    override fun removeAnnotationViewsListener(listener: AnnotationViewsListener) {
        listeners.remove(listener)
    }

    /**
     * A null argument restores the default instead of being stored, so getOverlayRenderStrategy
     * always has a strategy to call.
     */
    override fun setAnnotationOverlayRenderStrategy(overlayRenderStrategy: AnnotationOverlayRenderStrategy?) {
        if (overlayRenderStrategy != null) {
            annotationOverlayRenderStrategy = overlayRenderStrategy
        } else {
            annotationOverlayRenderStrategy = DEFAULT_ANNOTATION_OVERLAY_RENDER_STRATEGY
        }
    }

    companion object {
        const val MAX_NUMBER_OF_RECYCLED_ANNOTATION_VIEWS_PER_TYPE = 3

        /**
         * Returns PLATFORM_RENDERING for any annotation, so by default the native view classes are
         * chosen.
         */
        val DEFAULT_ANNOTATION_OVERLAY_RENDER_STRATEGY: AnnotationOverlayRenderStrategy =
            AnnotationOverlayRenderStrategy { AnnotationOverlayRenderStrategy.Strategy.PLATFORM_RENDERING }

        // Entry points of the pooled-view creators (AnnotationViewCreator) into this factory's
        // private creation methods.
        @JvmStatic
        fun newRenderedMarkupViewForDocument(factory: AnnotationViewsFactoryImpl, document: PdfDocument): RenderedMarkupAnnotationView =
            factory.createRenderedMarkupViewForDocument(document)

        @JvmStatic
        fun newScalableFreeTextView(factory: AnnotationViewsFactoryImpl, document: PdfDocument): ScalableFreeTextAnnotationView =
            factory.createScalableFreeTextView(document)

        @JvmStatic
        fun newRenderedAnnotationView(factory: AnnotationViewsFactoryImpl, document: PdfDocument): RenderedAnnotationView =
            factory.createRenderedAnnotationView(document)

        @JvmStatic
        fun newRenderedMarkupView(factory: AnnotationViewsFactoryImpl, document: PdfDocument): RenderedMarkupAnnotationView =
            factory.createRenderedMarkupViewForDocument(document)

        @JvmStatic
        fun newFreeTextCalloutView(factory: AnnotationViewsFactoryImpl, document: PdfDocument): ScalableFreeTextAnnotationView =
            factory.createFreeTextCalloutView(document)

        /**
         * True when the annotation has an appearance stream generator or when OverlayModeUtils
         * maps its type to a rendered view. Only such annotations are subject to the memory limit
         * in canCreateViewForAnnotation.
         */
        private fun hasRenderedAnnotationView(annotation: Annotation): Boolean {
            return annotation.getAppearanceStreamGenerator() != null ||
                OverlayModeUtils.hasRenderedAnnotationView(annotation.type)
        }
    }
}
