/*
 * Composable body drawing two buttons, a white one and then a green one, each labelled from its
 * own string resource and bound to DismissAction2 on the held sync dialog with kinds 1 and 2.
 */
package app.dialog;

import app.ui.compose4.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.controls.ButtonColor;

public final class PairContent implements Function2 {
    public final SyncStatusDialog model;

    public PairContent(SyncStatusDialog syncStatusDialog) {
        this.model = syncStatusDialog;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The click actions are not remembered, so each composition that is not skipped builds new
        // instances.
        ButtonKt.ButtonWithStringRes(new DismissAction2(this.model, 1), null, 2131953097, 0, null, ButtonColor.White, false, null, composer, 196608, 218);
        ButtonKt.ButtonWithStringRes(new DismissAction2(this.model, 2), null, 2131952408, 0, null, ButtonColor.Green, false, null, composer, 196608, 218);
        return Unit.INSTANCE;
    }
}
