/*
 * DataState variant carrying a single AddJobItemGeofenceState, passing null to the parent
 * constructor.
 */
package app.datastore;

public final class WrappedData extends DataState {
   public final AddJobItemGeofenceState value;

   public WrappedData(AddJobItemGeofenceState value) {
      super(null);
      this.value = value;
   }
}
