// Stand-in for a Compose-internal class that the app's build merged into app/ui/compose2/CleanupAction.java
// (kinds 1-7 undo registrations on Compose's own holders; the served jars keep these classes private). Called members only.
package view;

import android.view.View;
import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, Object> viewPropertyAnimatorMap = new WeakHashMap<>();

    public static void setWindowInsetsAnimationCallback(View view, Object callback) {
        androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(view, (androidx.core.view.WindowInsetsAnimationCompat.Callback) callback);
    }
}
