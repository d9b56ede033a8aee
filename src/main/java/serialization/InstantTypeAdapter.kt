/*
 * Gson asks a TypeAdapterFactory for an adapter per requested type, and this one answers only for
 * Instant. Instant.toString writes the ISO-8601 form that Instant.parse reads back, so a written
 * value round-trips, and a JSON null maps to a Kotlin null either way.
 */
package serialization

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.Instant

/**
 * Writes java.time.Instant values as ISO-8601 strings and reads them back; other types are left
 * to Gson's other adapters.
 */
class InstantTypeAdapter : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null tells Gson this factory does not handle the type, so Gson goes on to its
        // other factories.
        if (type.rawType != Instant::class.java) return null
        // The unchecked cast holds because T can only be Instant once the raw-type check above has
        // passed.
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<Instant>() {
            override fun write(out: JsonWriter, value: Instant?) {
                if (value == null) out.nullValue() else out.value(value.toString())
            }

            override fun read(input: JsonReader): Instant? {
                // A JSON null has to be consumed with nextNull; calling nextString on it would
                // throw.
                if (input.peek() == JsonToken.NULL) {
                    input.nextNull()
                    return null
                }
                // Instant.parse throws DateTimeParseException for any string that is not an
                // ISO-8601 instant, and the exception leaves read unhandled.
                return Instant.parse(input.nextString())
            }
        } as TypeAdapter<T>
    }
}
