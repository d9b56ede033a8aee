/*
 * Writes a k_2 model as a JSON object string with id, name and email fields plus its extra
 * entries.
 */
package app.userinfo

import com.google.gson.JsonObject

import app.device.k_2

import org.json.JSONException

import app.ui2.t4_2

import X4.b_2

internal class UserInfoSerializer : b_2 {

    // region Serializer

    @Throws(JSONException::class)
    override fun serialize(model: Any): String {
        return (model as k_2).toJson().asJsonObject.toString()
    }

    // endregion

    // region Internal

    private fun k_2.toJson(): JsonObject = JsonObject().apply {
        // id, name and email are left out when null rather than written as JSON null.
        a?.let { addProperty("id", it) }
        b?.let { addProperty("name", it) }
        c?.let { addProperty("email", it) }
        d.forEach { (key, value) ->
            if (key !in k_2.f) {
                l(key, t4_2.b(value))
            }
        }
    }

    // endregion
}
