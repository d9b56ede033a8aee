package app.dialog;

import app.ui.compose4.ButtonKt;
import composition.ComposeContext;
import composition.ComposeContextImpl;
import composition.ComposerEmpty;
import core.VoidResult;
import functions.Lambda0;
import functions.Lambda2;
import app.controls.ButtonColor;

public final class ContentFunction implements Lambda2 {
    public final WaitForSyncDialog model;

    public ContentFunction(WaitForSyncDialog waitForSyncDialog) {
        this.model = waitForSyncDialog;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Bits 0-1 and 3 equal to 2 means the argument is unchanged, so a skipping composer may
        // reuse the earlier output.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipRemaining();
                return VoidResult.INSTANCE;
            }
        }
        ButtonColor tint = ButtonColor.White;
        ComposeContextImpl composerImpl2 = (ComposeContextImpl) composer;
        composerImpl2.startGroup(551183288);
        // The click handler is remembered, and rebuilt only when the dialog model changes or
        // nothing was stored yet.
        boolean changed = composerImpl2.changed(this.model);
        Object value_ = composerImpl2.rememberedValue();
        if (changed || value_ == ComposerEmpty.INSTANCE) {
            value_ = new DismissAction4(this.model, 1);
            composerImpl2.updateRememberedValue(value_);
        }
        Lambda0 onClick = (Lambda0) value_;
        composerImpl2.endGroup(false);
        // Plain white button showing a string resource; its click runs the remembered action.
        ButtonKt.ButtonWithStringRes(onClick, null, 2131951768, 0, null, tint, false, null, composerImpl2, 196608, 218);
        return VoidResult.INSTANCE;
    }
}
