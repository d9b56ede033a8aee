/*
 * Composable body that collects the view model's toolbars flow, an empty list until it emits, and
 * renders each item's Content in list order, each inside a movable group keyed by the item itself.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import java.util.Iterator;
import java.util.List;

import ui.dialog.DialogExtensions;
import app.ui.compose4.ComposeStateCollector;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ActivityToolbarContent implements Function2 {
    public final AlritorActivity activity;

    public ActivityToolbarContent(AlritorActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();

        if ((changed & 0xb) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // The collected value is cast to List and each element to DialogExtensions, so
            // anything else in the flow throws ClassCastException.
            Object toolbars = ComposeStateCollector.collectAsState(activity.getViewModel().toolbars, (Object) EmptyList.INSTANCE, composer).getValue();
            Iterator it = ((List) toolbars).iterator();
            while (it.hasNext()) {
                // Keying by the item object lets Compose carry each item's composition state with
                // it when the list is reordered.
                DialogExtensions toolbar = (DialogExtensions) it.next();
                // Keyed group per toolbar item
                ((Composer) composer).startMovableGroup(-369560402, toolbar);
                toolbar.Content(composer, 8);
                ((Composer) composer).endMovableGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
