// Stand-in for a Compose-internal class that the app's build merged into app/ui/compose2/CleanupAction.java
// (kinds 1-7 undo registrations on Compose's own holders; the served jars keep these classes private). Called members only.
package holders;

import java.util.ArrayList;
import java.util.List;

public class ObserverHost {
    public final Observers observers = new Observers();

    public static final class Observers {
        private final List<Observer> registered = new ArrayList<>();

        public void unregister(Observer observer) {
            registered.remove(observer);
        }
    }
}
