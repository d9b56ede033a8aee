/*
 * Composable body that renders each DialogExtensions in the collected list, in list order, by
 * calling its Content with the same composer.
 */
package app.pdf.listeners;

import java.util.Iterator;
import java.util.List;

import ui.dialog.DialogExtensions;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.State;

public final class PdfToolbarContent implements Function2 {
    public final State toolState;

    public PdfToolbarContent(State toolState) {
        this.toolState = toolState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();

        if ((changed & 0xb) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // The list is read through PdfScreenContent's accessor, so a non-List value throws
            // ClassCastException. No movable group keys these items, so Compose matches them by
            // position only.
            Iterator it = ((List) PdfScreenContent._access$invoke$lambda$0(toolState)).iterator();
            while (it.hasNext()) {
                DialogExtensions toolbar = (DialogExtensions) it.next();
                toolbar.Content(composer, 8);
            }
        }
        return Unit.INSTANCE;
    }
}
