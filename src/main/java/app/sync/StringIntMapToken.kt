/*
 * Captures HashMap<String, Int> as a full generic type so Gson can deserialize a JSON object into
 * string keys with integer values.
 */
package app.sync

import java.util.HashMap
import com.google.gson.reflect.TypeToken

class StringIntMapToken : TypeToken<HashMap<String, Int>>()
