/*
 * Draws a WaitForSyncDialog as a centred DialogScaffold. The scaffold gets a title string, the
 * highlight colour, padding of 16, the cached spacer content and a ContentFunction button body,
 * and its cancel request runs DismissAction4 with kind 0.
 */
package app.dialog;

import app.camera.RecomposeDispatcher;
import app.ui.screens.StringResources;
import app.ui2.DialogComposables;
import androidx.compose.foundation.layout.PaddingValues;
import app.theme.ThemeColors;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Alignment;

public abstract class SectionContent {
    public static final void showSection(WaitForSyncDialog waitDialog, Composer composer, int flags) {
        int _changed;
        Composer _composer = (Composer) composer;
        _composer.startRestartGroup(-2030073714);
        // When the caller gave no change bits for the dialog, they are worked out here: 4 if the
        // composer sees the dialog changed, 2 otherwise. Example: flags 0 with an unchanged dialog
        // give 2, so a skipping composer skips. A changed dialog gives 4, which renders and
        // rebuilds the cancel action.
        if ((flags & 14) == 0) {
            _changed = (_composer.changed(waitDialog) ? 4 : 2) | flags;
        } else {
            _changed = flags;
        }
        if ((_changed & 11) != 2 || !_composer.getSkipping()) {
            String title = StringResources.get(_composer, 2131953357);
            Alignment.Horizontal align = Alignment.Companion.getCenterHorizontally();
            long backColor = ThemeColors.INSTANCE.getHighlightUpper();
            PaddingValues contentPadding = DialogComposables.paddingValues(16);
            _composer.startReplaceGroup(-1810204839);
            int flag = 0;
            if ((_changed & 14) == 4) {
                flag = 1;
            }
            Object obj = _composer.rememberedValue();
            if (flag != 0 || obj == Composer.Companion.getEmpty()) {
                obj = new DismissAction4(waitDialog, 0);
                _composer.updateRememberedValue(obj);
            }
            Function0 onCancelRequest = (Function0) obj;
            _composer.endReplaceGroup();
            DialogComposables.DialogScaffold(title, onCancelRequest, (Function3) ComposeCache.style, (Function2) ComposableLambdaKt.composableLambda(_composer, -900977026, true, new ContentFunction(waitDialog)), null, false, false, contentPadding, null, align, null, null, 0L, _composer, 818089344, 0, 7504);
        } else {
            _composer.skipToGroupEnd();
        }
        // The restart scope is given a RecomposeDispatcher holding the dialog and the original
        // flags, not the computed ones.
        ScopeUpdateScope scopeUpdate = _composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((Function2) new RecomposeDispatcher(waitDialog, flags, 6));
        }
    }
}
