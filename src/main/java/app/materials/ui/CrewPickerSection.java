/*
 * Composable that shows the selectionDialog with the employees rendered through OneColumnContent,
 * wiring onClose and onSelection, and registers a ComposeBlockWrapper holding the same arguments
 * so Compose can restart it.
 */
package app.materials.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CrewPickerSection {
    public static final void showCrewPicker(final List employees, final Function0 onClose, final Function1 onSelection, final boolean multiple, Composer composer, final int i) {
        Composer composerImpl = composer.startRestartGroup(403851174);
        // False and null go to the add flag and add callback; ((i << 9) & 57344) moves bits 4 to 6
        // of i into bits 13 to 15.
        SelectionPickers.INSTANCE.selectionDialog(2131953004, 2131951712, false, null, onClose, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composerImpl, 447035948, true, new OneColumnContent(onSelection, employees, multiple)), composerImpl, ((i << 9) & 57344) | 1769472, 12);
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ComposeBlockWrapper(employees, onClose, onSelection, multiple, i));
        }
    }
}
