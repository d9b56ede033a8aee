/*
 * Turns a serialized string back into a model object and returns null instead of throwing when the
 * text cannot be read. The text is parsed as a JSON object and passed to j_2.a. Parse failures are
 * logged as errors to the maintainer and telemetry targets.
 */
package app.userinfo

import H4.l_2

import com.google.gson.JsonParseException

import java.util.Locale

import com.datadog.android.api.InternalLogger

import app.device.j_2
import app.device.k_2

import app.ui.screens.T2_2

internal class UserInfoDeserializer(private val internalLogger: InternalLogger) :
    l_2 {

    // region Deserializer

    override fun deserialize(model: Any): Any? {
        // Input that is not a String fails this cast, and the catch below does not handle that
        // failure.
        val serializedModel = model as String
        return try {
            k_2.e.let {
                try {
                    val jsonObject = T2_2.b(serializedModel).asJsonObject
                    j_2.a(jsonObject)
                } catch (e: IllegalStateException) {
                    // The IllegalStateException is rewrapped so the outer catch treats it like any
                    // other parse failure.
                    throw JsonParseException("Unable to parse json into type UserInfo", e)
                }
            }
        } catch (e: JsonParseException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                {
                    // The message is built lazily with Locale.US and includes the full serialized
                    // text.
                    String.format(
                        Locale.US,
                        ERROR_SDK_DESERIALIZATION,
                        serializedModel
                    )
                },
                e
            )
            null
        }
    }

    // endregion

    companion object {
        private const val ERROR_SDK_DESERIALIZATION =
            "Error while trying to deserialize the serialized UserInfo: %s"
    }
}
