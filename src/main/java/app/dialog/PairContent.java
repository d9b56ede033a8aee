package app.dialog;

import app.ui.compose4.ButtonKt;
import composition.ComposeContext;
import composition.ComposeContextImpl;
import core.VoidResult;
import functions.Lambda2;
import app.controls.ButtonColor;

public final class PairContent implements Lambda2 {
    public final SyncStatusDialog model;

    public PairContent(SyncStatusDialog syncStatusDialog) {
        this.model = syncStatusDialog;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Skips the work when the input is unchanged and the composer is skipping.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipRemaining();
                return VoidResult.INSTANCE;
            }
        }
        // The white button is emitted before the green one, so they show in that order; each has
        // its own action kind.
        ButtonKt.ButtonWithStringRes(new DismissAction2(this.model, 1), null, 2131953097, 0, null, ButtonColor.White, false, null, composer, 196608, 218);
        ButtonKt.ButtonWithStringRes(new DismissAction2(this.model, 2), null, 2131952408, 0, null, ButtonColor.Green, false, null, composer, 196608, 218);
        return VoidResult.INSTANCE;
    }
}
