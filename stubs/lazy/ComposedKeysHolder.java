// Stand-in for a Compose-internal class that the app's build merged into app/ui/compose2/CleanupAction.java
// (kinds 1-7 undo registrations on Compose's own holders; the served jars keep these classes private). Called members only.
package lazy;

import java.util.HashSet;
import java.util.Set;

public final class ComposedKeysHolder {
    private final Set<Object> previouslyComposedKeys = new HashSet<>();

    public static Set<Object> access$getPreviouslyComposedKeys$p(ComposedKeysHolder holder) {
        return holder.previouslyComposedKeys;
    }
}
