/*
 * Returns a Bundle of saved state; each implementation decides what goes in it.
 */
package savedstate;

import android.os.Bundle;

public interface StateBundleProvider {
    Bundle getSavedState();
}
