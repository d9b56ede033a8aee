/*
 * State that remembers a value together with a hash taken earlier, so verifyImmutable can detect
 * later in-place changes by recomputing the hash and throwing IllegalStateException on a mismatch.
 */
package app.datastore;

public final class MutableDataGuard extends AddJobItemGeofenceState {
   public final int hash;
   public final Object value;

   public MutableDataGuard(Object value, int hash) {
      super(null);
      this.value = value;
      this.hash = hash;
   }

   public final void verifyImmutable() {
      boolean unchanged;
      compare: {
         Object current = this.value;
         int currentHash;
         // A null value counts as hash 0, so a guard built with null and hash 0 always passes.
         if (current != null) {
            currentHash = current.hashCode();
         } else {
            currentHash = 0;
         }

         if (currentHash == this.hash) {
            unchanged = true;
            break compare;
         }

         unchanged = false;
      }

      if (!unchanged) {
         StringBuilder message = new StringBuilder();
         message.append("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
         throw new IllegalStateException(message.toString().toString());
      }
   }
}
