/*
 * Contract for cache rows keyed by a phase id and a date.
 */
package com.alritor.crewtracksandroid.models.cache

import java.util.Date

interface CacheDataInterface {
    var phaseId: Int
    var date: Date
}
