package ru.ralvodex.dallavik.ui.core.divkit

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div2.DivData
import org.json.JSONObject

/**
 * Reads a DivKit layout in its usual JSON form: the card under "card" and its templates, if any,
 * under "templates". Throws JSONException when there is no "card" object.
 */
fun JSONObject.asDivData(): DivData {
    val environment = DivParsingEnvironment(ParsingErrorLogger.LOG)
    optJSONObject("templates")?.let { environment.parseTemplates(it) }
    return DivData(environment, getJSONObject("card"))
}
