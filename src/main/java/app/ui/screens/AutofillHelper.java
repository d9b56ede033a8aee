package app.ui.screens;

import android.os.Build;
import android.view.View;

public abstract class AutofillHelper {
    public static Q5.c_2 getAutofillId(View view) {
        int i = Build.VERSION.SDK_INT;
        // Autofill ids exist only from API level 26, so older devices get null.
        if (i >= 26) {
            return new Q5.c_2(a1.e_2.a(view));
        }
        return null;
    }
}
