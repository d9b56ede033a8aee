/*
 * Composable body that shows a TouchInteractionHandler in the accent colour. It is placed by
 * aligning the base modifier to the content alignment through the AlignScope captured at
 * construction.
 */
package app.dialog;

import androidx.compose.ui.Modifier;

import boxlayout.AlignScope;
import composition.ComposeContext;
import composition.ComposeContextImpl;
import kotlin.Unit;
import functions.Lambda2;
import palette.ThemeColors;
import ui.AlignmentCompanion;
import ui.BoxAlignment;
import ui.ModifierCompanion;
import widgets.TouchInteractionHandler;

public final class SpacerContent implements Lambda2 {
    public final AlignScope arrangement;

    public SpacerContent() {
        // The AlignScope is the shared c_2.a instance, so every SpacerContent aligns through the
        // same object.
        androidx.compose.foundation.layout.c_2 instance = androidx.compose.foundation.layout.c_2.a;
        this.arrangement = instance;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // When the masked flags equal 2 and the context is skipping, the rest of the content is
        // skipped and Unit is returned.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipRemaining();
                return Unit.INSTANCE;
            }
        }
        long color = ThemeColors.accent;
        ModifierCompanion modifierCompanion = Modifier.Companion;
        BoxAlignment alignment = AlignmentCompanion.contentAlignment;
        TouchInteractionHandler.show(this.arrangement.align(modifierCompanion, alignment), color, 0.0f, 0L, 0, composer, 0, 28);
        return Unit.INSTANCE;
    }
}
