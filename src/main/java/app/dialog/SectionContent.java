package app.dialog;

import app.camera.RecomposeDispatcher;
import app.ui.screens.StringResources;
import app.ui2.DialogComposables;
import boxlayout.Insets;
import geometry.ColorConstants;
import colors.ColorValue;
import composables.ComposableLambdaFactory;
import composition.ComposeContext;
import composition.ComposeContextImpl;
import composition.ComposerEmpty;
import composition.RestartScope;
import functions.Lambda0;
import ui.AlignmentCompanion;
import ui.VerticalAlignment;

public abstract class SectionContent {
    public static final void showSection(WaitForSyncDialog waitDialog, ComposeContext composer, int flags) {
        int _changed;
        ComposeContextImpl _composer = (ComposeContextImpl) composer;
        _composer.startRestartGroup(-2030073714);
        // When the caller gave no change state for the dialog (bits 1-3 clear), compare it here: 4
        // means changed, 2 means same.
        if ((flags & 14) == 0) {
            _changed = (_composer.changed(waitDialog) ? 4 : 2) | flags;
        } else {
            _changed = flags;
        }
        // Work is skipped only when nothing changed and the composer is skipping.
        if ((_changed & 11) != 2 || !_composer.isSkipping()) {
            String title = StringResources.get(_composer, 2131953357);
            VerticalAlignment align = AlignmentCompanion.verticalAlignment;
            ColorValue backColor = ColorConstants.highlight;
            Insets contentPadding = androidx.compose.foundation.layout.f_2.a(16);
            _composer.startGroup(-1810204839);
            int flag = 0;
            // A result of 4 in the low bits means the dialog changed, which forces a new cancel
            // handler.
            if ((_changed & 14) == 4) {
                flag = 1;
            }
            Object obj = _composer.rememberedValue();
            if (flag != 0 || obj == ComposerEmpty.INSTANCE) {
                obj = new DismissAction4(waitDialog, 0);
                _composer.updateRememberedValue(obj);
            }
            Lambda0 onCancelRequest = (Lambda0) obj;
            _composer.endGroup(false);
            // The scaffold gets the title, the remembered cancel handler, the shared style and the
            // button row built by ContentFunction.
            DialogComposables.DialogScaffold(title, onCancelRequest, ComposeCache.style, ComposableLambdaFactory.create(_composer, -900977026, new ContentFunction(waitDialog)), null, false, false, contentPadding, null, align, null, null, 0L, _composer, 818089344, 0, 7504);
        } else {
            _composer.skipRemaining();
        }
        RestartScope scopeUpdate = _composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Registers a restart callback with the same dialog and flags so this section can
            // recompose alone.
            scopeUpdate.onRecompose = new RecomposeDispatcher(waitDialog, flags, 6);
        }
    }
}
