package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity;

import java.util.List;

import app.ui.theme.ThemeColors;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.MutableState;
import runtime.MutableStateFactory;
import runtime.MutableStateHolder;
import runtime.internal.ComposableLambdaFactory;

/**
 * Top-level content of the PDF screen: it collects the view model's tool list as state and wraps
 * the toolbar content in the theme.
 */
public final class PdfScreenContent implements Function2 {
    public final AlritorPdfActivity activity;

    public PdfScreenContent(AlritorPdfActivity activity) {
        this.activity = activity;
    }

    /**
     * Lets the toolbar lambda read the collected list without holding a typed reference to it.
     */
    public static final List _access$invoke$lambda$0(MutableStateHolder state) {
        return (List) state.getValue();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();

        if ((changed & 0xb) == 2 && ((runtime.ComposerImpl) composer).getSkipping()) {
            ((runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            // Collected once per composition and handed to the toolbar content, so the list is
            // read inside the themed content.
            MutableState toolState = MutableStateFactory.collectAsState(activity.getViewModel().scope, composer);
            ThemeColors.provide(
                    ComposableLambdaFactory.composableLambda(composer, -2083468649, new PdfToolbarContent(toolState)),
                    composer, 6);
        }
        return Unit.INSTANCE;
    }
}
