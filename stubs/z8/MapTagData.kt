// Stand-in for maps-compose's MapTagData that app/ui/compose2/ViewCallbackHandler.kt names; the library keeps
// the real one private to its GoogleMap.kt. Only the members the app calls.
package z8

import android.content.ComponentCallbacks

/** What a map view keeps on its tag for its release: its context callbacks [componentCallbacks] and lifecycle observer [lifecycleObserver]. */
class MapTagData(val componentCallbacks: ComponentCallbacks, val lifecycleObserver: MapLifecycleEventObserver)
