/*
 * Returns a view's autofill id wrapped in AutofillIdCompat, or null below API 26, where
 * View.getAutofillId is unavailable.
 */
package app.ui.screens;

import android.os.Build;
import android.view.View;
import androidx.core.view.autofill.AutofillIdCompat;

public abstract class AutofillHelper {
    public static AutofillIdCompat getAutofillId(View view) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 26) {
            return AutofillIdCompat.toAutofillIdCompat(view.getAutofillId());
        }
        return null;
    }
}
