package com.alritor.crewtracksandroid.models.cache

import io.realm.RealmObject
import java.util.Date

/**
 * Cached material units per phase, material and date. Units stays null until set.
 */
open class CacheMaterialUsage(
        override var phaseId: Int = 0,
        override var date: Date = Date(),
        var materialId: Int = 0,
        var units: Double? = null
) : RealmObject(), CacheDataInterface
