// Stand-in for DivKit (com.yandex.div), which no registry serves:
// one card of DivKit data: its log id and its JSON, read with a parsing environment.
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONException
import org.json.JSONObject

class DivData(val logId: String, val json: JSONObject) {
    companion object {
        /** Reads [json] (a card with "log_id" and "states"); a missing log_id is an error. */
        @JvmStatic
        @JvmName("fromJson")
        operator fun invoke(env: ParsingEnvironment, json: JSONObject): DivData {
            val logId = json.optString("log_id", "")
            if (logId.isEmpty()) {
                env.logger.logError(JSONException("DivData without log_id"))
            }
            return DivData(logId, json)
        }
    }
}
