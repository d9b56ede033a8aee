package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.controls.ButtonColor;
import app.theme.ButtonLabels;
import kotlin.jvm.functions.Function0;

/**
 * The text button (ButtonKt.Button) in the compiled form that the Java composables call under the
 * names ButtonWithText, render and show: (onClick, modifier, text, maxLines, iconRes, color,
 * enabled, labels, composer, changed, defaults). ButtonKt.Button takes iconRes before maxLines, so
 * their change bits and default bits are swapped on the way.
 */
public abstract class ConfirmButton {
    public static final void ButtonWithText(Function0 onClick, Modifier modifier, String text, int maxLines, Integer iconRes, ButtonColor color, boolean enabled, ButtonLabels labels, Composer composer, int changed, int defaults) {
        int slot3 = (changed >> 10) & 7;
        int slot4 = (changed >> 13) & 7;
        int buttonChanged = (changed & ~(0x3f << 10)) | (slot4 << 10) | (slot3 << 13);
        int buttonDefaults = (defaults & ~0x18) | (((defaults >> 3) & 1) << 4) | (((defaults >> 4) & 1) << 3);
        ButtonKt.Button(onClick, modifier, text, iconRes, maxLines, color, enabled, labels, composer, buttonChanged, buttonDefaults);
    }

    public static final void render(Function0 onClick, Modifier modifier, String text, int maxLines, Integer iconRes, ButtonColor color, boolean enabled, ButtonLabels labels, Composer composer, int changed, int defaults) {
        ButtonWithText(onClick, modifier, text, maxLines, iconRes, color, enabled, labels, composer, changed, defaults);
    }

    public static final void show(Function0 onClick, Modifier modifier, String text, int maxLines, Integer iconRes, ButtonColor color, boolean enabled, ButtonLabels labels, Composer composer, int changed, int defaults) {
        ButtonWithText(onClick, modifier, text, maxLines, iconRes, color, enabled, labels, composer, changed, defaults);
    }
}
