// Stand-in for a Compose-internal class that the app's build merged into app/ui/compose2/CleanupAction.java
// (kinds 1-7 undo registrations on Compose's own holders; the served jars keep these classes private). Called members only.
package insets;

import android.view.View;

public final class EmployeeEntry {
    public int attachCount;
    public View.OnAttachStateChangeListener attachListener;
}
