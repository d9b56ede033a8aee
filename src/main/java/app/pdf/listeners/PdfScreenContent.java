/*
 * Composable body for the PDF screen's toolbars. It collects the view model's scope flow into
 * State and hands that State, not its value, to a PdfToolbarContent wrapped in the app theme. The
 * static accessor casts that State's value to List, and PdfToolbarContent reads the list through
 * it.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity;

import java.util.List;

import app.theme.ThemeColors;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.ui2.CollectStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PdfScreenContent implements Function2 {
    public final AlritorPdfActivity activity;

    public PdfScreenContent(AlritorPdfActivity activity) {
        this.activity = activity;
    }

    public static final List _access$invoke$lambda$0(State state) {
        return (List) state.getValue();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();

        if ((changed & 0xb) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // This is collected each time the body runs; the lambda below reads from the resulting
            // State.
            State toolState = CollectStateKt.collectState(activity.getViewModel().scope, composer);
            ThemeColors.provide(
                    (Function2) ComposableLambdaKt.composableLambda(composer, -2083468649, true, new PdfToolbarContent(toolState)),
                    composer, 6);
        }
        return Unit.INSTANCE;
    }
}
