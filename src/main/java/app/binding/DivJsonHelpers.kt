package app.binding

import com.yandex.div.json.NUMBER_TO_DOUBLE
import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

/**
 * DivKit's JSON converter lookup, kept apart from [SharedHelpers] because it needs DivKit's own
 * NUMBER_TO_DOUBLE.
 */
object DivJsonHelpers {
    /**
     * Every argument is ignored, and the same NUMBER_TO_DOUBLE converter is always returned.
     */
    fun numberToDoubleConverter(key: String, keyParamName: String, json: JSONObject, jsonParamName: String, env: ParsingEnvironment, envParamName: String): kotlin.Function1<*, *> {
        return NUMBER_TO_DOUBLE
    }
}
