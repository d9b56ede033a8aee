/*
 * Bundles many single-method callback implementations into one class whose integer variant, fixed
 * at construction, picks the delegate inside the switching methods. accept, map, applyInsets and
 * create each switch on variant and send every unlisted value to a default branch, so a value
 * meant for one method still lands somewhere in another. The remaining methods ignore variant and
 * forward to one fixed static helper or compute the result directly. Arguments arrive as Object
 * and are cast per branch, so the caller must pass the type the chosen variant expects.
 */
package animation2;

import functional.Condition;
import functional.Mapper;
import functional.PairFactory;
import functional.ThrowingConsumer;

import animation.ItemSnapper;

import components.DependencyContainer;
import components.InstanceFactory;

import converters.DataItemConverter;

import data.DataItem;

import events.EventCallback;

import insets.InsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.datatransport.TransportRegistrar;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.actions.AbstractMediaAction;
import com.pspdfkit.document.ImageDocumentLoader;
import com.pspdfkit.document.ImageDocumentUtils;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer;
import com.pspdfkit.internal.annotations.editors.AnnotationEditorFragment;
import com.pspdfkit.internal.model.ImageDocumentImpl;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.permission.PermissionFragment;
import com.pspdfkit.internal.ui.PdfActivityUserInterfaceCoordinator;
import com.pspdfkit.internal.ui.fonts.SystemFontManager;
import com.pspdfkit.internal.utilities.rx.Optional;
import com.pspdfkit.internal.views.annotations.AnnotationViewsFactoryImpl;
import com.pspdfkit.internal.views.document.editor.ThumbnailGridRecyclerView;
import com.pspdfkit.internal.views.page.AnnotationRenderingCoordinator;
import com.pspdfkit.internal.views.page.MediaPlayer;
import com.pspdfkit.internal.views.page.helpers.EditableAnnotationHitDetector;
import com.pspdfkit.ui.ImmersiveModeCallback;
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy;

import results.ResultCallback;
import results.ResultPayload;

import java.util.List;

public final class IndexedMapper implements ResultCallback,
        ImmersiveModeCallback, Condition, PairFactory,
        OrganizationSettings,
        Mapper, ItemSnapper,
        ThrowingConsumer, EventCallback, InstanceFactory, AnnotationOverlayRenderStrategy, InsetsListener, EditableAnnotationHitDetector.AnnotationFilter {
    /**
     * Read only by accept, map, applyInsets and create; the other interface methods behave the
     * same for every value.
     */
    public final int variant;

    public IndexedMapper(int i) {
        this.variant = i;
    }

    @Override // functional.PairFactory
    public final Pair pairOf(Object obj, Object obj2) {
        // Casts the first argument to Optional and the second to List; other types throw
        // ClassCastException.
        return new Pair((Optional) obj, (List) obj2);
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        // Variants 5 to 8 forward to PdfDocumentCheckpointer helpers, taking a Boolean or a
        // Throwable as each case casts; any value not listed treats obj as a Throwable for
        // MediaPlayer.h.
        switch (this.variant) {
            case 5:
                PdfDocumentCheckpointer.a((Boolean) obj);
                return;
            case 6:
                PdfDocumentCheckpointer.b((Throwable) obj);
                return;
            case 7:
                PdfDocumentCheckpointer.g((Throwable) obj);
                return;
            case 8:
                PdfDocumentCheckpointer.c((Boolean) obj);
                return;
            case 12:
                ImageDocumentUtils.c((Throwable) obj);
                return;
            case 16:
                AnnotationEditorFragment.i((Throwable) obj);
                return;
            case 24:
                ThumbnailGridRecyclerView.q((Pair) obj);
                return;
            default:
                MediaPlayer.h((Throwable) obj);
                return;
        }
    }


    @Override // functional.Mapper
    public final Object map(Object obj) {
        // Each case casts obj to its own input type; any variant without a case, including 0,
        // routes a Throwable to AnnotationRenderingCoordinator.g.
        switch (variant) {
            case 1:
                return DataItemConverter.convert((DataItem) obj);
            case 10:
                return AbstractMediaAction.a((List) obj);
            case 11:
                return ImageDocumentLoader.b((ImageDocumentImpl) obj);
            case 13:
                return PdfDocumentLoader.a((InternalPdfDocument) obj);
            case 14:
                // Calls the WebView's own print adapter factory rather than a static helper.
                return ((WebView) obj).createPrintDocumentAdapter();
            case 15:
                return io.reactivex.rxjava3.core.p_2.f((List) obj);
            case 22:
                return SystemFontManager.b((Throwable) obj);
            default:
                return AnnotationRenderingCoordinator.g((Throwable) obj);
        }
    }

    @Override // animation.ItemSnapper
    public final int snapTarget(int containerSize, int itemSize, int paddingLeft, int paddingRight) {
        // Centers an item in the space left after padding, using integer division. A container of
        // 100, an item of 20 and padding of 10 on each side give (100 - 10 - 10) / 2 - 20 / 2 = 40
        // - 10 = 30. An item wider than that space yields a negative result.
        return ((containerSize - paddingLeft) - paddingRight) / 2 - (itemSize / 2);
    }

    @Override // functional.Condition
    public final boolean test(Object obj) {
        // Ignores variant and tests the object as an Annotation through MediaPlayer.f.
        return MediaPlayer.f((Annotation) obj);
    }


    @Override // insets.InsetsListener
    public final WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Variant 19 uses k, 20 uses j, and every other value falls back to h.
        switch (variant) {
            case 19:
                return PdfActivityUserInterfaceCoordinator.k(view, windowInsetsCompat);
            case 20:
                return PdfActivityUserInterfaceCoordinator.j(view, windowInsetsCompat);
            default:
                return PdfActivityUserInterfaceCoordinator.h(view, windowInsetsCompat);
        }
    }

    @Override // components.InstanceFactory
    public final Object create(DependencyContainer componentContainer) {
        // Variant 2 uses c, 3 uses b, and every other value falls back to a, each receiving the
        // same container.
        switch (variant) {
            case 2:
                return TransportRegistrar.c(componentContainer);
            case 3:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }

    @Override // animation2.OrganizationSettings
    public final void runTransition(AnimationCallback renderer, Schedule2 transition, boolean reverse) {
        // Forwards all three arguments unchanged to the interface's static dispatchEnd, whatever
        // the variant.
        OrganizationSettings.dispatchEnd(renderer, transition, reverse);
    }

    @Override // com.pspdfkit.internal.views.page.helpers.EditableAnnotationHitDetector.AnnotationFilter
    public final boolean filter(Annotation annotation) {
        return MediaPlayer.b(annotation);
    }

    @Override // com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy
    public final AnnotationOverlayRenderStrategy.Strategy getOverlayRenderStrategy(Annotation annotation) {
        return AnnotationViewsFactoryImpl.e(annotation);
    }

    @Override // com.pspdfkit.ui.ImmersiveModeCallback
    public final void isImmersiveModeEnabled(boolean immersiveModeEnabled) {
        PdfActivityUserInterfaceCoordinator.o(immersiveModeEnabled);
    }

    @Override // results.ResultCallback
    public final void onActivityResult(Object obj) {
        // Casts the result to ResultPayload before forwarding; any other type throws
        // ClassCastException.
        PermissionFragment.g((ResultPayload) obj);
    }
}
