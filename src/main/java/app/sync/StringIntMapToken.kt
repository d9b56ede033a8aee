package app.sync

import java.util.HashMap
import types.TypeHolder

/**
 * Captures the HashMap of String to Int type so it survives erasure.
 */
class StringIntMapToken : TypeHolder<HashMap<String, Int>>()
