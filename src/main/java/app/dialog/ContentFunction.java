/*
 * Composable body that draws one white button, labelled from a string resource, whose click runs
 * DismissAction4 with kind 1 on the held dialog model.
 */
package app.dialog;

import app.ui.compose4.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.controls.ButtonColor;

public final class ContentFunction implements Function2 {
    public final WaitForSyncDialog model;

    public ContentFunction(WaitForSyncDialog waitForSyncDialog) {
        this.model = waitForSyncDialog;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With flags 2 or 6 the masked value is 2, so a composer that is skipping closes the group
        // and nothing is redrawn; with flags 3 the masked value is 3 and the button renders.
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ButtonColor tint = ButtonColor.White;
        Composer composerImpl2 = (Composer) composer;
        composerImpl2.startReplaceGroup(551183288);
        boolean changed = composerImpl2.changed(this.model);
        Object value_ = composerImpl2.rememberedValue();
        // The click action is remembered and rebuilt only when the model changed or nothing is
        // stored yet, so recompositions reuse the same lambda.
        if (changed || value_ == Composer.Companion.getEmpty()) {
            value_ = new DismissAction4(this.model, 1);
            composerImpl2.updateRememberedValue(value_);
        }
        Function0 onClick = (Function0) value_;
        composerImpl2.endReplaceGroup();
        ButtonKt.ButtonWithStringRes(onClick, null, 2131951768, 0, null, tint, false, null, composerImpl2, 196608, 218);
        return Unit.INSTANCE;
    }
}
