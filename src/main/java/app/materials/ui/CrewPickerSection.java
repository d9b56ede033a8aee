package app.materials.ui;

import java.util.List;

import o0.d1_2;

public abstract class CrewPickerSection {
    /**
     * The crew picker always has adding turned off and passes no add handler.
     */
    public static final void showCrewPicker(final List employees, final Ca.a_2 onClose, final Ca.l_2 onSelection, final boolean multiple, o0.p_2 composer, final int i) {
        o0.w_2 composerImpl = (o0.w_2) composer;
        composerImpl.X(403851174);
        // The final argument, 12, differs from the other pickers. It goes with passing false and
        // null.
        SelectionPickers.INSTANCE.selectionDialog(2131953004, 2131951712, false, null, onClose, w0.y_2.b(composerImpl, 447035948, new OneColumnContent(onSelection, employees, multiple)), composerImpl, ((i << 9) & 57344) | 1769472, 12);
        d1_2 recomposeScope = composerImpl.v();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposeBlockWrapper(employees, onClose, onSelection, multiple, i);
        }
    }
}
