// Stand-in for a maps-compose internal class (its name as the app's build left it) that app/ui/compose2/ViewCallbackHandler.kt
// names; the library keeps the real one internal. Only the members the app calls.
package z8

import android.content.ComponentCallbacks

/** What a map view keeps on its tag for its release: its context callbacks [a] and lifecycle observer [b]. */
class e0_2(val a: ComponentCallbacks, val b: Z_2)
