/*
 * Stores one production value in the cache for a fixed date, formatting that date with the
 * captured pattern and saving the Double as text, so 2.5 is saved as "2.5", under cache type
 * production in the given Realm.
 */
package app.sync

import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date

class ProductionCacheWriter(val dateFormat: SimpleDateFormat, val date: Date, val realm: Realm) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?): Unit {

        p1 as Int
        p2 as Double

        // The third parameter keeps its default value
        CacheDataHandler.addCacheData(dateFormat.format(date), p1, cacheVal = p2.toString(), cacheType = "production", realm = realm)
    }
}
