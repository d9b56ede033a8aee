// Stand-in for a Compose-internal class that the app's build merged into app/ui/compose2/CleanupAction.java
// (kinds 1-7 undo registrations on Compose's own holders; the served jars keep these classes private). Called members only.
package holders;

public interface Observer {
}
