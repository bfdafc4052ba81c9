// Stand-in for DivKit (com.yandex.div), which no registry serves:
// the environment for reading DivKit data: an error logger and the templates the data refers to.
package com.yandex.div.data

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import org.json.JSONObject

class DivParsingEnvironment(override val logger: ParsingErrorLogger) : ParsingEnvironment {
    private val templates = HashMap<String, JSONObject>()

    /** Keeps each template of [json] (name to template object). */
    fun parseTemplates(json: JSONObject) {
        for (name in json.keys()) {
            json.optJSONObject(name)?.let { templates[name] = it }
        }
    }

    fun template(name: String): JSONObject? = templates[name]
}
