package app.ui.compose4;

import android.content.Context;

public abstract class DensityUtils {
    public static final q1.g_2 createDensity(Context context) {
        // The font scale from the current configuration feeds both the result and whichever
        // converter is chosen.
        float fontScale = context.getResources().getConfiguration().fontScale;
        r1.a_2 fontLinearConverter;
        // Falls back to a linear converter when the flag is set or no lookup converter exists.
        if ((Boolean) q1.r_2.a.getValue()) {
            fontLinearConverter = new geometry.A_2(fontScale);
        } else {
            fontLinearConverter = r1.b_2.a(fontScale);
            if (fontLinearConverter == null) {
                fontLinearConverter = new geometry.A_2(fontScale);
            }
        }
        float displayDensity = context.getResources().getDisplayMetrics().density;
        return new q1.g_2(displayDensity, fontScale, fontLinearConverter);
    }
}
